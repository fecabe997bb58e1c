/*
 * Wraps an ApprovalSummaryObj alongside whatever ApiFailure holds. It has no setter, so the
 * summary is only read.
 */
package model.dashboard;

import java.io.Serializable;

import api.ApiFailure;

public final class DashboardApprovalSummaryResponse extends ApiFailure implements Serializable {
    public static final int $stable = 0;
    private ApprovalSummaryObj approval_summary;

    public final ApprovalSummaryObj getApproval_summary() {
        return this.approval_summary;
    }
}
