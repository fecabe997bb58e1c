package model.dashboard;

import java.io.Serializable;

import adapter.b_2;

public final class ReportsSummary implements Serializable {
    public static final int $stable = 0;
    @b_2("awaiting_approval")
    private AwaitingApproval awaitingApproval;
    @b_2("unsubmitted_reports")
    private UnsubmittedReports unsubmittedReports;

    public final AwaitingApproval getAwaitingApproval() {
        return this.awaitingApproval;
    }

    public final UnsubmittedReports getUnsubmittedReports() {
        return this.unsubmittedReports;
    }
}
