/*
 * One click handler that serves two screens, picked by the integer given at construction. Mode 0
 * starts a camera capture for a receipt on CreateReport and then cancels a dialog; any other value
 * shows the expenses tied to a policy violation on ReportViolationsActivity. The activity and the
 * payload are cast to match the mode (a Dialog for 0, a PolicyViolations otherwise), so a
 * mismatched pairing throws ClassCastException only when the click happens.
 */
package app.report.listeners;

import activities.base.RootActivity;
import activities.report.CreateReport;
import activities.report.ReportViolationsActivity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;


import json.AppLogger;
import app.lock.LockActivityCallbacks;
import app.ui3.FileUtils;
import app.ui3.PasscodeReset;

import com.zoho.finance.common.BaseAppDelegate;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import model.settings.PolicyViolations;

public final class ReportActionClickListener implements View.OnClickListener {
    public final RootActivity activity;
    public final Object payload;
    /**
     * Chooses the branch in onClick: 0 means camera capture and any other value means violations;
     * it also fixes which types activity and payload must be.
     */
    public final int skipPaymentMode;

    public ReportActionClickListener(RootActivity rootActivity, Object obj, int mode) {
        this.skipPaymentMode = mode;
        this.activity = rootActivity;
        this.payload = obj;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.payload;
        RootActivity rootActivity = this.activity;
        switch (this.skipPaymentMode) {
            case 0:
                int defaultFlag = CreateReport.DEFAULT_FLAG;
                CreateReport createReport = (CreateReport) rootActivity;
                Intrinsics.checkNotNullParameter(createReport, "this$0");
                Dialog dialog = (Dialog) obj;
                // Creates a timestamp-named .jpg file in a Documents "Attachments" folder; the
                // returned pair gives the Uri the camera will write to and a path string, both
                // stored on the screen.
                Pair<Uri, String> createFileInDocuments = FileUtils.createFileInDocuments(FileUtils.INSTANCE, "Attachments", FileUtils.createTimestampedName("Attachments") + ".jpg", createReport, null, null, 48);
                Uri uri = (Uri) createFileInDocuments.getFirst();
                createReport.receiptPath = (String) createFileInDocuments.getSecond();
                createReport.receiptUri = uri;
                // The Uri goes in the "output" extra so the camera app writes the full image to
                // that file.
                Intent intent2 = new Intent("android.media.action.IMAGE_CAPTURE");
                intent2.putExtra("output", createReport.receiptUri);
                AppLogger appLogger2 = BaseAppDelegate.logger;
                // The lock check runs and both flags are set to true before
                // startActivityForResult, so they are already set when the camera activity comes
                // to the front.
                BaseAppDelegate.Companion.getInstance().checkAppLock();
                LockActivityCallbacks.activityChanged = true;
                PasscodeReset.isPasscodeReset = true;
                // The result returns to CreateReport under REQUEST_CAMERA_RECEIPT; the dialog is
                // cancelled only after the launch call.
                createReport.startActivityForResult(intent2, createReport.REQUEST_CAMERA_RECEIPT);
                dialog.cancel();
                return;
            default:
                int defaultTab = ReportViolationsActivity.DEFAULT_TAB;
                ReportViolationsActivity reportViolationsActivity = (ReportViolationsActivity) rootActivity;
                Intrinsics.checkNotNullParameter(reportViolationsActivity, "this$0");
                PolicyViolations policyViolations = (PolicyViolations) obj;
                String displayMessage = policyViolations.getDisplay_message();
                ArrayList<String> expenseIDs = policyViolations.getExpenseIDs();
                // A null expense-ID list throws here rather than reaching getExpensesByIds.
                Intrinsics.checkNotNull(expenseIDs);
                reportViolationsActivity.showExpenses(displayMessage, reportViolationsActivity.getExpensesByIds(expenseIDs));
                return;
        }
    }
}
