package activities.expense.bulkperdiem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.zoho.expense.R;
import com.zoho.finance.model.customfields.CustomField;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.gps.DashboardFragment;
import app.home.HomeFragment;
import app.picker.QuickCreateBottomSheet;
import appserver.AppServerStandIn;
import testsupport.SignedInServer;
import listeners.ExpenseRecord;
import main.MainNavigationActivity;
import main.MainScreenLaunch;
import model.expense.dratania.DrataniaSplitResponse;

/**
 * The custom fields of the expense edit page (215) on the per diem trip form, the expense form that builds them
 * (the record screen keeps only the page layout's own fields): they show, a typed value goes with the expense,
 * and a mandatory one left empty keeps the trip from being sent.
 */
@RunWith(RobolectricTestRunner.class)
public class PerDiemCustomFieldsTest {

    private AppServerStandIn server;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        server = SignedInServer.start();
        server.keep("/api/v3/215", editPage().toString());
        server.keep("/api/v3/135", MainScreenLaunch.metaWith("user", "is_per_diem_configured"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The edit page with a mandatory text field and a dropdown in its page layout. */
    private static JSONObject editPage() throws Exception {
        JSONObject preferences = new JSONObject().put("mileage_category_id", "c1").put("mark_expenses_as_reimbursable", true)
                .put("is_mileage_configured", false).put("mileage_category_name", "Mileage").put("mileage_unit", "km")
                .put("is_maximum_amount_required", false).put("maximum_allowed_amount", "0").put("maximum_allowed_amount_formatted", "0")
                .put("is_description_required", false).put("is_receipt_required", false).put("receipt_required_amount", "0")
                .put("receipt_required_amount_formatted", "0").put("is_expense_aging_required", false).put("maximum_expense_age", "0")
                .put("is_vehicle_configured", false).put("is_report_mandatory", false).put("policy_id", "p1")
                .put("policy_currency_code", "GBP").put("policy_currency_id", "cur1").put("policy_currency_symbol", "£")
                .put("policy_price_precision", "2").put("mileage_rates", new JSONArray()).put("fuel_types_list", new JSONArray());
        JSONArray layout = new JSONArray()
                .put(new JSONObject().put("customfield_id", "cf1").put("label", "Cost centre").put("data_type", "string")
                        .put("is_enabled", true).put("is_mandatory", true).put("placeholder", "cf_cost_centre"))
                .put(new JSONObject().put("customfield_id", "cf2").put("label", "Purpose").put("data_type", "dropdown")
                        .put("is_enabled", true).put("is_mandatory", false).put("placeholder", "cf_purpose")
                        .put("values", new JSONArray().put(new JSONObject().put("order", 1).put("name", "Client visit"))));
        return new JSONObject().put("code", "0").put("message", "success")
                .put("expense_accounts", new JSONArray()).put("currencies", new JSONArray())
                .put("paidthrough_accounts_list", new JSONArray()).put("taxes", new JSONArray()).put("payment_modes", new JSONArray())
                .put("expense_preferences", preferences).put("per_diem_preferences", new JSONObject())
                .put("tax_groups_details", new JSONArray()).put("page_layout", layout)
                .put("previous_vehicle_id", "").put("can_show_projects", false).put("is_inclusive_tax", false);
    }

    /** The trip form as the dashboard's quick-create sheet opens it, once the edit page is in. */
    private static RecordBulkDratania open() throws InterruptedException {
        MainNavigationActivity main = MainScreenLaunch.open();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("homeFragment");
        DashboardFragment dashboard = (DashboardFragment) home.getChildFragmentManager().findFragmentByTag("dashboardFragment");
        dashboard.mBinding.qcViewAll.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((QuickCreateBottomSheet) dashboard.getChildFragmentManager().findFragmentByTag("qc_bottom_sheet_fragment")).mBinding.dratania.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        RecordBulkDratania activity = Robolectric.buildActivity(RecordBulkDratania.class, intent).setup().get();
        long end = System.currentTimeMillis() + 15000;
        while (!activity.presenter.isReady && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Both fields show; the typed cost centre goes with the trip's expense to the component step, and with each day the save sends. */
    @Test
    public void theEditPageFieldsShowAndATypedValueGoesWithTheExpense() throws Exception {
        server.replyWith("/api/v3/218", "{\"data\":{\"per_diems\":[],\"expense_types\":[],"
                + "\"expenses\":[{\"date\":\"2026-03-02\",\"per_diem_id\":\"77\"}]}}");
        RecordBulkDratania activity = open();
        assertEquals(2, activity.mBinding.customFieldsContainer.getChildCount());
        ((EditText) activity.mBinding.customFieldsContainer.getChildAt(0).findViewById(R.id.value)).setText("CC-42");
        fillTrip(activity);
        activity.mBinding.saveButton.performClick();

        assertNotNull(awaitStored("/api/v3/218"));
        Intent next = null;
        long end = System.currentTimeMillis() + 15000;
        while (next == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
            Thread.sleep(10);
        }
        ExpenseRecord expense = (ExpenseRecord) next.getSerializableExtra("expense_details");
        CustomField costCentre = expense.customFields.get(0);
        assertEquals("cf1", costCentre.getCustomfield_id());
        assertEquals("CC-42", costCentre.getValue());
        // The days' save (220, after the component step) sends it with each day's expense.
        DrataniaSplitResponse split = (DrataniaSplitResponse) next.getSerializableExtra("expenses");
        String sent = split.constructJSONString(expense, split.getExpenses(), false, new JSONArray());
        assertTrue(sent, sent.contains("\"custom_fields\":[{\"value\":\"CC-42\",\"customfield_id\":\"cf1\""));
    }

    /** The mandatory cost centre left empty: a warning names it and the trip is not sent. */
    @Test
    public void aMandatoryFieldLeftEmptyIsRefused() throws Exception {
        RecordBulkDratania activity = open();
        fillTrip(activity);
        activity.mBinding.saveButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(server.stored("/api/v3/218"));
        android.app.Dialog warning = ShadowDialog.getLatestDialog();
        assertTrue(warning.isShowing());
        assertTrue(((TextView) warning.findViewById(android.R.id.message)).getText().toString().contains("Cost centre"));
    }

    /** The edit page's branches ("locations") fill the branch picker; the one picked shows on its field and goes with the expense. */
    @Test
    public void theBranchPickerListsTheBranchesOfTheEditPage() throws Exception {
        JSONArray branches = new JSONArray()
                .put(new JSONObject().put("location_id", "L1").put("location_name", "Pune office").put("is_branch_active", true))
                .put(new JSONObject().put("location_id", "L2").put("location_name", "Closed office").put("is_branch_active", false))
                .put(new JSONObject().put("location_id", "L3").put("location_name", "Berlin office").put("is_branch_active", true)
                        .put("address", new JSONObject().put("state", "Berlin").put("state_code", "BE")));
        server.keep("/api/v3/215", editPage().put("locations", branches).toString());
        RecordBulkDratania activity = open();
        assertEquals(android.view.View.VISIBLE, activity.mBinding.branchField.root.getVisibility());
        activity.mBinding.branchField.root.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        android.widget.ListView list = activity.mBinding.autocompleteSheet.listView;
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Pune office", ((TextView) list.getAdapter().getView(0, null, list)).getText().toString());
        assertEquals("Berlin office", ((TextView) list.getAdapter().getView(1, null, list)).getText().toString());
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, list.getAdapter().getItemId(1));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Berlin office", activity.mBinding.branchField.valueText.getText().toString());
        assertEquals("L3", activity.presenter.expenseDetails.branchId);
    }

    private static void fillTrip(RecordBulkDratania activity) {
        activity.mBinding.dateLayout.cityView.performClick();
        activity.mBinding.autocompleteSheet.searchText.setText("Berlin");
        activity.mBinding.autocompleteSheet.searchText.onEditorAction(EditorInfo.IME_ACTION_DONE);
        pickDate(activity.mBinding.dateLayout.dateView, 2026, 2, 2);
        pickDate(activity.mBinding.dateLayout.endDateView, 2026, 2, 4);
    }

    private static void pickDate(android.view.View field, int year, int month, int day) {
        field.performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String awaitStored(String path) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (server.stored(path) == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return server.stored(path);
    }
}
