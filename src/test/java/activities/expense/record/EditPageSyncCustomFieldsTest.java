package activities.expense.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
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

import appserver.AppServerStandIn;
import database.ExpenseDatabaseHelper2;
import service.ZExpenseService;
import testsupport.SignedInServer;
import testsupport.SyncServiceRun;

/** The edit page's sync (entity 222) keeps the page layout's enabled custom field, and the new-expense form shows it. */
@RunWith(RobolectricTestRunner.class)
public class EditPageSyncCustomFieldsTest {

    private AppServerStandIn server;

    @Before
    public void setUp() throws Exception {
        server = SignedInServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void anEnabledFieldTheSyncStoresShowsOnTheForm() throws Exception {
        JSONObject preferences = new JSONObject().put("mileage_category_id", "c1").put("mark_expenses_as_reimbursable", true)
                .put("is_mileage_configured", false).put("mileage_category_name", "Mileage").put("mileage_unit", "km")
                .put("is_maximum_amount_required", false).put("maximum_allowed_amount", "0").put("maximum_allowed_amount_formatted", "0")
                .put("is_description_required", false).put("is_receipt_required", false).put("receipt_required_amount", "0")
                .put("receipt_required_amount_formatted", "0").put("is_expense_aging_required", false).put("maximum_expense_age", "0")
                .put("is_vehicle_configured", false).put("is_report_mandatory", false).put("policy_id", "p1")
                .put("policy_currency_code", "GBP").put("policy_currency_id", "cur1").put("policy_currency_symbol", "£")
                .put("policy_price_precision", "2").put("mileage_rates", new JSONArray()).put("fuel_types_list", new JSONArray());
        JSONArray layout = new JSONArray().put(new JSONObject().put("customfield_id", "cf1").put("label", "Cost centre")
                .put("data_type", "string").put("is_enabled", true).put("is_mandatory", false).put("placeholder", "cf_cost_centre"));
        server.keep("/api/v1/expenses/meditpage", new JSONObject().put("expense_accounts", new JSONArray()).put("currencies", new JSONArray())
                .put("paidthrough_accounts_list", new JSONArray()).put("taxes", new JSONArray()).put("payment_modes", new JSONArray())
                .put("expense_preferences", preferences).put("per_diem_preferences", new JSONObject())
                .put("tax_groups_details", new JSONArray()).put("page_layout", layout).put("previous_vehicle_id", "")
                .put("can_show_projects", false).put("is_inclusive_tax", false).toString());
        Application app = RuntimeEnvironment.getApplication();
        // the organisation the app has open (SignedInServer's org 10), as its start loads it
        ((common.AppDelegate) app).loadPreferences();
        // the request the mileage preferences hand the sync service to fetch the edit page again
        app.startService(new Intent(app, ZExpenseService.class).putExtra("entity", 222));
        SyncServiceRun.runNext(app, 222);
        try (Cursor row = new ExpenseDatabaseHelper2(app).getReadableDatabase().rawQuery(
                "SELECT is_enabled FROM custom_field_config WHERE customfield_id = ?", new String[]{"cf1"})) {
            assertTrue(row.moveToFirst());
            assertEquals("the field keeps its own is_enabled", 1, row.getInt(0));
        }

        RecordExpense form = RecordExpenseCustomFieldsTest.open();
        assertEquals(1, form.getBinding().customFieldsContainer.getChildCount());
        assertEquals("Cost centre", ((TextView) form.getBinding().customFieldsContainer.getChildAt(0).findViewById(R.id.label)).getText().toString());
    }
}
