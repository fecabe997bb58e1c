/*
 * Handles a pick from a dropdown list on the report details screen: it first calls
 * showDropdownSheet, then either opens a payroll reimbursement confirmation dialog or goes on to
 * record a reimbursement.
 */
package app.report.listeners;

import activities.report.ReportDetails;

import android.view.View;
import android.widget.AdapterView;


import com.zoho.expense.R;

import app.common.DialogHelper;
import kotlin.jvm.internal.Intrinsics;

public final class ReportDetailsItemClickListener implements AdapterView.OnItemClickListener {
    public final ReportDetails activity;

    public ReportDetailsItemClickListener(ReportDetails reportDetails) {
        this.activity = reportDetails;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        int i2 = ReportDetails.REQUEST_CODE;
        ReportDetails activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.showDropdownSheet();
        // Position 0 builds the dialog, keeps it in errorDialog so other handlers, such as the
        // report request click, can dismiss it, and shows it; every other position calls
        // showRecordReimbursement.
        if (i == 0) {
            (activity.errorDialog = DialogHelper.showDialog(activity, false, activity.getString(R.string.payroll_reimbursement), activity.getString(R.string.payroll_reimbursement_note), activity.getString(R.string.change_status), activity.getString(R.string.zohoinvoice_android_common_cancel), activity.onItemSelected, null, false, null, 896)).show();
        } else {
            activity.showRecordReimbursement();
        }
    }
}
