package activities.advancepayment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import androidx.work.testing.WorkManagerTestInitHelper;

import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK;
import com.zoho.accounts.zohoaccounts.UserData;
import com.zoho.expense.R;
import com.zoho.expense.common.CustomTableActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import activities.ZEURLObserverActivity;
import appserver.AppServerStandIn;
import database.ContractUris;
import main.MainNavigationActivity;
import main.MainScreenLaunch;
import model.settings.ReturnMessage;

/**
 * An approver's advance (entity 144, from the approvals link) and its payment options (one opened from the advances list, entity 116:
 * advance.AdvancePaymentListFragmentTest), and its custom button.
 */
@RunWith(RobolectricTestRunner.class)
public class AdvancePaymentsDetailsActivityTest {

    private AppServerStandIn server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        WorkManagerTestInitHelper.initializeTestWorkManager(app);
        IAMOAuth2SDK.getInstance(app).signIn(new UserData("701", "token-701"));
        server = new AppServerStandIn(0);
        server.start();
        app.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).edit()
                .putString("zf_service_url", server.baseUrl()).putString("org_id", "10").commit();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The organisation's custom buttons on advances, as its meta carries them. */
    private final org.json.JSONArray advanceButtons = new org.json.JSONArray();

    /** The advance's reports and comments, as its reply carries them. */
    private String advanceLists = ",\"expense_reports\":[],\"comments\":[]";

    /**
     * An approver's approved advance with this status, opened from the start as the advance approvals link the
     * approver follows opens it (entity 144): the link observer, then the main screen.
     */
    private AdvancePaymentsDetailsActivity openApproved(String status) throws Exception {
        org.json.JSONObject meta = MainScreenLaunch.meta();
        meta.getJSONObject("organization").put("is_advance_approval_enabled", true)
                .put("custom_buttons", new org.json.JSONObject().put("employee_advance", advanceButtons));
        meta.getJSONObject("features").put("paid_status", true);
        meta.getJSONObject("user").getJSONObject("permissions").put("employee_advance", new org.json.JSONObject().put("can_approve", true).put("can_pay", true));
        server.keep("/api/v3/135", meta.toString());
        app.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).edit().putString("advance_approval_type", "hierarchy").commit();
        server.keep("/api/v3/140/2001", "{\"employee_advance\":{\"advance_payment_id\":\"2001\",\"user_photo_url\":\"\","
                + "\"amount\":\"250\",\"amount_formatted\":\"EUR 250.00\",\"currency_code\":\"EUR\",\"status\":\"" + status
                + "\",\"status_formatted\":\"" + status + "\"" + advanceLists + "}}");
        MainScreenLaunch.open();
        ContentValues org = new ContentValues();
        org.put("companyID", "10");
        org.put("name", "Acme");
        app.getContentResolver().insert(ContractUris.OrganisationContract.contentUri, org);
        ZEURLObserverActivity observer = Robolectric.buildActivity(ZEURLObserverActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://expense.zoho.com/app/10#/advanceapprovals/2001"))).setup().get();
        MainNavigationActivity main = Robolectric.buildActivity(MainNavigationActivity.class, shadowOf(observer).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(144, intent.getIntExtra("entity", 0));
        AdvancePaymentsDetailsActivity activity = Robolectric.buildActivity(AdvancePaymentsDetailsActivity.class, intent).setup().get();
        TextView amount = activity.findViewById(R.id.advance_amount);
        long end = System.currentTimeMillis() + 15000;
        while (!"EUR 250.00".contentEquals(amount.getText()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return activity;
    }

    /** Its "record payment" option opens the payment form, which loads the advance and records its payment. */
    @Test
    public void anApprovedAdvancesPaymentIsRecorded() throws Exception {
        server.keep("/api/v3/163", "{\"employee_advance\":{\"advance_payment_id\":\"2001\",\"user_photo_url\":\"\",\"amount\":\"250\","
                + "\"currency_code\":\"EUR\",\"account_id\":\"AC1\",\"account_name\":\"Petty Cash\",\"expense_reports\":[],\"comments\":[]}}");
        AdvancePaymentsDetailsActivity activity = openApproved("approved");
        View option = activity.mBinding.detailsBottomsheet.optionsList.findViewWithTag(activity.getString(R.string.ze_advance_record_payment));
        option.performClick();
        Intent form = shadowOf(activity).getNextStartedActivity();
        assertEquals(RecordPaymentActivity.class.getName(), form.getComponent().getClassName());

        RecordPaymentActivity payment = Robolectric.buildActivity(RecordPaymentActivity.class, form).setup().get();
        long end = System.currentTimeMillis() + 15000;
        while (!"Petty Cash".contentEquals(payment.mBinding.paidThrough.paidThrough.getText()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals("250", payment.mBinding.spinnerRow.amountEdit.getText().toString());
        payment.mBinding.reference.referenceNo.setText("CHQ-9");
        payment.mBinding.toolbar.toolbar.getMenu().findItem(R.id.save).getActionView().performClick();
        while (!payment.isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        JSONObject sent = new JSONObject(server.stored("/api/v3/201/2001"));
        assertEquals("AC1", sent.getString("account_id"));
        assertEquals("CHQ-9", sent.getString("reference_number"));
        assertEquals(Activity.RESULT_OK, shadowOf(payment).getResultCode());
    }

    /** The organisation's custom button on advances runs on the server (196 on the advance); a table in its reply opens the table screen. */
    @Test
    public void aCustomButtonsTableReplyOpensTheTable() throws Exception {
        advanceButtons.put(new org.json.JSONObject().put("custombutton_id", "CB1").put("entity_type", "employee_advance")
                .put("name", "Quotes").put("action_type", "button"));
        server.replyWith("/api/v3/196/CB1", "{\"response\":{\"return_message\":{\"header_context\":[{\"value\":\"Vendor\"}],"
                + "\"data\":[{\"Vendor\":\"Acme\"}]}}}");
        AdvancePaymentsDetailsActivity activity = openApproved("approved");
        activity.getWindow().getDecorView().findViewWithTag("CB1").performClick();
        long end = System.currentTimeMillis() + 15000;
        while (shadowOf(activity).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        Intent table = shadowOf(activity).getNextStartedActivity();
        assertEquals(CustomTableActivity.class.getName(), table.getComponent().getClassName());
        assertTrue(server.query("/api/v3/196/CB1"), server.query("/api/v3/196/CB1").contains("entity_ids=2001"));
        assertEquals("Acme", ((ReturnMessage) table.getSerializableExtra("table_data")).getData().get(0).get("Vendor"));
    }

    /** An advance whose reply carries no reports or comments opens with its amount. */
    @Test
    public void anAdvanceWithoutReportsOrCommentsOpens() throws Exception {
        advanceLists = "";
        AdvancePaymentsDetailsActivity activity = openApproved("approved");
        assertEquals("EUR 250.00", ((TextView) activity.findViewById(R.id.advance_amount)).getText().toString());
    }

    /** A paid advance offers to undo its payment instead. */
    @Test
    public void aPaidAdvanceOffersNoPaymentToRecord() throws Exception {
        AdvancePaymentsDetailsActivity activity = openApproved("paid");
        ViewGroup options = activity.mBinding.detailsBottomsheet.optionsList;
        assertNull(options.findViewWithTag(activity.getString(R.string.ze_advance_record_payment)));
        String undo = activity.getString(R.string.ze_advance_undo_payment);
        assertTrue(options.findViewWithTag(undo) != null || undo.contentEquals(activity.mBinding.detailsBottomsheet.secondActionText.getText()));
    }
}
