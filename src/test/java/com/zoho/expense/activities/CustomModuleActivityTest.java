package com.zoho.expense.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;

import androidx.work.testing.WorkManagerTestInitHelper;

import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK;
import com.zoho.accounts.zohoaccounts.UserData;
import com.zoho.expense.R;
import com.zoho.expense.activities.common.submissionScreen.CommonSubmissionActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import app.customfields.CmRecordDetailsFragment;
import app.forms.CreateRecordFragment;
import appserver.AppServerStandIn;
import database.ContractUris;
import main.MainNavigationActivity;
import main.MainScreenLaunch;
import testsupport.ComposeScreen;

/**
 * A custom module's record opens as its list item opens it and is read from the server set in
 * ServicePrefs; the add button's form (the button of the module's list the drawer opens) loads the module's fields and sends a new record with its
 * table rows; the edit action's form sends the record to itself; under the approval flow its approver
 * approves it once confirmed, or rejects it with a reason (none: nothing is sent), and its creator submits a draft.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomModuleActivityTest {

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

    @Test
    public void aRecordOpensFromItsListItem() throws Exception {
        server.keep("/api/v3/cm_trips/R1", "{\"module_record\":{\"module_record_id\":\"R1\",\"module_api_name\":\"cm_trips\","
                + "\"record_name\":\"Berlin fair\",\"module_fields\":[]}}");
        Intent intent = new Intent(app, CustomModuleActivity.class).putExtra("record_id", "R1")
                .putExtra("record_name", "Berlin fair").putExtra("module_api_name", "cm_trips").putExtra("is_approval_enabled", false);
        CustomModuleActivity activity = Robolectric.buildActivity(CustomModuleActivity.class, intent).setup().get();
        CmRecordDetailsFragment details = (CmRecordDetailsFragment) activity.getSupportFragmentManager().findFragmentByTag("cm_details_fragment");
        waitFor(() -> details.presenter.getModuleRecord() != null);
        assertEquals("R1", details.presenter.getModuleRecord().getModule_record_id());
    }

    /** Opens the record form from the list's add button (no record) or the details' edit action (record R1). */
    private CreateRecordFragment openForm(String recordId, String editPage) throws Exception {
        server.keep(editPage, "{\"code\":0,\"module_record\":{\"module_name\":\"Trips\",\"module_fields\":["
                + "{\"api_name\":\"cf_place\",\"label\":\"Place\",\"data_type\":\"string\",\"is_active\":true,\"index\":1},"
                + "{\"api_name\":\"cf_legs\",\"label\":\"Legs\",\"data_type\":\"table\",\"is_active\":true,\"index\":2,"
                + "\"table_values\":[[{\"api_name\":\"cf_from\",\"data_type\":\"string\",\"value\":\"Munich\"}]]}]}}");
        Intent intent = recordId == null ? addButtonsIntent() : editActionsIntent();
        CustomModuleActivity activity = Robolectric.buildActivity(CustomModuleActivity.class, intent).setup().get();
        CreateRecordFragment form = (CreateRecordFragment) activity.getSupportFragmentManager().findFragmentByTag("cm_creation_fragment");
        waitFor(() -> form.customFieldsAdapter != null);
        ((EditText) form.binding.sectionOne.getChildAt(0).findViewById(R.id.value)).setText("Berlin");
        form.binding.toolbarBinding.toolbar.getMenu().performIdentifierAction(form.binding.toolbarBinding.toolbar.getMenu().getItem(0).getItemId(), 0);
        return form;
    }

    /** The intent the add button of the module's list starts, the list opened from the drawer (the organisation's web tab on cm_trips). */
    private Intent addButtonsIntent() throws Exception {
        org.json.JSONObject meta = MainScreenLaunch.meta();
        meta.getJSONObject("organization").put("webtabs", new org.json.JSONArray().put(new org.json.JSONObject()
                .put("tab_id", "W1").put("name", "Trips").put("order", 1).put("moduleName", "cm_trips")));
        server.keep("/api/v3/135", meta.toString());
        server.keep("/api/v1/customviews", "{\"entity_views\":{\"cm_trips\":{\"default_filters\":[{\"key\":\"All\",\"value\":\"Status.All\"}]}}}");
        server.keep("/api/v1/cm_trips", "{\"module_records\":[]}");
        MainNavigationActivity main = MainScreenLaunch.open();
        main.binding.navigationView.getMenu().performIdentifierAction(5000, 0);
        shadowOf(Looper.getMainLooper()).idle();
        View page = ((ViewGroup) main.getSupportFragmentManager().findFragmentByTag("custom_module_list").requireView()).getChildAt(0);
        waitFor(() -> {
            page.requestLayout();
            return ComposeScreen.find(page, "Add Item") != null;
        });
        SemanticsNode add = ComposeScreen.find(page, "Add Item");
        while (!add.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
            add = add.getParent();
        }
        add.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        return shadowOf(main).getNextStartedActivity();
    }

    /** The intent the edit action of record R1's details starts (the record opened as its list item opens it, no approval flow). */
    private Intent editActionsIntent() throws Exception {
        server.keep("/api/v3/cm_trips/R1", "{\"module_record\":{\"module_record_id\":\"R1\",\"module_api_name\":\"cm_trips\","
                + "\"record_name\":\"Berlin fair\",\"module_fields\":[]}}");
        Intent intent = new Intent(app, CustomModuleActivity.class).putExtra("record_id", "R1")
                .putExtra("record_name", "Berlin fair").putExtra("module_api_name", "cm_trips").putExtra("is_approval_enabled", false);
        CustomModuleActivity details = Robolectric.buildActivity(CustomModuleActivity.class, intent).setup().get();
        // without the approval flow edit is the first action, heading the details
        View edit = details.findViewById(R.id.primary_layout);
        waitFor(() -> edit.getVisibility() == View.VISIBLE);
        edit.performClick();
        return shadowOf(details).getNextStartedActivity();
    }

    @Test
    public void aNewRecordIsSentWithItsTableRows() throws Exception {
        openForm(null, "/api/v3/cm_trips/editpage/forclone");
        waitFor(() -> server.stored("/api/v3/cm_trips") != null);
        JSONObject sent = new JSONObject(server.stored("/api/v3/cm_trips"));
        assertEquals("Berlin", sent.getString("cf_place"));
        assertEquals("Munich", sent.getJSONObject("cf_legs").getJSONArray("table_values").getJSONObject(0).getString("cf_from"));
    }

    @Test
    public void anEditedRecordIsSentToItself() throws Exception {
        openForm("R1", "/api/v3/cm_trips/editpage");
        waitFor(() -> server.stored("/api/v3/cm_trips/R1").contains("cf_place"));
        assertEquals("Berlin", new JSONObject(server.stored("/api/v3/cm_trips/R1")).getString("cf_place"));
    }

    /** Record R1, created by U1, waits on the signed-in user U7; opened as the list item opens it under the approval flow. */
    private CustomModuleActivity openForApproval() throws Exception {
        return openUnderApprovalFlow("pending_approval", "U1");
    }

    /** Record R1 in this status, created by this user, opened by the signed-in user U7 under the approval flow. */
    private CustomModuleActivity openUnderApprovalFlow(String status, String creator) throws Exception {
        app.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).edit().putString("user_id", "U7").commit();
        server.keep("/api/v3/cm_trips/R1", "{\"module_record\":{\"module_record_id\":\"R1\",\"module_api_name\":\"cm_trips\","
                + "\"record_name\":\"Berlin fair\",\"module_fields\":[]},"
                + "\"module_record_hash\":{\"status\":\"" + status + "\",\"created_by_id\":\"" + creator + "\"}}");
        Intent intent = new Intent(app, CustomModuleActivity.class).putExtra("record_id", "R1")
                .putExtra("record_name", "Berlin fair").putExtra("module_api_name", "cm_trips").putExtra("is_approval_enabled", true);
        CustomModuleActivity activity = Robolectric.buildActivity(CustomModuleActivity.class, intent).setup().get();
        // the first action (approve) heads the details, the second (reject) beside it
        View approve = activity.findViewById(R.id.primary_layout);
        waitFor(() -> approve.getVisibility() == View.VISIBLE);
        return activity;
    }

    @Test
    public void anApproverApprovesTheRecordOnceConfirmed() throws Exception {
        CustomModuleActivity activity = openForApproval();
        activity.findViewById(R.id.primary_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.primary_button).performClick();
        // request 272 on the record, under its module's path (ApiController's prefix)
        waitFor(() -> server.stored("/api/v3/cm_trips/272/R1") != null);
    }

    @Test
    public void aRejectionGoesWithItsReasonAndNotWithoutOne() throws Exception {
        CustomModuleActivity activity = openForApproval();
        activity.findViewById(R.id.secondary_layout).performClick();
        // the reason's check joins the confirm button once the dialog shows
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText reason = dialog.findViewById(R.id.reason);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(server.stored("/api/v3/cm_trips/274/R1"));
        assertEquals(activity.getString(R.string.comment_empty_error), reason.getError().toString());
        assertTrue(dialog.isShowing());

        reason.setText("Over budget");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> server.stored("/api/v3/cm_trips/274/R1") != null);
        assertEquals("Over budget", new JSONObject(server.stored("/api/v3/cm_trips/274/R1")).getString("reason"));
    }

    /** Turned sideways, the record's screen is built again: its details show once, and its approve action still sends. */
    @Test
    public void aRecreatedRecordShowsOnceAndStillApproves() throws Exception {
        CustomModuleActivity first = openForApproval();
        CustomModuleActivity activity = Robolectric.buildActivity(CustomModuleActivity.class, first.getIntent()).setup().recreate().get();
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.container)).getChildCount());
        View approve = activity.findViewById(R.id.primary_layout);
        waitFor(() -> approve.getVisibility() == View.VISIBLE);
        approve.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.primary_button).performClick();
        waitFor(() -> server.stored("/api/v3/cm_trips/272/R1") != null);
    }

    /** Its creator's draft: the submit action opens the submission screen on the record, whose submit sends request 273 under the module's path. */
    @Test
    public void theCreatorSubmitsADraftRecordFromTheSubmissionScreen() throws Exception {
        CustomModuleActivity activity = openUnderApprovalFlow("draft", "U7");
        activity.findViewById(R.id.primary_layout).performClick();
        Intent submission = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommonSubmissionActivity.class.getName(), submission.getComponent().getClassName());
        assertEquals("cm_trips", submission.getStringExtra("entity"));
        CommonSubmissionActivity screen = Robolectric.buildActivity(CommonSubmissionActivity.class, submission).setup().get();
        screen.mBinding.submitButton.performClick();
        waitFor(screen::isFinishing);
        assertNotNull(server.stored("/api/v3/cm_trips/273/R1"));
    }
}
