/*
 * Closes the given alert dialog and then opens the user picker on the report details screen when
 * the bound view is tapped.
 */
package app.report.listeners;

import activities.report.ReportDetails;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import kotlin.jvm.internal.Intrinsics;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final ReportDetails activity;

    public DialogDismissClickListener(AlertDialog alertDialog, ReportDetails reportDetails) {
        this.dialog = alertDialog;
        this.activity = reportDetails;
    }

    @Override
    public final void onClick(View view) {
        int i = ReportDetails.REQUEST_CODE;
        AppCompatDialog alertDialog = this.dialog;
        Intrinsics.checkNotNullParameter(alertDialog, "$alertDialog");
        ReportDetails reportDetails = this.activity;
        Intrinsics.checkNotNullParameter(reportDetails, "this$0");
        // Both references are null-checked before this point, so a missing one throws before
        // either step; the dialog is dismissed before showUserPicker runs.
        alertDialog.dismiss();
        reportDetails.showUserPicker();
    }
}
