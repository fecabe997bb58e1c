/*
 * Dialog button handler for the report details screen that takes no action of its own when
 * clicked.
 */
package app.report.listeners;

import activities.report.ReportDetails;

import android.content.DialogInterface;

public final class ReportDetailsDialogClickListener implements DialogInterface.OnClickListener {
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int i) {
        int i2 = ReportDetails.REQUEST_CODE;
    }
}
