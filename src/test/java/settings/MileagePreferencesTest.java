package settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zoho.expense.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.listeners2.MileageRatePreferencesFragment;
import appserver.AppServerStandIn;
import main.MainScreenLaunch;
import testsupport.MileageRatesPage;
import testsupport.SignedInServer;
import testsupport.SyncServiceRun;

/** Settings' mileage preference row opens the mileage rates page: it shows the fetched preferences and rates, and Save sends them. */
@RunWith(RobolectricTestRunner.class)
public class MileagePreferencesTest {

    private AppServerStandIn server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = SignedInServer.start();
        // an organisation of no country edition: its unit is the user's to choose
        app.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).edit().putString("org_version", "").commit();
        server.keep("/api/v1/expenses/meditpage", MileageRatesPage.editPage(
                new JSONArray().put(MileageRatesPage.rate("MR0", "", "0.45")).put(MileageRatesPage.rate("MR1", "2026-04-06", "0.50")),
                new JSONArray()));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void thePageShowsTheFetchedRatesAndSavingSendsTheChosenUnitWithThem() throws Exception {
        MileagePreferencesActivity page = MileageRatesPage.open(MainScreenLaunch.open());
        MileageRatePreferencesFragment rates = MileageRatesPage.fragment(page);
        assertEquals(View.VISIBLE, rates.rootView.getVisibility());
        assertEquals("Mileage", rates.categorySpinner.getText().toString());
        assertEquals(2, rates.mileageRateList.getChildCount());
        View defaultRow = rates.mileageRateList.getChildAt(0);
        assertEquals(page.getString(R.string.default_rate), ((TextView) defaultRow.findViewById(R.id.mileage_rate_date)).getText().toString());
        assertEquals("£0.45", ((TextView) defaultRow.findViewById(R.id.mileage_rate)).getText().toString());

        // the edit page's unit is km; the user picks miles
        assertTrue(rates.kmRadioButton.isChecked());
        rates.mileRadioButton.performClick();
        server.replyWith("/api/v1/settings/preferences/expense", "{\"expense_preferences\":{\"mileage_unit\":\"mile\","
                + "\"mileage_category_name\":\"Mileage\",\"mileage_category_id\":\"c1\",\"is_mileage_configured\":true,\"mileage_rates\":[]}}");
        shadowOf(page).getOptionsMenu().performIdentifierAction(R.id.save, 0);
        SyncServiceRun.runNext(app, 21);

        JSONObject sent = new JSONObject(server.stored("/api/v1/settings/preferences/expense"));
        assertEquals("mile", sent.getString("mileage_unit"));
        assertEquals("Mileage", sent.getString("mileage_category_name"));
        JSONArray sentRates = sent.getJSONArray("mileage_rates");
        assertEquals(2, sentRates.length());
        assertEquals("MR1", sentRates.getJSONObject(1).getString("mileage_rate_id"));
        assertEquals("0.50", sentRates.getJSONObject(1).getString("mileage_rate"));
    }
}
