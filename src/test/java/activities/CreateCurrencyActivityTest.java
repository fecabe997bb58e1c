package activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;

import androidx.appcompat.widget.Toolbar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import appserver.AppServerStandIn;
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK;
import com.zoho.accounts.zohoaccounts.UserData;
import com.zoho.expense.R;
import database.ContractUris;
import service.ZExpenseService;
import testsupport.SyncServiceRun;

/**
 * A new currency: the form lists the currencies the organisation has not added yet (entity 103)
 * and saves the one picked (entity 104) through ZExpenseService to the server stand-in. No screen
 * in the tree opens the new form (the list has no add button; without a "currency" extra it is the
 * new-currency form); Settings' currencies list opens the edit form from a row.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateCurrencyActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private AppServerStandIn server;

    @Before
    public void setUp() throws Exception {
        server = new AppServerStandIn(0);
        server.start();
        // The service's requests carry the signed-in user's token.
        IAMOAuth2SDK.getInstance(app).signIn(new UserData("501", "token-501"));
        app.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).edit()
                .putString("zf_service_url", server.baseUrl()).putString("org_id", "10").commit();
        server.keep("/api/v1/meta/currencies", "{\"results\":{\"supported_currencies\":[{\"currency_name\":\"Euro\","
                + "\"currency_code\":\"EUR\",\"currency_format\":\"###.###.###,##\",\"currency_symbol\":\"€\",\"price_precision\":\"2\"}]}}");
    }

    @After
    public void tearDown() {
        server.stop();
    }


    private CreateCurrencyActivity open() {
        CreateCurrencyActivity form = Robolectric.buildActivity(CreateCurrencyActivity.class, new Intent(app, CreateCurrencyActivity.class)).setup().get();
        SyncServiceRun.runNext(app, 103);
        return form;
    }

    /** The toolbar's save action, as a tap on it runs it. */
    private static void save(Activity form) {
        shadowOf(Looper.getMainLooper()).idle();
        ((Toolbar) form.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.save, 0);
    }

    @Test
    public void aPickedCurrencyTakesItsSymbolAndPrecisionAndIsSavedToTheServer() {
        CreateCurrencyActivity form = open();
        form.codeSpinner.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("€", form.symbolInput.getText().toString());
        assertEquals("2", form.decimalPlaceSpinner.getSelectedItem());

        // The server answers the saved currency under "currency", with its new id.
        server.replyWith("/api/v1/settings/currencies", "{\"currency\":{\"currency_id\":\"C9\",\"currency_name\":\"Euro\",\"currency_code\":\"EUR\","
                + "\"currency_format\":\"###.###.###,##\",\"currency_symbol\":\"€\",\"price_precision\":\"2\",\"is_base_currency\":false}}");
        save(form);
        SyncServiceRun.runNext(app, 104);

        String sent = server.stored("/api/v1/settings/currencies");
        assertTrue(sent, sent.contains("\"currency_code\":\"EUR\"") && sent.contains("\"price_precision\":\"2\""));
        // The saved currency is kept in the organisation's currencies and the form closes.
        try (Cursor row = app.getContentResolver().query(ContractUris.CurrencyContract.CONTENT_URI, null, "currency_id=?", new String[] {"C9"}, null)) {
            assertEquals(1, row.getCount());
        }
        assertTrue(form.isFinishing());
    }

    /** Settings' currencies row lists the organisation's currencies; a row opens the form on it, and a save updates it. */
    @Test
    public void aCurrencyRowOfTheSettingsListOpensItsFormWhichSavesIt() {
        android.content.ContentValues row = new android.content.ContentValues();
        row.put("companyID", "10");
        row.put("currency_id", "C7");
        row.put("currency_code", "EUR");
        row.put("currency_name", "Euro");
        row.put("currency_symbol", "€");
        row.put("cur_decimal_place", "2");
        app.getContentResolver().insert(ContractUris.CurrencyContract.CONTENT_URI, row);
        settings.Settings settings = main.MainScreenLaunch.openSettings();
        settings.mBinding.currenciesLayout.performClick();
        ListActivity list = Robolectric.buildActivity(ListActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        android.widget.ListView rows = list.findViewById(R.id.list_view);
        assertEquals("EUR  Euro", rows.getItemAtPosition(0));
        rows.performItemClick(rows, 0, 0);
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(CreateCurrencyActivity.class.getName(), next.getComponent().getClassName());
        CreateCurrencyActivity form = Robolectric.buildActivity(CreateCurrencyActivity.class, next).setup().get();
        assertEquals("EUR", form.codeSpinner.getSelectedItem());

        form.symbolInput.setText("E");
        while (shadowOf(app).getNextStartedService() != null) { } // the list's own fetch
        save(form);
        SyncServiceRun.runNext(app, 104);
        String sent = server.stored("/api/v1/settings/currencies/C7");
        assertTrue(sent, sent.contains("\"currency_symbol\":\"E\""));
    }

    @Test
    public void withoutAPickedCodeNothingIsSent() {
        CreateCurrencyActivity form = open();
        form.symbolInput.setText("$");
        save(form);
        assertEquals(form.getString(R.string.zohoexpense_android_settings_currency_errormsg), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void aPickedCurrencyKeepsItsOwnFormat() {
        CreateCurrencyActivity form = open();
        form.codeSpinner.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("###.###.###,##", form.formatSpinner.getSelectedItem());
    }
}
