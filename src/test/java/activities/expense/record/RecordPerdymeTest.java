package activities.expense.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.MatrixCursor;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.zoho.expense.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import appserver.AppServerStandIn;
import testsupport.SignedInServer;
import database.ContractUris;
import database.ProviderBatchWriter;
import activities.expense.expensedetails.ExpenseDetailsActivity;
import model.expense.dratania.PerDymeRateDetails;
import model.settings.Policy;

/**
 * A per diem expense: the screen opens the way the expense details' edit opens it (entity_id of
 * a per diem expense), the place is picked from the org's per diem rates in the local database
 * and saving sends the expense to the server.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordPerdymeTest {

    private AppServerStandIn server;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        server = SignedInServer.start();
        app.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).edit().putString("user_default_policy_id", "9").commit();
        Policy policy = new Policy();
        policy.setPolicy_id("9");
        policy.setName("Travel");
        ArrayList<Policy> policies = new ArrayList<>();
        policies.add(policy);
        ProviderBatchWriter.writePolicies(policies, app.getContentResolver(), "10");
        ContentValues values = new ContentValues();
        values.put("companyID", "10");
        values.put("expense_id", "e5");
        values.put("mileage_type", "per_diem");
        values.put("date", "2026-03-02");
        values.put("amount", "30.00");
        values.put("per_dyme_days", 1.0);
        values.put("policy_id", "9");
        app.getContentResolver().insert(ContractUris.ExpensesContract.contentUri, values);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The org's rate for Berlin as the settings sync keeps it: 45 a day, no components. */
    private static void storeBerlinRate() {
        MatrixCursor row = new MatrixCursor(new String[]{"per_diem_id", "name", "amount_formatted", "amount", "currency_id",
                "currency_code", "travel_day_allowance", "is_duration_based_rates_applicable", "is_components_configured",
                "policy_id", "components", "supplements", "duration_based_rates", "rules"});
        row.addRow(new Object[]{"77", "Berlin", "EUR 45.00", 45.0, "3", "EUR", 30.0, 0, 0, "9", "{}", "{}", "{}", null});
        row.moveToFirst();
        ArrayList<PerDymeRateDetails> rates = new ArrayList<>();
        rates.add(new PerDymeRateDetails(row));
        ProviderBatchWriter.writeDrataNiaRates(rates, RuntimeEnvironment.getApplication().getContentResolver(), "10", "9");
    }

    /** The stored per diem expense's place (the Berlin rate) and category, as the expense list keeps them. */
    private static void storeBerlinPlace() {
        ContentValues place = new ContentValues();
        place.put("per_dyme_rate_id", "77");
        place.put("per_diem_travel_location", "Berlin");
        place.put("category_id", "K9");
        RuntimeEnvironment.getApplication().getContentResolver().update(ContractUris.ExpensesContract.contentUri, place, "expense_id=?", new String[]{"e5"});
    }

    /** As the app opens it: the expense's details, their Edit, and the screen that Edit starts. */
    private RecordPerdyme openForEdit() throws InterruptedException {
        server.keep("/api/v3/77/e5", "{\"expense\": {\"expense_id\": \"e5\", \"amount\": \"30.00\", \"date\": \"2026-03-02\","
                + " \"mileage_type\": \"per_diem\", \"policy_id\": \"9\", \"status\": \"unreported\"}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExpenseDetailsActivity.class);
        intent.putExtra("entity", 1);
        intent.putExtra("entity_id", "e5");
        intent.putExtra("src", "list");
        ExpenseDetailsActivity details = Robolectric.buildActivity(ExpenseDetailsActivity.class, intent).setup().get();
        long end = System.currentTimeMillis() + 10000;
        while (details.mPstr.expenseDetails == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        details.mBinding.navigationSection.primaryOptionView.performClick();
        Intent edit = shadowOf(details).getNextStartedActivity();
        assertEquals(RecordPerdyme.class.getName(), edit.getComponent().getClassName());
        return Robolectric.buildActivity(RecordPerdyme.class, edit).setup().get();
    }

    @Test
    public void thePlacePickedFromTheRatesGivesTheAmountAndSavingSendsIt() throws Exception {
        storeBerlinRate();
        RecordPerdyme activity = openForEdit();
        EditText location = activity.getMBinding().perdymeView.drataniaTravelLocation.travelLocation;
        location.performClick();
        ListView rates = activity.getMBinding().selectionBottomSheetView.selectionList;
        shadowOf(rates).populateItems();
        rates.performItemClick(rates.getChildAt(0), 0, rates.getAdapter().getItemId(0));

        assertEquals("Berlin", location.getText().toString());
        assertEquals("45.00", activity.getMBinding().amountLayoutView.amount.getText().toString());
        EditText days = activity.getMBinding().perdymeView.perdymeNoOfDays;
        days.setText("2.1");
        days.getOnFocusChangeListener().onFocusChange(days, false);
        shadowOf(activity).getOptionsMenu().findItem(R.id.save).getActionView().performClick();
        String sent = awaitStored("/api/v3/8/e5");
        assertNotNull(sent);
        assertTrue(sent, sent.contains("\"per_diem_id\":\"77\""));
        assertTrue(sent, sent.contains("\"per_diem_rate\":45"));
        // The typed days, rounded up to quarter days.
        assertTrue(sent, sent.contains("\"per_diem_days\":2.25"));
        assertTrue(sent, sent.contains("\"amount\":\"45.00\""));
    }

    /**
     * Edit on a per diem expense's details, the user's policy in the policy row: the form keeps the stored place and
     * category; the date shown opens the date picker on it, and the day picked alone shows and is saved.
     */
    @Test
    public void aDatePickedFromTheDateIsShownAndSaved() throws Exception {
        storeBerlinRate();
        storeBerlinPlace();
        RecordPerdyme activity = openForEdit();
        assertEquals("Travel", activity.getMBinding().selectPolicyLayout.policySpinner.getSelectedItem());
        assertEquals("Berlin", activity.getMBinding().perdymeView.drataniaTravelLocation.travelLocation.getText().toString());
        android.widget.TextView date = activity.getMBinding().expenseDateViewLayout.expenseDate;
        assertEquals("2026-03-02", date.getText().toString());
        RecordExpenseTest.pickDate(date, 2026, 3, 15);
        assertEquals("2026-04-15", date.getText().toString());
        shadowOf(activity).getOptionsMenu().findItem(R.id.save).getActionView().performClick();
        String sent = awaitStored("/api/v3/8/e5");
        assertTrue(sent, sent.contains("\"date\":\"2026-04-15\""));
        assertTrue(sent, sent.contains("\"per_diem_id\":\"77\""));
        assertTrue(sent, sent.contains("\"category_id\":\"K9\""));
    }

    /** On the same form, another of the user's policies picked in the row becomes the expense's, and the stored place is cleared. */
    @Test
    public void anotherPolicyPickedInTheRowClearsThePlace() throws Exception {
        storeBerlinRate();
        Policy other = new Policy();
        other.setPolicy_id("12");
        other.setName("Standard");
        ArrayList<Policy> policies = new ArrayList<>();
        policies.add(other);
        ProviderBatchWriter.writePolicies(policies, RuntimeEnvironment.getApplication().getContentResolver(), "10");
        storeBerlinPlace();
        RecordPerdyme activity = openForEdit();
        EditText location = activity.getMBinding().perdymeView.drataniaTravelLocation.travelLocation;
        assertEquals("Berlin", location.getText().toString());

        activity.getMBinding().selectPolicyLayout.policySpinner.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("12", activity.getState().expense.policyId);
        assertEquals("", location.getText().toString());
    }

    /**
     * The edit page's sync (from Settings' mileage preferences) keeps the policy's per diem duration rates: on the form, a
     * place whose rate applies them asks for the times, and 10 hours of travel get the 40 % the server sets for 8 to 14 hours.
     */
    @Test
    public void theDurationRatesTheServerSendsScaleTheRateByTheHoursTravelled() throws Exception {
        org.json.JSONObject page = new org.json.JSONObject(testsupport.MileageRatesPage.editPage(new org.json.JSONArray(), new org.json.JSONArray()));
        page.getJSONObject("expense_preferences").put("policy_id", "9");
        page.put("per_diem_preferences", new org.json.JSONObject("{\"is_duration_based_rates_configured\": true, \"duration_based_rates\": ["
                + "{\"start_time\": \"00:00\", \"end_time\": \"08:00\", \"percentage\": \"0\"},"
                + "{\"start_time\": \"08:00\", \"end_time\": \"14:00\", \"percentage\": \"40\"},"
                + "{\"start_time\": \"14:00\", \"end_time\": \"24:00\", \"percentage\": \"100\"}]}"));
        page.put("per_diems", new org.json.JSONArray("[{\"per_diem_id\": \"77\", \"name\": \"Berlin\", \"amount\": 45, \"amount_formatted\": \"EUR 45.00\","
                + " \"currency_id\": \"3\", \"currency_code\": \"EUR\", \"is_duration_based_rates_applicable\": true, \"components\": [], \"supplements\": []}]"));
        server.keep("/api/v1/expenses/meditpage", page.toString());
        main.MainNavigationActivity home = main.MainScreenLaunch.open();
        testsupport.MileageRatesPage.open(home).finish();
        RuntimeEnvironment.getApplication().getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).edit().putString("user_default_policy_id", "9").commit();

        RecordPerdyme activity = openForEdit();
        EditText location = activity.getMBinding().perdymeView.drataniaTravelLocation.travelLocation;
        location.performClick();
        ListView rates = activity.getMBinding().selectionBottomSheetView.selectionList;
        shadowOf(rates).populateItems();
        rates.performItemClick(rates.getChildAt(0), 0, rates.getAdapter().getItemId(0));
        assertEquals("Berlin", location.getText().toString());
        assertEquals(android.view.View.VISIBLE, activity.getMBinding().perdymeView.drataniaTimeDurationLayout.getVisibility());
        EditText start = activity.getMBinding().perdymeView.drataniaStartTime;
        EditText end = activity.getMBinding().perdymeView.drataniaEndTime;
        // the user types both times; leaving the end time works the amount out again
        assertTrue(start.requestFocus());
        start.setText("08:00");
        assertTrue(end.requestFocus());
        end.setText("18:00");
        start.requestFocus();
        assertEquals("18.00", activity.getMBinding().amountLayoutView.amount.getText().toString());
    }

    /** Without the org's per diem rates the expense is not sent (the screen asks for them to be configured). */
    @Test
    public void withoutTheOrgsRatesNothingIsSent() throws Exception {
        RecordPerdyme activity = openForEdit();
        shadowOf(activity).getOptionsMenu().findItem(R.id.save).getActionView().performClick();
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(server.stored("/api/v3/8/e5"));
        assertNotNull(ShadowDialog.getLatestDialog());
    }

    /** Days are counted in quarter days: a typed 2.1 becomes 2.25 when the field is left. */
    @Test
    public void theDaysAreRoundedUpToQuarterDays() throws Exception {
        RecordPerdyme activity = openForEdit();
        EditText days = activity.getMBinding().perdymeView.perdymeNoOfDays;
        days.setText("2.1");
        days.getOnFocusChangeListener().onFocusChange(days, false);
        assertEquals("2.25", days.getText().toString());
    }

    /** What the app sent to the stand-in under path, once it has arrived (the main looper runs meanwhile). */
    private String awaitStored(String path) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (server.stored(path) == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return server.stored(path);
    }
}
