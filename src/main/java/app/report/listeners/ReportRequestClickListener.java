/*
 * Sends a foreground, high-priority request about the current report when the bound view is
 * tapped. It first dismisses any dialog kept in the activity's errorDialog field, turns on
 * progress, then passes the report id, the stored reportId, the params map and the expensereports
 * path to the request sender's defaults helper.
 */
package app.report.listeners;

import activities.report.ReportDetails;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import api.ApiController;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

import model.ExpenseReport.ExpenseReportDetails;

import app.network2.RequestSender;

import requests.RequestOptions;

public final class ReportRequestClickListener implements View.OnClickListener {
    public final ReportDetails activity;
    public final String reportId;
    public final HashMap params;

    public ReportRequestClickListener(ReportDetails reportDetails, String str, HashMap hashMap) {
        this.activity = reportDetails;
        this.reportId = str;
        this.params = hashMap;
    }

    @Override
    public final void onClick(View view) {
        int i = ReportDetails.REQUEST_CODE;
        ReportDetails activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        HashMap params = this.params;
        AppCompatDialog errorDialog = activity.errorDialog;
        if (errorDialog != null) {
            errorDialog.dismiss();
        }
        activity.setProgressVisible(true);
        ApiController apiController = activity.getApiController();
        ExpenseReportDetails expenseReportDetails = activity.reportDetails;
        // Both ids go through String.valueOf, so a null report details object or a null reportId
        // is sent as the text "null" rather than failing.
        RequestSender.RequestDefaults.submitCreateWithDefaults(apiController, 161, String.valueOf(expenseReportDetails != null ? expenseReportDetails.getReport_id() : null), "&formatneeded=true", "FOREGROUND_REQUEST", RequestOptions.RequestPriority.HIGH, String.valueOf(this.reportId), params, "expensereports", 256);
    }
}
