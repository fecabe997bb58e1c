package model.dashboard;

import core.model.BaseModel;

import x0.e.d.d0.b;

/**
 * Holds the parsed "reports_summary" payload; the field stays null when the response lacks that
 * key.
 */
public final class ExpenseReportsSummary extends BaseModel {
    @b("reports_summary")
    public ReportsSummary reportsSummary;

    public final ReportsSummary getReportsSummary() {
        return this.reportsSummary;
    }
}
