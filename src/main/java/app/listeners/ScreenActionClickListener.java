/*
 * Dispatches a click to one of four handlers chosen by action id, casting the stored target for
 * each one. The report handler writes an empty report_id through the database helper and starts
 * the screen's service intent. The sync-failure handler opens a support email carrying either
 * pending-invitation or error details. The remaining two open receipt capture through the home
 * fragment, or set a selection type and build a bottom sheet. Every handler acts only on its
 * target's fields and methods.
 */
package app.listeners;

import activities.errorhandler.AppSyncFailureActivity;
import activities.report.ReportDetails;
import activities.user.CreateUserActivity;

import app.ui3.ZennonixTracker;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.camera3.MultipleAttachmentFragment;

import runtime.NullChecks;

import com.zoho.accounts.zohoaccounts.UserData;
import com.zoho.zennonix.ui.ZennonixWidget;
import com.zoho.expense.R;
import com.zoho.finance.common.BaseAppDelegate;
import com.zoho.finance.model.AttachmentDetails;

import app.common.ExpenseUtil;

import database.ExpenseDatabaseHelper;

import app.expense.list.ExpenseListFragment;

import java.util.ArrayList;
import java.util.HashMap;

import json.AppLogger;

import model.ExpenseReport.ExpenseReportDetails;


import presenter.ZiaAssistantFragment;

// Click listener that runs one of several screen actions, chosen by the action id.
public final class ScreenActionClickListener implements View.OnClickListener {
    public final int actionId;

    /**
     * Must be a CreateUserActivity for every id that is not 2, 5 or 6.
     */
    public final Object target;

    public ScreenActionClickListener(int actionId, Object target) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // The id picks both the handler and the cast of target; a mismatched target fails with
        // ClassCastException on click. Any id other than 2, 5 and 6 falls to the create user handler.
        switch (actionId) {
            case 2:
                initViews$lambda$2((AppSyncFailureActivity) target, v);
                break;
            case 5:
                initActions$lambda$7((ReportDetails) target, v);
                break;
            case 6:
                setActions$lambda$3((ZiaAssistantFragment) target, v);
                break;
            default:
                initializeViews$lambda$5((CreateUserActivity) target, v);
                break;
        }
    }

    /** @noinspection StaticMethodOnlyUsedInOneClass*/
    private static void initActions$lambda$7(ReportDetails this$0, View view) {
        int i = ReportDetails.DEFAULT_ACTION;
        NullChecks.checkParameter(this$0, "this$0");
        // Dismisses any open error dialog before the database write and service start.
        AlertDialog alertDialog = this$0.errorDialog;
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        ContentValues contentValues = new ContentValues();
        // The row is written with an empty report_id value.
        contentValues.put("report_id", "");
        ExpenseDatabaseHelper dbAccessor = this$0.getDbAccessor();
        ExpenseReportDetails expenseReportDetails = this$0.reportDetails;
        // Prefers the id from the loaded report details and falls back to the screen's reportId
        // field when the details or their id are null.
        String report_id = expenseReportDetails != null ? expenseReportDetails.getReport_id() : null;
        if (report_id == null) {
            report_id = this$0.reportId;
        }
        // Writes the values through the database helper, keyed by the id chosen above.
        ExpenseDatabaseHelper.upsertEntityDefault(dbAccessor, 249, report_id, contentValues, false, 16);
        this$0.getServiceIntent().putExtra("entity_id", this$0.reportId);
        this$0.getServiceIntent().putExtra("entity", 17);
        this$0.startService(this$0.getServiceIntent());
        // Progress is shown once the service has been started, and nothing in this method hides it
        // again.
        this$0.setProgressVisible(true);
    }

    /** @noinspection StaticMethodOnlyUsedInOneClass*/
    private static void initViews$lambda$2(AppSyncFailureActivity this$0, View view) {
        int i = AppSyncFailureActivity.DEFAULT_CODE;
        NullChecks.checkParameter(this$0, "this$0");
        // For a pending invitation, the event is tracked only when diagnostics are on, and the
        // email gets an empty error message and 0. Otherwise the error event is always tracked,
        // and the real error message and entity are passed.
        if (this$0.showPendingInvitation) {
            // Tracking failures are caught, so the support email still opens.
            try {
                AppLogger appLogger = BaseAppDelegate.logger;
                BaseAppDelegate baseAppDelegateInstanceAccess = BaseAppDelegate.InstanceAccess.getInstanceOrNull();
                if (baseAppDelegateInstanceAccess != null && baseAppDelegateInstanceAccess.diagnosticsEnabled) {
                    ZennonixTracker.trackEvent("email_support_from_pending_invite-CONTACT_SUPPORT", null);
                }
            } catch (Exception e2) {
                e2.getMessage();
                AppLogger appLogger2 = BaseAppDelegate.logger;
                BaseAppDelegate.InstanceAccess.getInstanceOrNull();
            }
            ExpenseUtil.sendFeedbackEmail(this$0, 0, true, "", 0, this$0.getString(R.string.from_invite_pending), "");
        } else {
            HashMap map = new HashMap<>();
            map.put("error_message", this$0.errorMessage);
            // The code is turned into text with String.valueOf, so an errorCode of 500 is sent as
            // "500".
            map.put("error_code", String.valueOf(this$0.errorCode));
            ZennonixTracker.trackEventWithProperties("email_support_from_sync_failure", "CONTACT_SUPPORT", map);
            ExpenseUtil.sendFeedbackEmail(this$0, 0, true, this$0.errorMessage, this$0.entity, this$0.getString(R.string.from_sync_failure), "");
        }
    }

    /** @noinspection StaticMethodOnlyUsedInOneClass*/
    private static void initializeViews$lambda$5(CreateUserActivity this$0, View view) {
        int i = CreateUserActivity.DEFAULT_VALUE;
        NullChecks.checkParameter(this$0, "this$0");
        // selectionType is set before setupBottomSheet, so the sheet is built for type 5.
        this$0.selectionType = 5;
        this$0.setupBottomSheet();
    }

    /** @noinspection StaticMethodOnlyUsedInOneClass*/
    private static void setActions$lambda$3(ZiaAssistantFragment this$0, View view) {
        NullChecks.checkParameter(this$0, "this$0");
        // Asks the home fragment to open receipt capture, passing true.
        this$0.getHomeFragment().openReceiptCapture(true);
    }
}
