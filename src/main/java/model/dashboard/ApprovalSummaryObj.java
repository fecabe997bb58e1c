/*
 * Groups pending-approval counts for reports, trips and advances. Advances use the same
 * PendingTripSummary type as trips, so both carry only a pending count, and none of the three
 * parts has a setter.
 */
package model.dashboard;

import java.io.Serializable;

public final class ApprovalSummaryObj implements Serializable {
    public static final int $stable = 0;
    private PendingTripSummary advance_summary;
    private PendingReportSummary report_summary;
    private PendingTripSummary trip_summary;

    public final PendingTripSummary getAdvance_summary() {
        return this.advance_summary;
    }

    public final PendingReportSummary getReport_summary() {
        return this.report_summary;
    }

    public final PendingTripSummary getTrip_summary() {
        return this.trip_summary;
    }
}
