package activities.expense.expensedetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zoho.expense.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import activities.expense.record.RecordExpense;
import appserver.AppServerStandIn;
import testsupport.SignedInServer;
import database.ContractUris;

/** Editing and deleting an expense from its details: the bottom bar's Edit and Delete. */
@RunWith(RobolectricTestRunner.class)
public class ExpenseEditDeleteTest {

    private AppServerStandIn server;

    @Before
    public void setUp() throws Exception {
        server = SignedInServer.start();
        try (InputStream in = getClass().getResourceAsStream("expense_e1.json")) {
            server.keep("/api/v3/77/e1", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        // The expense as the expense list left it in the local table, which the details and the form read.
        ContentValues row = new ContentValues();
        row.put("companyID", "10");
        row.put("expense_id", "e1");
        row.put("amount", "90.00");
        row.put("date", "2026-12-01");
        row.put("currency_code", "GBP");
        row.put("category_id", "c1");
        row.put("category", "Meals");
        row.put("mileage_type", "non_mileage");
        RuntimeEnvironment.getApplication().getContentResolver().insert(ContractUris.ExpensesContract.contentUri, row);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private ExpenseDetailsActivity openDetails() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExpenseDetailsActivity.class);
        intent.putExtra("entity", 1);
        intent.putExtra("entity_id", "e1");
        intent.putExtra("isOffline", false);
        intent.putExtra("src", "list");
        ExpenseDetailsActivity details = Robolectric.buildActivity(ExpenseDetailsActivity.class, intent).setup().get();
        idleUntil(() -> details.mPstr.expenseDetails != null);
        return details;
    }

    /** Delete asks first; confirming deletes the expense on the server and closes the details with "deleted". */
    @Test
    public void deleteAsksThenDeletesTheExpenseAndCloses() throws Exception {
        server.keep("/api/v3/8/e1", "{\"expense_id\":\"e1\"}");
        ExpenseDetailsActivity details = openDetails();
        assertEquals(details.getString(R.string.zohoinvoice_android_common_delete),
                details.mBinding.navigationSection.menuOptionLeft.getText().toString());
        details.mBinding.navigationSection.leftOptionView.performClick();
        AlertDialog dialog = details.errorDialog;
        assertTrue(dialog.isShowing());
        assertNotNull(server.stored("/api/v3/8/e1"));
        dialog.findViewById(R.id.primary_button).performClick();
        idleUntil(details::isFinishing);
        assertNull(server.stored("/api/v3/8/e1"));
        assertTrue(details.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(details).getResultCode());
        assertTrue(shadowOf(details).getResultIntent().getBooleanExtra("deleted", false));
    }

    /** A delete the server refuses (it doesn't know the expense) leaves the details open. */
    @Test
    public void aRefusedDeleteKeepsTheDetailsOpen() throws Exception {
        ExpenseDetailsActivity details = openDetails();
        details.mBinding.navigationSection.leftOptionView.performClick();
        details.errorDialog.findViewById(R.id.primary_button).performClick();
        idleUntil(() -> server.query("/api/v3/8/e1") != null);
        long end = System.currentTimeMillis() + 2000;
        idleUntil(() -> details.isFinishing() || System.currentTimeMillis() > end);
        assertFalse(details.isFinishing());
    }

    /** Edit opens the expense form on the stored expense; saving sends the changed amount for that expense. */
    @Test
    public void editOpensTheFormOnTheExpenseAndSavingSendsTheChange() throws Exception {
        ExpenseDetailsActivity details = openDetails();

        details.mBinding.navigationSection.primaryOptionView.performClick();
        ShadowActivity.IntentForResult edit = shadowOf(details).getNextStartedActivityForResult();
        assertEquals(RecordExpense.class.getName(), edit.intent.getComponent().getClassName());
        assertEquals(1, edit.requestCode);
        assertEquals("e1", edit.intent.getStringExtra("entity_id"));
        assertFalse(edit.intent.getBooleanExtra("isOffline", true));

        RecordExpense form = Robolectric.buildActivity(RecordExpense.class, edit.intent).setup().get();
        assertEquals("e1", form.getState().expense.getExpenseId());
        assertEquals("90.00", form.getBinding().amountSection.amountInput.getText().toString());
        assertEquals("Meals", ((TextView) form.findViewById(R.id.category_name)).getText().toString());
        form.getBinding().amountSection.amountInput.setText("95.00");
        shadowOf(form).getOptionsMenu().findItem(R.id.save).getActionView().performClick();
        idleUntil(() -> server.stored("/api/v3/8/e1") != null);
        assertTrue(server.stored("/api/v3/8/e1"), server.stored("/api/v3/8/e1").contains("\"amount\":\"95.00\""));
    }

    /** Clone opens the expense form on a copy of the expense. */
    @Test
    public void cloneOpensTheFormOnACopyOfTheExpense() throws Exception {
        ExpenseDetailsActivity details = openDetails();
        assertEquals(details.getString(R.string.zohoinvoice_android_common_clone),
                details.mBinding.navigationSection.menuOptionRight.getText().toString());
        details.mBinding.navigationSection.rightOptionView.performClick();
        Intent clone = shadowOf(details).getNextStartedActivity();
        assertEquals(RecordExpense.class.getName(), clone.getComponent().getClassName());
        assertEquals("e1", clone.getStringExtra("entity_id"));
        assertTrue(clone.getBooleanExtra("isClone", false));
    }

    /**
     * Change report (an expense on a report) lists the reports the server offers (216) in the
     * details' sheet; the one picked gets the expense (217).
     */
    @Test
    public void changeReportListsTheServersReportsAndMovesTheExpenseToThePickedOne() throws Exception {
        server.keep("/api/v3/77/e1", server.stored("/api/v3/77/e1").replace("\"report_id\": \"\"", "\"report_id\": \"R1\""));
        server.keep("/api/v3/216", "{\"expense_reports\":[" + report("R1", "March travel") + "," + report("R2", "Pune visit") + "]}");
        ExpenseDetailsActivity details = openDetails();
        idleUntil(() -> "R1".equals(details.mPstr.expenseDetails.reportId));
        String changeReport = details.getString(R.string.change_report);
        android.view.View option = details.mBinding.navigationSection.menuOptionRight.getText().toString().equals(changeReport)
                ? details.mBinding.navigationSection.rightOptionView : details.mBinding.navigationSection.primaryOptionView;
        option.performClick();
        android.widget.ListView list = details.mBinding.filterSection.bottomSheetListView;
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        assertTrue(server.query("/api/v3/216").contains("Status.ModifiableReports"));
        assertEquals("Pune visit", ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.report_name)).getText().toString());

        list.performItemClick(null, 1, 1);
        idleUntil(() -> server.stored("/api/v3/217") != null);
        assertTrue(server.stored("/api/v3/217"), server.stored("/api/v3/217").contains("\"report_id\":\"R2\""));
        assertTrue(server.query("/api/v3/217").contains("e1"));
    }

    /** A report as the reports list sends it (the fields its parser needs). */
    private static String report(String id, String name) {
        StringBuilder report = new StringBuilder("{\"report_id\":\"" + id + "\",\"report_name\":\"" + name + "\",\"report_number\":\"ER-" + id + "\","
                + "\"status\":\"draft\",\"status_formatted\":\"Draft\",\"rcy_total\":5,\"rcy_total_formatted\":\"5.00\",\"rcy_reimbursable_total\":5");
        for (String key : new String[] {"start_date", "start_date_formatted", "end_date", "end_date_formatted", "submitted_to_id",
                "rcy_non_reimbursable_total_formatted", "rcy_reimbursable_total_formatted", "description", "created_time", "user_id"}) {
            report.append(",\"").append(key).append("\":\"\"");
        }
        return report.append('}').toString();
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
