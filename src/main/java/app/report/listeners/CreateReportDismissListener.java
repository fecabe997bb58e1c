/*
 * Click handler that, when tapped, asks the held CreateReport screen to open its file picker and
 * then cancels the held dialog.
 */
package app.report.listeners;

import activities.report.CreateReport;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class CreateReportDismissListener implements View.OnClickListener {
    public final CreateReport createReport;
    public final Dialog dialog;

    public CreateReportDismissListener(CreateReport createReport, Dialog dialog) {
        this.createReport = createReport;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int defaultFlag = CreateReport.DEFAULT_FLAG;
        CreateReport createReport = this.createReport;
        // Both held references are checked first, so a null screen or dialog throws a
        // NullPointerException before the picker opens or the dialog closes.
        Intrinsics.checkNotNullParameter(createReport, "this$0");
        Dialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        createReport.launchFilePicker();
        dialog.cancel();
    }
}
