/*
 * Joins the expense side and the report side of the dashboard summary. Neither part has a setter,
 * and either is null if it was never filled.
 */
package model.dashboard;

import java.io.Serializable;

public final class DashboardSummaryObj implements Serializable {
    public static final int $stable = 0;
    private ExpensesSummary expenses_summary;
    private ReportsSummary reports_summary;

    public final ExpensesSummary getExpenses_summary() {
        return this.expenses_summary;
    }

    public final ReportsSummary getReports_summary() {
        return this.reports_summary;
    }
}
