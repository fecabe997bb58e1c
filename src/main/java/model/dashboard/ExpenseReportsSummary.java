/*
 * Gson model that extends ApiFailure and exposes the object under the JSON key reports_summary
 * through getReportsSummary.
 */
package model.dashboard;

import api.ApiFailure;

import com.google.gson.annotations.SerializedName;

public final class ExpenseReportsSummary extends ApiFailure {
    @SerializedName("reports_summary")
    public ReportsSummary reportsSummary;

    public final ReportsSummary getReportsSummary() {
        return this.reportsSummary;
    }
}
