package activities.purchaserequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.work.testing.WorkManagerTestInitHelper;

import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK;
import com.zoho.accounts.zohoaccounts.UserData;
import com.zoho.expense.R;

import android.view.ViewGroup;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import com.zoho.expense.common.CustomTableActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowDialog;

import activities.ZEURLObserverActivity;
import app.expense.list.ExpenseListFragment;
import appserver.AppServerStandIn;
import main.MainNavigationActivity;
import main.MainScreenLaunch;
import database.ContractUris;
import model.settings.ReturnMessage;
import common.AppDelegate;

/**
 * A purchase request opened as the main screen's "purchaserequests" link opens it (entity 133) is
 * loaded and shown; opened for approval (entity 204, from the approvals link the approver follows), its approver
 * approves it, or rejects it with a reason (none: nothing is sent); its submitter edits a draft in its form, or deletes it.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseRequestDetailsActivityTest {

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

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    private PurchaseRequestDetailsActivity open(int entity) throws Exception {
        return open(new Intent(app, PurchaseRequestDetailsActivity.class).putExtra("entity", entity).putExtra("entity_id", "PR1"));
    }

    private PurchaseRequestDetailsActivity open(Intent intent) throws Exception {
        PurchaseRequestDetailsActivity activity = Robolectric.buildActivity(PurchaseRequestDetailsActivity.class, intent).setup().get();
        TextView status = activity.findViewById(R.id.purchase_request_status);
        waitFor(() -> "Submitted".contentEquals(status.getText()));
        return activity;
    }

    @Test
    public void aPurchaseRequestIsLoadedAndShown() throws Exception {
        server.keep("/api/v3/181/PR1", "{\"purchase_request\":{\"purchase_request_id\":\"PR1\","
                + "\"purchase_request_number\":\"PR-00007\",\"rcy_total_formatted\":\"EUR 90.00\","
                + "\"status\":\"submitted\",\"status_formatted\":\"Submitted\",\"line_items\":[]}}");
        PurchaseRequestDetailsActivity activity = open(133);
        assertEquals("EUR 90.00", ((TextView) activity.findViewById(R.id.purchase_request_amount)).getText().toString());
    }

    /**
     * Request 1001 waits on user U7, who may approve purchase requests (the organisation's role), opened from the
     * start as the purchase request approvals link U7 follows opens it: the link observer, then the main screen.
     */
    private PurchaseRequestDetailsActivity openForApproval() throws Exception {
        keepMeta("can_approve");
        app.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).edit().putString("user_id", "U7").commit();
        server.keep("/api/v3/181/1001", "{\"purchase_request\":{\"purchase_request_id\":\"1001\",\"approver_id\":\"U7\","
                + "\"status\":\"submitted\",\"status_formatted\":\"Submitted\",\"line_items\":[]}}");
        MainScreenLaunch.open();
        ContentValues org = new ContentValues();
        org.put("companyID", "10");
        org.put("name", "Acme");
        app.getContentResolver().insert(ContractUris.OrganisationContract.contentUri, org);
        ZEURLObserverActivity observer = Robolectric.buildActivity(ZEURLObserverActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://expense.zoho.com/app/10#/purchaserequestapprovals/1001"))).setup().get();
        MainNavigationActivity main = Robolectric.buildActivity(MainNavigationActivity.class, shadowOf(observer).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(204, details.getIntExtra("entity", 0));
        return open(details);
    }

    @Test
    public void theApproverApprovesIt() throws Exception {
        PurchaseRequestDetailsActivity activity = openForApproval();
        activity.mBinding.detailsBottomsheet.primaryActionButton.performClick();
        activity.errorDialog.findViewById(R.id.primary_button).performClick();
        waitFor(() -> server.stored("/api/v3/29/1001/approve") != null);
    }

    private AlertDialog reject(PurchaseRequestDetailsActivity activity, String reason) {
        activity.mBinding.detailsBottomsheet.tertiaryActionButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.reason)).setText(reason);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return dialog;
    }

    @Test
    public void theApproverRejectsItWithAReason() throws Exception {
        reject(openForApproval(), "Over budget");
        waitFor(() -> server.stored("/api/v3/29/1001/reject") != null);
    }

    @Test
    public void aRejectionWithoutAReasonIsNotSent() throws Exception {
        AlertDialog dialog = reject(openForApproval(), " ");
        assertNotNull(((EditText) dialog.findViewById(R.id.reason)).getError());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(server.stored("/api/v3/29/1001/reject"));
    }

    /**
     * The submitter's draft, opened from the drawer's purchase requests list: its Edit opens the form on the request,
     * which loads it (207 with its id) and sends it to itself (209).
     */
    @Test
    public void aDraftsEditOpensItsFormWhichSendsItToItself() throws Exception {
        server.keep("/api/v3/207", "{\"purchase_request\":{\"purchase_request_id\":\"PR1\",\"business_purpose\":\"Restock\",\"line_items\":[]}}");
        PurchaseRequestDetailsActivity details = openDraft("can_edit");
        TextView edit = details.mBinding.detailsBottomsheet.secondaryActionText;
        waitFor(() -> details.getString(R.string.edit).contentEquals(edit.getText()));
        details.mBinding.detailsBottomsheet.secondaryActionButton.performClick();
        Intent formIntent = shadowOf(details).getNextStartedActivity();
        assertEquals(CreatePurchaseRequestActivity.class.getName(), formIntent.getComponent().getClassName());

        CreatePurchaseRequestActivity form = Robolectric.buildActivity(CreatePurchaseRequestActivity.class, formIntent).setup().get();
        waitFor(() -> "Restock".contentEquals(form.binding.businessPurpose.getText()));
        assertTrue(server.query("/api/v3/207"), server.query("/api/v3/207").contains("PR1"));
        form.binding.businessPurpose.setText("Office restock");
        form.binding.save.performClick();
        waitFor(() -> server.stored("/api/v3/209/PR1") != null);
        assertEquals("Office restock", new JSONObject(server.stored("/api/v3/209/PR1")).getString("business_purpose"));
    }

    /** The submitter's draft with the delete permission: Delete, confirmed, deletes it on the server (172) and closes. */
    @Test
    public void aDraftIsDeletedOnceConfirmed() throws Exception {
        server.keep("/api/v3/172/PR1", "{}");
        PurchaseRequestDetailsActivity details = openDraft("can_delete");
        TextView delete = details.mBinding.detailsBottomsheet.tertiaryActionText;
        waitFor(() -> details.getString(R.string.zohoinvoice_android_common_delete).contentEquals(delete.getText()));
        details.mBinding.detailsBottomsheet.tertiaryActionButton.performClick();
        details.errorDialog.findViewById(R.id.primary_button).performClick();
        waitFor(details::isFinishing);
        assertNull(server.stored("/api/v3/172/PR1"));
    }

    /** The organisation's meta: purchase requests on, the user with the one [permission] on them. */
    private void keepMeta(String permission) throws Exception {
        org.json.JSONObject meta = MainScreenLaunch.meta();
        meta.getJSONObject("organization").put("is_purchase_request_enabled", true);
        meta.getJSONObject("user").getJSONObject("permissions").put("purchase_request", new org.json.JSONObject().put(permission, true));
        server.keep("/api/v3/135", meta.toString());
    }

    /** The submitter's draft PR1, opened from the drawer's purchase requests list, with the one [permission] on it. */
    private PurchaseRequestDetailsActivity openDraft(String permission) throws Exception {
        keepMeta(permission);
        ContentValues row = new ContentValues();
        row.put("companyID", "10");
        row.put("purchase_request_id", "PR1");
        row.put("purchase_request_number", "PR-00007");
        app.getContentResolver().insert(ContractUris.PurchaseRequestsContract.contentUri, row);
        server.keep("/api/v3/181/PR1", "{\"purchase_request\":{\"purchase_request_id\":\"PR1\",\"status\":\"draft\",\"status_formatted\":\"Draft\",\"line_items\":[]}}");
        MainNavigationActivity main = MainScreenLaunch.open();
        main.binding.navigationView.getMenu().performIdentifierAction(R.id.nav_purchase_request, 0);
        shadowOf(Looper.getMainLooper()).idle();
        ListView rows = ((ExpenseListFragment) main.getSupportFragmentManager().findFragmentByTag("listFragment")).binding.listView;
        rows.performItemClick(rows, 0, 0);
        return Robolectric.buildActivity(PurchaseRequestDetailsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /** The organisation's custom button on purchase requests runs on the server; a table in its reply opens the table screen. */
    @Test
    public void aCustomButtonsTableReplyOpensTheTable() throws Exception {
        ((AppDelegate) app).loadPreferences();
        ContentValues button = new ContentValues();
        button.put("companyID", "10");
        button.put("custombutton_id", "CB1");
        button.put("entity_type", "purchase_request");
        button.put("name", "Quotes");
        button.put("action_type", "button");
        app.getContentResolver().insert(ContractUris.CustomButtonsContract.contentUri, button);
        server.keep("/api/v3/181/PR1", "{\"purchase_request\":{\"purchase_request_id\":\"PR1\","
                + "\"status\":\"submitted\",\"status_formatted\":\"Submitted\",\"line_items\":[]}}");
        server.replyWith("/api/v3/196/CB1", "{\"response\":{\"return_message\":{\"header_context\":[{\"value\":\"Vendor\"},"
                + "{\"value\":\"Price\"}],\"data\":[{\"Vendor\":\"Acme\",\"Price\":\"90\"},{\"Vendor\":\"Bolt\"}]}}}");
        PurchaseRequestDetailsActivity activity = open(133);
        activity.getWindow().getDecorView().findViewWithTag("CB1").performClick();
        activity.errorDialog.findViewById(R.id.primary_button).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent table = shadowOf(activity).getNextStartedActivity();
        assertEquals(CustomTableActivity.class.getName(), table.getComponent().getClassName());
        assertNotNull(server.stored("/api/v3/196/CB1"));

        ReturnMessage rows = (ReturnMessage) table.getSerializableExtra("table_data");
        assertEquals("Acme", rows.getData().get(0).get("Vendor"));
        CustomTableActivity screen = Robolectric.buildActivity(CustomTableActivity.class, table).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup content = screen.findViewById(android.R.id.content);
        List<String> texts = new ArrayList<>();
        collect(((RootForTest) ((ViewGroup) content.getChildAt(0)).getChildAt(0)).getSemanticsOwner().getUnmergedRootSemanticsNode(), texts);
        // The columns in the header's order; a cell the row lacks shows "-".
        assertEquals(Arrays.asList("Vendor", "Price", "Acme", "90", "Bolt", "-"), texts.subList(texts.indexOf("Vendor"), texts.indexOf("Vendor") + 6));
    }

    private static void collect(SemanticsNode node, List<String> out) {
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getText())) {
            for (AnnotatedString s : node.getConfig().get(SemanticsProperties.INSTANCE.getText())) {
                out.add(s.getText());
            }
        }
        for (SemanticsNode child : node.getChildren()) {
            collect(child, out);
        }
    }
}
