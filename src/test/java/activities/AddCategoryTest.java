package activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.widget.Toolbar;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import appserver.AppServerStandIn;
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK;
import com.zoho.accounts.zohoaccounts.UserData;
import com.zoho.expense.R;
import service.ZExpenseService;
import testsupport.SyncServiceRun;

/**
 * A new expense category: the form loads the organisation's category policies (entity 69) and
 * saves the category (entity 68) through ZExpenseService to the server stand-in. No screen in the
 * tree opens the new form (the list has no add button), so it is opened with the extra it reads
 * ("isAdd"); Settings' categories list opens the edit form from a row.
 */
@RunWith(RobolectricTestRunner.class)
public class AddCategoryTest {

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
        // No company policy: the form's own limits apply and the override switch stays hidden.
        server.keep("/api/v1/expensecategories/meditpage", "{\"is_edit\":false,\"expense_category_preferences\":"
                + "{\"is_receipt_required\":false,\"receipt_required_amount\":\"\",\"is_maximum_amount_required\":false,"
                + "\"maximum_allowed_amount\":\"\",\"is_description_required\":false}}");
    }

    @After
    public void tearDown() {
        server.stop();
    }


    private AddCategory open() {
        AddCategory form = Robolectric.buildActivity(AddCategory.class, new Intent(app, AddCategory.class).putExtra("isAdd", true)).setup().get();
        SyncServiceRun.runNext(app, 69);
        return form;
    }

    /** The toolbar's save action, as a tap on it runs it. */
    private static void save(Activity form) {
        shadowOf(Looper.getMainLooper()).idle();
        ((Toolbar) form.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.save, 0);
    }

    @Test
    public void aNewCategoryWithAnExpenseLimitIsSavedToTheServer() {
        AddCategory form = open();
        assertEquals(View.GONE, form.overridePoliciesLayout.getVisibility());
        form.categoryName.setText("Taxi");
        form.expenseAmountLimitSwitch.setChecked(true);
        assertEquals(View.VISIBLE, form.expenseAmountLayout.getVisibility());
        form.expenseLimitAmount.setText("500");

        save(form);
        SyncServiceRun.runNext(app, 68);

        String sent = server.stored("/api/v1/expensecategories");
        assertTrue(sent, sent.contains("\"category_name\":\"Taxi\"") && sent.contains("\"maximum_allowed_amount\":\"500\""));
        assertTrue(form.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
    }

    /** Settings' categories row lists the organisation's categories; a row opens the edit form on it. */
    @Test
    public void aCategoryRowOfTheSettingsListOpensItsEditForm() {
        android.content.ContentValues row = new android.content.ContentValues();
        row.put("companyID", "10");
        row.put("category_id", "K5");
        row.put("category_name", "Fuel");
        app.getContentResolver().insert(database.ContractUris.ExpenseCategoriesListContract.contentUri, row);
        settings.Settings settings = main.MainScreenLaunch.openSettings();
        settings.mBinding.categoriesLayout.performClick();
        ListActivity list = Robolectric.buildActivity(ListActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        android.widget.ListView rows = list.findViewById(R.id.list_view);
        assertEquals("Fuel", rows.getItemAtPosition(0));
        rows.performItemClick(rows, 0, 0);
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(AddCategory.class.getName(), next.getComponent().getClassName());
        AddCategory form = Robolectric.buildActivity(AddCategory.class, next).setup().get();
        assertEquals("K5", form.category.getCategory_id());
        assertEquals(form.getString(R.string.ze_expcategory_edit), String.valueOf(form.getSupportActionBar().getTitle()));
    }

    @Test
    public void aCheckedLimitWithoutAnAmountOrNoNameSendsNothing() {
        AddCategory form = open();
        save(form);
        assertEquals(form.getString(R.string.ze_expcategory_error_name), String.valueOf(form.categoryName.getError()));

        form.categoryName.setText("Taxi");
        form.expenseAmountLimitSwitch.setChecked(true);
        save(form);
        assertEquals(form.getString(R.string.ze_expcategory_error_amount), String.valueOf(form.expenseLimitAmount.getError()));

        assertNull(shadowOf(app).getNextStartedService());
        assertFalse(form.isFinishing());
    }
}
