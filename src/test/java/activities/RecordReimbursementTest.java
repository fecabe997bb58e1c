package activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.work.testing.WorkManagerTestInitHelper;

import com.zoho.expense.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import model.ExpenseReport.ExpenseReportDetails;
import model.settings.PaidthroughAccount;
import service.ZExpenseService;

/** Reimbursing a report from its details: Save hands the reimbursement (entity 52) to ZExpenseService. */
@RunWith(RobolectricTestRunner.class)
public class RecordReimbursementTest {

    @Test
    public void savingSendsTheAmountAndThePaidThroughAccount() throws Exception {
        WorkManagerTestInitHelper.initializeTestWorkManager(RuntimeEnvironment.getApplication());
        ExpenseReportDetails report = new ExpenseReportDetails();
        report.setReport_id("r1");
        report.setSubmitter_name("Ann");
        report.setAmountToReimburse(42.5);
        report.setAmountToReimburseFormatted("€42.50");
        report.setAdvance_payments(new ArrayList<>());
        PaidthroughAccount account = new PaidthroughAccount();
        account.setAccount_id("a1");
        account.setAccount_name("Petty Cash");
        ArrayList<PaidthroughAccount> accounts = new ArrayList<>();
        accounts.add(account);
        // As ReportDetails opens it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecordReimbursement.class);
        intent.putExtra("report_details", report);
        intent.putExtra("paid_through", accounts);
        RecordReimbursement activity = Robolectric.buildActivity(RecordReimbursement.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Ann", activity.paidToView.getText().toString());

        activity.referenceEdit.setText("REF-7");
        shadowOf(activity).getOptionsMenu().findItem(R.id.save).getActionView().performClick();
        Intent service = shadowOf(activity).getNextStartedService();
        assertEquals(ZExpenseService.class.getName(), service.getComponent().getClassName());
        assertEquals(52, service.getIntExtra("entity", 0));
        assertEquals("r1", service.getStringExtra("entity_id"));
        JSONObject json = new JSONObject(service.getStringExtra("json"));
        assertEquals(42.5, json.getDouble("amount"), 0);
        assertEquals("a1", json.getString("account_id"));
        assertEquals("REF-7", json.getString("reference_number"));
        assertTrue(json.has("date"));
    }
}
