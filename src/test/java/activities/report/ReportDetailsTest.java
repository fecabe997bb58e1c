package activities.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK;
import com.zoho.accounts.zohoaccounts.UserData;
import com.zoho.expense.R;
import com.zoho.expense.activities.common.submissionScreen.CommonSubmissionActivity;
import com.zoho.expense.common.CustomTableActivity;
import com.zoho.finance.util.ZFViewPagerAdapter;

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
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;

import activities.AdvancePaymentsListActivity;
import activities.ListActivity;
import activities.RecordReimbursement;
import app.expense.list.ExpenseListFragment;
import app.picker.SelectionBottomSheet;
import appserver.AppServerStandIn;
import com.zoho.finance.autocomplete.model.UserAutoCompleteObj;
import common.AppDelegate;
import database.ContractUris;
import main.MainNavigationActivity;
import main.MainScreenLaunch;
import service.ZExpenseService;
import testsupport.ServerExpense;

/**
 * A report's details as its list row opens them (entity_id, entity 4 for the user's reports, 47 for
 * approvals): the stored row, then the report with its expenses from the server; its options
 * submit, recall, approve and reject it against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportDetailsTest {

    private AppServerStandIn server;
    private Application app;
    /** The signed-in user as the report's reply carries it, and the user's unreported expenses. */
    private JSONObject user;
    private int unreported;
    /** The advances the report's reply offers to apply. */
    private JSONArray unappliedAdvances = new JSONArray();
    /** The accounts a reimbursement may be paid through, when the reply lists them. */
    private JSONArray paidThroughAccounts;
    /** The user's report permissions as the organisation's sync stores them after sign-in, when a test sets them. */

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        WorkManagerTestInitHelper.initializeTestWorkManager(app);
        IAMOAuth2SDK.getInstance(app).signIn(new UserData("701", "token-701"));
        server = new AppServerStandIn(0);
        server.start();
        app.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).edit()
                .putString("zf_service_url", server.baseUrl()).putString("org_id", "10").commit();
        ((AppDelegate) app).loadPreferences();
        user = user();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The report as the server sends it, with one expense. */
    private static JSONObject report(String status) throws Exception {
        JSONObject report = new JSONObject();
        for (String key : new String[] {"start_date", "start_date_formatted", "end_date", "end_date_formatted",
                "submitted_to_id", "rcy_non_reimbursable_total_formatted", "rcy_reimbursable_total_formatted",
                "description", "created_time", "user_id"}) {
            report.put(key, "");
        }
        report.put("report_id", "R1").put("approver_id", "U1").put("report_name", "Trip to Pune").put("report_number", "ER-1")
                .put("status", status).put("status_formatted", status)
                .put("rcy_total", 12.5).put("rcy_total_formatted", "€12.50").put("rcy_reimbursable_total", 12.5);
        JSONObject expense = new JSONObject().put("expense_id", "E1").put("total", "12.5")
                .put("total_formatted", "€12.50").put("category_id", "C1").put("category_name", "Meals")
                .put("date", "2026-12-01").put("date_formatted", "01/12/2026").put("receipt_name", "")
                .put("is_reimbursable", true).put("is_billable", false).put("customer_name", "")
                .put("project_name", "").put("is_added_from_card", false).put("mileage_type", "non_mileage");
        return report.put("expenses", new JSONArray().put(expense));
    }

    /** The signed-in user, who approves the report. */
    private static JSONObject user() throws Exception {
        JSONObject user = new JSONObject();
        for (String key : new String[] {"name", "email", "user_role", "default_approver_id", "approves_to_id",
                "approves_to_email", "approves_to_name"}) {
            user.put(key, "");
        }
        return user.put("user_id", "U1").put("submission_amount_limit", 0).put("approval_amount_limit", 1000);
    }

    private ReportDetails open(int entity, String status) throws Exception {
        return open(entity, report(status));
    }

    private ReportDetails open(int entity, JSONObject report) throws Exception {
        return open(entity, report, new JSONArray());
    }

    private ReportDetails open(int entity, JSONObject report, JSONArray history) throws Exception {
        String status = report.getString("status");
        ContentValues row = new ContentValues();
        row.put("companyID", "10");
        row.put("report_id", "R1");
        row.put("report_name", "Trip to Pune");
        row.put("report_number", "ER-1");
        row.put("status", status);
        app.getContentResolver().insert(entity == 47 ? ContractUris.ExpenseApprovalsContract.contentUri
                : ContractUris.ExpenseReportsContract.contentUri, row);
        server.keep("/api/v3/180/R1/approvalhistory", new JSONObject().put("expense_report", report)
                .put("unapplied_advances", unappliedAdvances).put("user", user).put("unreported_expenses_count", unreported)
                .put("expense_report_preferences", new JSONObject().put("approval_type", "hierarchy")).put("approval_history", history)
                .putOpt("paidthrough_accounts_list", paidThroughAccounts).toString());
        // As the drawer's reports (or report approvals) list opens its row.
        MainNavigationActivity main = MainScreenLaunch.open();
        main.binding.navigationView.getMenu().performIdentifierAction(entity == 47 ? R.id.nav_reports_approval : R.id.nav_report, 0);
        ShadowLooper.idleMainLooper();
        ListView rows = ((ExpenseListFragment) main.getSupportFragmentManager().findFragmentByTag("listFragment")).binding.listView;
        rows.performItemClick(rows, 0, 0);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ReportDetails.class.getName(), intent.getComponent().getClassName());
        // The list's own fetch is not the details' concern.
        shadowOf(app).clearStartedServices();
        ReportDetails activity = Robolectric.buildActivity(ReportDetails.class, intent).setup().get();
        CreateReportTest.waitFor(() -> activity.reportDetails != null && activity.reportDetails.getExpenses() != null);
        return activity;
    }

    @Test
    public void aBlockingViolationOpensTheViolationsScreenWhichListsIt() throws Exception {
        JSONObject violation = new JSONObject().put("type", "block").put("display_message", "Receipt required")
                .put("expense_ids", new JSONArray().put("E1"));
        ReportDetails activity = open(4, report("draft").put("policy_violations", new JSONArray().put(violation)));
        assertEquals(View.VISIBLE, activity.mBinding.emptyLayout.getVisibility());
        activity.mBinding.bannerText.performClick();
        Intent violations = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReportViolationsActivity.class.getName(), violations.getComponent().getClassName());
        assertEquals("R1", violations.getStringExtra("report_id"));
        assertTrue(violations.getBooleanExtra("isblockingViolation", false));

        ReportViolationsActivity screen = Robolectric.buildActivity(ReportViolationsActivity.class, violations).setup().get();
        // Blocking policy violations are listed with the expenses' ones.
        CreateReportTest.waitFor(() -> screen.mBinding.expViolationsRootview.getChildCount() > 0);
        assertTrue(((TextView) screen.mBinding.expViolationsRootview.getChildAt(0).findViewById(R.id.description_tv))
                .getText().toString().contains("Receipt required"));
        // Its action lists the violating expense in the sheet.
        screen.mBinding.expViolationsRootview.getChildAt(0).findViewById(R.id.action_tv).performClick();
        assertEquals("Meals", ((TextView) screen.mBinding.violatedExpensesBottomSheet.expensesRootLayout.getChildAt(0)
                .findViewById(R.id.expense_category)).getText().toString());
    }

    @Test
    public void submittingWithABlockingViolationResolvesItOnTheViolationsScreen() throws Exception {
        JSONObject violation = new JSONObject().put("type", "block").put("display_message", "Receipt required");
        ReportDetails activity = open(4, report("draft").put("policy_violations", new JSONArray().put(violation)));
        activity.mBinding.tabContentBinding.primaryOptionView.performClick();
        confirmLatestDialog();
        Intent violations = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReportViolationsActivity.class.getName(), violations.getComponent().getClassName());
        assertTrue(violations.getBooleanExtra("isblockingViolation", false));
    }

    @Test
    public void theHistoryTabListsTheReportsComments() throws Exception {
        JSONObject comment = new JSONObject().put("approval_history_id", "H1").put("commented_by", "Ann")
                .put("commented_by_id", "U2").put("comments", "Please add the hotel bill").put("photo_url", "")
                .put("date_formatted", "02/12/2026").put("expense_id", "").put("type", "user_comments");
        ReportDetails activity = open(4, report("draft"), new JSONArray().put(comment));
        CreateReportTest.waitFor(() -> activity.mBinding.viewPager.getAdapter() != null);
        activity.mBinding.viewPager.setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment history = ((ZFViewPagerAdapter) activity.mBinding.viewPager.getAdapter()).getItem(3);
        RecyclerView list = history.requireView().findViewById(R.id.recyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    private static void confirmLatestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.primary_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theListRowOpensTheStoredReportThenItsExpensesFromTheServer() throws Exception {
        ReportDetails activity = open(4, "draft");
        assertEquals("Trip to Pune", activity.mBinding.badgeText.getText().toString());
        assertEquals("#ER-1", activity.mBinding.subtitleText.getText().toString());
        assertEquals("E1", activity.reportDetails.getExpenses().get(0).expenseId);
        assertEquals("€12.50", activity.mBinding.countText.getText().toString());
    }

    /** The organisation's custom button on reports (its meta's) asks first; confirmed, it runs on the server (196 on the report) and a table reply opens the table screen. */
    @Test
    public void aCustomButtonAsksThenRunsOnTheServer() throws Exception {
        JSONObject meta = MainScreenLaunch.meta();
        meta.getJSONObject("organization").put("custom_buttons", new JSONObject().put("expense_report", new JSONArray().put(new JSONObject()
                .put("custombutton_id", "CB1").put("entity_type", "expense_report").put("name", "Audit").put("action_type", "button"))));
        server.keep("/api/v3/135", meta.toString());
        server.replyWith("/api/v3/196/CB1", "{\"response\":{\"return_message\":{\"header_context\":[{\"value\":\"Item\"}],"
                + "\"data\":[{\"Item\":\"Hotel\"}]}}}");
        ReportDetails activity = open(4, "draft");
        activity.getWindow().getDecorView().findViewWithTag("CB1").performClick();
        assertNull(server.query("/api/v3/196/CB1"));
        confirmLatestDialog();
        CreateReportTest.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertTrue(server.query("/api/v3/196/CB1"), server.query("/api/v3/196/CB1").contains("entity_ids=R1"));
        assertEquals(CustomTableActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void submitOpensTheSubmissionWhichSendsTheReport() throws Exception {
        ReportDetails activity = open(4, "draft");
        assertEquals(activity.getString(R.string.submit), activity.mBinding.tabContentBinding.primaryMenuOption.getText().toString());
        activity.mBinding.tabContentBinding.primaryOptionView.performClick();
        Intent submission = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommonSubmissionActivity.class.getName(), submission.getComponent().getClassName());
        assertEquals("expense_report", submission.getStringExtra("entity"));
        assertEquals("R1", submission.getStringExtra("entity_id"));

        CommonSubmissionActivity screen = Robolectric.buildActivity(CommonSubmissionActivity.class, submission).setup().get();
        screen.mBinding.submitButton.performClick();
        CreateReportTest.waitFor(screen::isFinishing);
        assertNotNull(server.stored("/api/v3/64/R1"));
    }

    /** A user picked to notify on the submission goes to the server as a list of their email. */
    @Test
    public void aUserToNotifyGoesWithTheSubmissionAsAList() throws Exception {
        ReportDetails activity = open(4, "draft");
        activity.mBinding.tabContentBinding.primaryOptionView.performClick();
        Intent submission = shadowOf(activity).getNextStartedActivity();
        CommonSubmissionActivity screen = Robolectric.buildActivity(CommonSubmissionActivity.class, submission).setup().get();
        screen.mBinding.ccUsers.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SelectionBottomSheet sheet = (SelectionBottomSheet) screen.getSupportFragmentManager().findFragmentByTag("bottom_sheet_fragment");
        UserAutoCompleteObj picked = new UserAutoCompleteObj();
        picked.setId("U9");
        picked.setText("Ravi");
        picked.setEmail("ravi@example.com");
        java.util.HashMap<String, Object> picks = new java.util.HashMap<>();
        picks.put("user_autocomplete", new ArrayList<>(Arrays.asList(picked)));
        // As the sheet's user search reports the picks.
        sheet.onMultiSelectChanged(0, picks);
        screen.mBinding.submitButton.performClick();
        CreateReportTest.waitFor(screen::isFinishing);
        assertEquals("[\"ravi@example.com\"]", String.valueOf(new JSONObject(server.stored("/api/v3/64/R1")).optJSONArray("cc_mail_ids")));
    }

    @Test
    public void recallOfASubmittedReportIsSentOnceConfirmed() throws Exception {
        ReportDetails activity = open(4, "submitted");
        assertEquals(activity.getString(R.string.recall), activity.mBinding.tabContentBinding.primaryMenuOption.getText().toString());
        activity.mBinding.tabContentBinding.primaryOptionView.performClick();
        confirmLatestDialog();
        CreateReportTest.waitFor(() -> server.stored("/api/v3/50/R1") != null);
    }

    private ReportDetails openApproval() throws Exception {
        return openApproval(report("submitted"));
    }

    private ReportDetails openApproval(JSONObject report) throws Exception {
        ContentValues permissions = new ContentValues();
        permissions.put("companyID", "10");
        permissions.put("entity", "approvals");
        permissions.put("can_approve", 1);
        app.getContentResolver().insert(ContractUris.UserPermissionsContract.contentUri, permissions);
        ((AppDelegate) app).loadPermissions();
        return open(47, report);
    }

    @Test
    public void anApproverApprovesTheSubmittedReport() throws Exception {
        ReportDetails activity = openApproval();
        assertEquals(activity.getString(R.string.approve), activity.mBinding.tabContentBinding.primaryMenuOption.getText().toString());
        activity.mBinding.tabContentBinding.primaryOptionView.performClick();
        confirmLatestDialog();
        CreateReportTest.waitFor(activity::isFinishing);
        assertNotNull(server.stored("/api/v3/63/R1"));
    }

    /** Signed in with a private-relay address: approve warns of it first, and proceeding approves. */
    @Test
    public void aPrivateRelayApproverIsWarnedThenApproves() throws Exception {
        app.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).edit().putString("login_id", "x1@privaterelay.appleid.com").commit();
        ReportDetails activity = openApproval();
        activity.mBinding.tabContentBinding.primaryOptionView.performClick();
        Dialog warning = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) warning.findViewById(R.id.alert_warning_message)).getText().toString().contains("x1@privaterelay.appleid.com"));
        warning.findViewById(R.id.user_current_email_button).performClick();
        confirmLatestDialog();
        CreateReportTest.waitFor(activity::isFinishing);
        assertNotNull(server.stored("/api/v3/63/R1"));
    }

    /** A total above the approver's own limit: the approval goes on to their approver (approve and forward). */
    @Test
    public void anApproverOverTheirLimitApprovesAndForwards() throws Exception {
        user.put("approves_to_id", "U9").put("approval_amount_limit", 10);
        ReportDetails activity = openApproval();
        activity.mBinding.tabContentBinding.primaryOptionView.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.ze_common_approveandforward),
                ((TextView) dialog.findViewById(R.id.primary_button)).getText().toString());
        confirmLatestDialog();
        CreateReportTest.waitFor(activity::isFinishing);
        assertNotNull(server.stored("/api/v3/63/R1"));
    }

    /** Forward: the approver picked in the user search gets the report with the typed comment, which it needs. */
    @Test
    public void anApproverForwardsToAPickedUserWithAComment() throws Exception {
        ReportDetails activity = openApproval();
        assertEquals(activity.getString(R.string.forward), activity.mBinding.tabContentBinding.menuOptionRight.getText().toString());
        activity.mBinding.tabContentBinding.rightOptionView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SelectionBottomSheet sheet = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SelectionBottomSheet) {
                sheet = (SelectionBottomSheet) fragment;
            }
        }
        UserAutoCompleteObj picked = new UserAutoCompleteObj();
        picked.setId("U9");
        picked.setText("Ravi");
        picked.setEmail("ravi@example.com");
        // As the sheet's user search reports the pick.
        sheet.onItemSelected2(0, picked);
        Dialog forward = ShadowDialog.getLatestDialog();
        forward.findViewById(R.id.primary_button).performClick();
        assertTrue(forward.isShowing());
        ((EditText) forward.findViewById(R.id.description)).setText(" Above my limit ");
        forward.findViewById(R.id.primary_button).performClick();
        CreateReportTest.waitFor(() -> server.stored("/api/v3/63/R1") != null);
        assertTrue(server.query("/api/v3/63/R1"), server.query("/api/v3/63/R1").contains("&approver_id=U9&comments=Above my limit"));
    }

    /** The add button (shown while the user has unreported expenses) lists them; those picked there are added to the report (190). */
    @Test
    public void unreportedExpensesPickedFromTheListAreAddedToTheReport() throws Exception {
        unreported = 2;
        ReportDetails activity = open(4, "draft");
        assertEquals(View.VISIBLE, activity.mBinding.addFab.getVisibility());
        activity.mBinding.addFab.performClick();
        Intent list = shadowOf(activity).getNextStartedActivity();
        assertEquals(ListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("unrpt", list.getStringExtra("type"));
        // The list fetches the unreported expenses through the sync service; the user ticks two of three and saves.
        server.keep("/api/v1/expenses", "{\"expenses\":[" + ServerExpense.json("E7", "Cafe") + "," + ServerExpense.json("E9", "Hotel")
                + "," + ServerExpense.json("E8", "Taxi") + "],\"page_context\":{\"page\":1,\"per_page\":25,\"has_more_page\":false}}");
        ListActivity screen = Robolectric.buildActivity(ListActivity.class, list).setup().get();
        Intent fetch = shadowOf(app).getNextStartedService();
        assertEquals("Status.Unreported", fetch.getStringExtra("filter"));
        Robolectric.buildService(ZExpenseService.class, fetch).create().get().onHandleIntent(fetch);
        ListView rows = ((ExpenseListFragment) screen.getSupportFragmentManager().findFragmentById(R.id.list_container)).binding.listView;
        CreateReportTest.waitFor(() -> rows.getAdapter().getCount() == 3);
        for (String merchant : new String[] {"Cafe", "Taxi"}) {
            for (int i = 0; i < rows.getAdapter().getCount(); i++) {
                if (((String) rows.getAdapter().getItem(i)).startsWith(merchant)) {
                    rows.performItemClick(rows, i, i);
                }
            }
        }
        shadowOf(screen).clickMenuItem(R.id.save);
        assertTrue(screen.isFinishing());
        ArrayList<String> picked = new ArrayList<>(Arrays.asList("E7", "E8"));
        assertEquals(picked, shadowOf(screen).getResultIntent().getSerializableExtra("expenses"));
        shadowOf(activity).receiveResult(list, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        CreateReportTest.waitFor(() -> server.stored("/api/v3/expenses/190") != null);
        assertEquals("{\"report_id\":\"R1\"}", server.stored("/api/v3/expenses/190"));
        assertTrue(server.query("/api/v3/expenses/190"), server.query("/api/v3/expenses/190").contains("expense_ids=E7,E8"));
    }

    @Test
    public void anApproverRejectsWithAReasonThroughTheSyncService() throws Exception {
        ReportDetails activity = openApproval();
        activity.mBinding.tabContentBinding.leftOptionView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // No reason: the dialog stays and nothing is sent.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.reason)).setText("Missing receipts");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent reject = shadowOf(activity).getNextStartedService();
        assertEquals(ZExpenseService.class.getName(), reject.getComponent().getClassName());
        assertEquals(51, reject.getIntExtra("entity", 0));
        assertEquals("R1", reject.getStringExtra("entity_id"));

        Robolectric.buildService(ZExpenseService.class, reject).create().get().onHandleIntent(reject);
        assertNotNull(server.stored("/api/v1/expensereports/R1/reject"));
    }

    /** A submitted report's Share (with the share permission) lists the organisation's users; the one typed gets it. */
    @Test
    public void aSubmittedReportIsSharedWithATypedUser() throws Exception {
        JSONObject meta = MainScreenLaunch.meta();
        meta.getJSONObject("user").getJSONObject("permissions").getJSONObject("expense_report").put("can_share", true);
        server.keep("/api/v3/135", meta.toString());
        server.keep("/api/v3/82", "{\"users\":[{\"user_id\":\"U9\",\"name\":\"Ravi\",\"email\":\"ravi@example.com\"}]}");
        ReportDetails activity = open(4, "submitted");
        assertEquals(activity.getString(R.string.share), activity.mBinding.tabContentBinding.menuOptionRight.getText().toString());
        activity.mBinding.tabContentBinding.rightOptionView.performClick();
        CreateReportTest.waitFor(() -> activity.approverInput != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        activity.approverInput.setText("ravi@example.com");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent share = shadowOf(activity).getNextStartedService();
        assertEquals(43, share.getIntExtra("entity", 0));

        Robolectric.buildService(ZExpenseService.class, share).create().get().onHandleIntent(share);
        assertTrue(server.query("/api/v1/expensereports/R1/share"), server.query("/api/v1/expensereports/R1/share").contains("user_ids=U9,"));
    }

    /** Submitting with an unapplied advance offers it first: Apply lists it, and the one picked is applied to the report. */
    @Test
    public void anUnappliedAdvanceIsAppliedBeforeSubmitting() throws Exception {
        server.keep("/api/v3/135", MainScreenLaunch.metaWith("organization", "is_advance_enabled"));
        unappliedAdvances.put(new JSONObject().put("advance_payment_id", "A1").put("amount", "40").put("amount_formatted", "€40.00")
                .put("currency_code", "EUR").put("date_formatted", "01/12/2026"));
        ReportDetails activity = open(4, "draft");
        activity.mBinding.tabContentBinding.primaryOptionView.performClick();
        confirmLatestDialog();
        Intent list = shadowOf(activity).getNextStartedActivity();
        assertEquals(AdvancePaymentsListActivity.class.getName(), list.getComponent().getClassName());

        AdvancePaymentsListActivity screen = Robolectric.buildActivity(AdvancePaymentsListActivity.class, list).setup().get();
        screen.listView.performItemClick(screen.listView.getAdapter().getView(0, null, screen.listView), 0, 0);
        confirmLatestDialog();
        CreateReportTest.waitFor(screen::isFinishing);
        assertEquals("{\"advances\":[{\"advance_payment_id\":\"A1\",\"amount\":\"40\"}]}", server.stored("/api/v3/100/R1"));
        assertTrue(shadowOf(screen).getResultIntent().getBooleanExtra("isAdvancePaymentUpdated", false));
    }

    /** An approved report's Record Reimbursement opens the form on it; its save goes to the server through the sync service (52). */
    @Test
    public void anApprovedReportsReimbursementIsRecordedFromItsDetails() throws Exception {
        paidThroughAccounts = new JSONArray().put(new JSONObject().put("account_id", "A7").put("account_name", "Petty Cash")
                .put("currency_id", "1").put("currency_code", "EUR"));
        ReportDetails activity = openApprovedReport();
        assertEquals(activity.getString(R.string.record_reimbursement), activity.mBinding.tabContentBinding.primaryMenuOption.getText().toString());
        activity.mBinding.tabContentBinding.primaryOptionView.performClick();
        Intent form = shadowOf(activity).getNextStartedActivity();
        assertEquals(RecordReimbursement.class.getName(), form.getComponent().getClassName());

        RecordReimbursement screen = Robolectric.buildActivity(RecordReimbursement.class, form).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        screen.referenceEdit.setText("REF-7");
        shadowOf(screen).getOptionsMenu().findItem(R.id.save).getActionView().performClick();
        Intent reimburse = shadowOf(screen).getNextStartedService();
        assertEquals(52, reimburse.getIntExtra("entity", 0));
        Robolectric.buildService(ZExpenseService.class, reimburse).create().get().onHandleIntent(reimburse);
        JSONObject sent = new JSONObject(server.stored("/api/v1/expensereports/R1/reimburse"));
        assertEquals(12.5, sent.getDouble("amount"), 0);
        assertEquals("REF-7", sent.getString("reference_number"));
        assertEquals("A7", sent.getString("account_id"));
    }

    /** A finger's tap at the middle of the view, through the screen's window. */
    private static void tap(Activity activity, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        activity.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        activity.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** An approved report on the approver's list, the user allowed to record reimbursements (and the organisation's flags on). */
    private ReportDetails openApprovedReport(String... organizationFlags) throws Exception {
        JSONObject meta = new JSONObject(MainScreenLaunch.metaWith("organization", organizationFlags));
        meta.getJSONObject("user").getJSONObject("permissions").put("employee_reimbursement", new JSONObject().put("can_create", true));
        server.keep("/api/v3/135", meta.toString());
        return openApproval(report("approved").put("amount_to_be_reimbursed", 12.5).put("amount_to_be_reimbursed_formatted", "€12.50")
                .put("submitter_name", "Ann").put("advance_payments", new JSONArray()));
    }

    /** With payroll on, Record Reimbursement offers payroll or manual; payroll, once confirmed, is sent for the report (243). */
    @Test
    public void aReimbursementThroughPayrollIsPickedFromTheModesAndSent() throws Exception {
        ReportDetails activity = openApprovedReport("is_payroll_integ_enabled");
        activity.mBinding.tabContentBinding.primaryOptionView.performClick();
        ListView modes = activity.mBinding.searchBarBinding.dropdownList;
        assertEquals(activity.getString(R.string.manual_reimbursement), modes.getAdapter().getItem(1));
        modes.performItemClick(modes.getAdapter().getView(0, null, modes), 0, 0);
        confirmLatestDialog();
        CreateReportTest.waitFor(() -> server.stored("/api/v3/243/R1") != null);
        assertEquals(View.VISIBLE, activity.mBinding.tabContentBinding.headerActions.getVisibility());
    }

    /** View PDF (under More) lists the report templates from the server; the PDF is fetched with the one picked. */
    @Test
    public void theReportPdfIsFetchedWithTheTemplatePicked() throws Exception {
        server.keep("/api/v3/214", "{\"templates\":[{\"template_id\":\"T1\",\"template_name\":\"Standard\"},"
                + "{\"template_id\":\"T2\",\"template_name\":\"Detailed\"}]}");
        ReportDetails activity = openApprovedReport();
        tap(activity, activity.mBinding.tabContentBinding.menuOptionMore);
        activity.mBinding.tabContentBinding.menuOptionsHolderView.findViewWithTag(activity.getString(R.string.view_pdf)).performClick();
        ListView templates = activity.mBinding.searchBarBinding.dropdownList;
        CreateReportTest.waitFor(() -> templates.getAdapter() != null);
        assertEquals("Detailed", templates.getAdapter().getItem(1));
        templates.performItemClick(templates.getAdapter().getView(1, null, templates), 1, 1);
        CreateReportTest.waitFor(() -> server.query("/api/v3/41/R1") != null);
        assertTrue(server.query("/api/v3/41/R1"), server.query("/api/v3/41/R1").contains("template_id=T2"));
    }
}
