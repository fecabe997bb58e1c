package activities.expense.bulkperdiem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.Gson;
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
import database.ProviderBatchWriter;
import listeners.ExpenseRecord;
import model.expense.dratania.DrataniaSplitResponse;
import model.settings.Policy;

/**
 * Bulk per diem, the steps after the split: the components and supplements are picked for the
 * days the server split the trip into, the summary shows each day's allowance and the total, and
 * save sends the days to the server.
 */
@RunWith(RobolectricTestRunner.class)
public class BulkDrataniaSummaryTest {

    /** Three days in Berlin: two travel days (allowance 30) around a full day (45). */
    private static final String SPLIT = "{\"per_diems\":[{\"per_diem_id\":\"77\",\"name\":\"Berlin\","
            + "\"components\":[{\"expense_type_id\":\"4\",\"name\":\"Meals\",\"percentage\":\"40\"},"
            + "{\"expense_type_id\":\"5\",\"name\":\"Breakfast\",\"amount\":\"6\"}],"
            + "\"supplements\":[{\"supplement_id\":\"12\",\"name\":\"Lodging\",\"amount\":\"80\"}]}],"
            + "\"expense_types\":[{\"expense_type_id\":\"4\",\"name\":\"Meals\",\"percentage\":\"40\"},"
            + "{\"expense_type_id\":\"5\",\"name\":\"Breakfast\",\"amount\":\"6\"}],"
            + "\"supplements\":[{\"supplement_id\":\"12\",\"name\":\"Lodging\",\"amount\":\"80\"}],"
            + "\"expenses\":[" + day("2026-03-02", 30) + "," + day("2026-03-03", 45) + "," + day("2026-03-04", 30) + "]}";

    private static String day(String date, int allowance) {
        return "{\"date\":\"" + date + "\",\"allowance\":" + allowance + ",\"per_diem_id\":\"77\",\"per_diem_name\":\"Berlin\","
                + "\"expense_types\":[{\"expense_type_id\":\"4\",\"name\":\"Meals\",\"percentage\":\"40\"},"
                + "{\"expense_type_id\":\"5\",\"name\":\"Breakfast\",\"amount\":\"6\"}],"
                + "\"supplements\":[{\"supplement_id\":\"12\",\"name\":\"Lodging\",\"amount\":\"80\"}]}";
    }

    private AppServerStandIn server;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        server = SignedInServer.start();
        server.keep("/api/v3/1", "{}");
        app.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).edit().putString("user_default_policy_id", "9").commit();
        Policy policy = new Policy();
        policy.setPolicy_id("9");
        policy.setName("Travel");
        policy.setDratania_country("germany");
        ArrayList<Policy> policies = new ArrayList<>();
        policies.add(policy);
        ProviderBatchWriter.writePolicies(policies, app.getContentResolver(), "10");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The component step as the trip form opens it with the server's split. */
    private static BulkComponentsSelection openComponents() {
        return openComponents(SPLIT);
    }

    private static BulkComponentsSelection openComponents(String split) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BulkComponentsSelection.class);
        intent.putExtra("expenses", new Gson().fromJson(split, DrataniaSplitResponse.class));
        intent.putExtra("expense_details", new ExpenseRecord());
        intent.putExtra("is_rules_enabled", false);
        intent.putExtra("itineraryJson", "[]");
        return Robolectric.buildActivity(BulkComponentsSelection.class, intent).setup().get();
    }

    /** Meals (the first component) and lodging ticked, then continue opens the summary. */
    private static BulkDrataniaSummary pickAndContinue(BulkComponentsSelection components) {
        check(components.mBinding.componentsHolderView, 0);
        check(components.mBinding.supplementsHolderView, 0);
        components.mBinding.saveComponentsButton.performClick();
        Intent next = shadowOf(components).getNextStartedActivity();
        assertEquals(BulkDrataniaSummary.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(BulkDrataniaSummary.class, next).setup().get();
    }

    private static void check(ViewGroup rows, int index) {
        ViewGroup row = (ViewGroup) rows.getChildAt(index);
        CheckBox box = findCheckBox(row);
        box.setChecked(true);
    }

    private static CheckBox findCheckBox(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof CheckBox) {
                return (CheckBox) group.getChildAt(i);
            }
            if (group.getChildAt(i) instanceof ViewGroup) {
                CheckBox box = findCheckBox((ViewGroup) group.getChildAt(i));
                if (box != null) {
                    return box;
                }
            }
        }
        return null;
    }

    /** Meals and lodging picked: each day's allowance, the total, and save sends the days (220) and closes the steps. */
    @Test
    public void thePickedComponentsGiveTheTotalAndSaveSendsTheDays() throws Exception {
        BulkComponentsSelection components = openComponents();
        assertEquals(2, components.mBinding.componentsHolderView.getChildCount());
        BulkDrataniaSummary summary = pickAndContinue(components);

        // Meals is 40 % of each day's allowance (12 + 18 + 12), lodging 80 a day
        assertEquals("282.000", summary.binding.totals.totalText.getText().toString());

        summary.binding.expenseForm.footerText.performClick();
        String sent = awaitStored("/api/v3/220");
        assertNotNull(sent);
        assertTrue(sent, sent.contains("\"date\":\"2026-03-02\",\"amount\":92"));
        assertTrue(sent, sent.contains("\"date\":\"2026-03-03\",\"amount\":98"));
        assertTrue(sent, sent.contains("\"expense_types\":\"4\",\"supplements\":\"12\""));
        awaitFinish(summary);
        assertTrue(shadowOf(summary).getResultIntent().getBooleanExtra("is_close", false));
    }

    /** A day excluded (its sheet's toggle, confirmed) leaves the total and the save. */
    @Test
    public void anExcludedDayLeavesTheTotalAndTheSave() throws Exception {
        BulkDrataniaSummary summary = pickAndContinue(openComponents());
        summary.binding.itineraryContainer.findViewById(R.id.header).performClick();
        ArrayList<View> days = new ArrayList<>();
        summary.binding.itineraryContainer.findViewsWithText(days, "98.000", View.FIND_VIEWS_WITH_TEXT);
        ((View) days.get(0).getParent()).performClick();
        summary.binding.summaryItem.toggleLayout.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.primary_button).performClick();

        assertEquals("184.000", summary.binding.totals.totalText.getText().toString());
        summary.binding.expenseForm.footerText.performClick();
        String sent = awaitStored("/api/v3/220");
        assertNotNull(sent);
        assertFalse(sent, sent.contains("2026-03-03"));
        assertTrue(sent, sent.contains("2026-03-04"));
    }

    /** A component unticked in a day's details lowers that day, the total and what save sends. */
    @Test
    public void aComponentUntickedForADayLeavesItsAmountAndTheSave() throws Exception {
        BulkDrataniaSummary summary = pickAndContinue(openComponents());
        summary.binding.itineraryContainer.findViewById(R.id.header).performClick();
        ArrayList<View> days = new ArrayList<>();
        summary.binding.itineraryContainer.findViewsWithText(days, "98.000", View.FIND_VIEWS_WITH_TEXT);
        ((View) days.get(0).getParent()).performClick();
        CheckBox meals = findCheckBox(summary.binding.summaryItem.expenseTypesList);
        assertTrue(meals.isChecked());
        meals.performClick();
        summary.binding.summaryItem.toggleText.performClick();

        assertEquals("264.000", summary.binding.totals.totalText.getText().toString());
        summary.binding.expenseForm.footerText.performClick();
        String sent = awaitStored("/api/v3/220");
        assertNotNull(sent);
        assertTrue(sent, sent.contains("\"date\":\"2026-03-03\",\"amount\":80"));
    }

    /** With no currency stored for the days, a day's changed amount shows as the figure alone, in its sheet and its row. */
    @Test
    public void aDaysChangedAmountShowsTheFigureAloneWithoutAStoredCurrency() throws Exception {
        BulkDrataniaSummary summary = pickAndContinue(openComponents());
        summary.binding.itineraryContainer.findViewById(R.id.header).performClick();
        ArrayList<View> days = new ArrayList<>();
        summary.binding.itineraryContainer.findViewsWithText(days, "98.000", View.FIND_VIEWS_WITH_TEXT);
        ((View) days.get(0).getParent()).performClick();
        findCheckBox(summary.binding.summaryItem.supplementsList).performClick();
        assertEquals("18.000", summary.binding.expenseForm.separator.getText().toString());
        findCheckBox(summary.binding.summaryItem.supplementsList).performClick();
        findCheckBox(summary.binding.summaryItem.expenseTypesList).performClick();
        assertEquals("80.000", summary.binding.totals.totalText.getText().toString());
        summary.binding.summaryItem.toggleText.performClick();
        summary.binding.itineraryContainer.findViewById(R.id.header).performClick();

        days.clear();
        summary.binding.itineraryContainer.findViewsWithText(days, "80.000", View.FIND_VIEWS_WITH_TEXT);
        assertEquals("80.000", ((TextView) days.get(0)).getText().toString());
    }

    /** A day without components opened after a day with them: its sheet shows none of the other day's choices. */
    @Test
    public void aDayWithoutComponentsOpensWithoutTheChoicesOfTheDayBefore() throws Exception {
        String plainDay = "{\"date\":\"2026-03-04\",\"allowance\":30,\"per_diem_id\":\"77\",\"per_diem_name\":\"Berlin\"}";
        BulkDrataniaSummary summary = pickAndContinue(openComponents(SPLIT.replace(day("2026-03-04", 30), plainDay)));
        summary.binding.itineraryContainer.findViewById(R.id.header).performClick();
        ArrayList<View> days = new ArrayList<>();
        summary.binding.itineraryContainer.findViewsWithText(days, "98.000", View.FIND_VIEWS_WITH_TEXT);
        ((View) days.get(0).getParent()).performClick();
        assertEquals(View.VISIBLE, summary.binding.summaryItem.expenseTypesContainer.getVisibility());
        summary.binding.summaryItem.toggleText.performClick();

        summary.binding.itineraryContainer.findViewById(R.id.header).performClick();
        days.clear();
        summary.binding.itineraryContainer.findViewsWithText(days, "30.000", View.FIND_VIEWS_WITH_TEXT);
        ((View) days.get(0).getParent()).performClick();
        assertEquals(View.GONE, summary.binding.summaryItem.expenseTypesContainer.getVisibility());
        assertEquals(View.GONE, summary.binding.summaryItem.supplementsContainer.getVisibility());
    }

    private void awaitFinish(BulkDrataniaSummary summary) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!summary.isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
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
