/*
 * Wraps a DashboardSummaryObj alongside whatever ApiFailure holds. With no setter, the summary is
 * only read here.
 */
package model.dashboard;

import java.io.Serializable;

import api.ApiFailure;

public final class DashboardSummaryResponse extends ApiFailure implements Serializable {
    public static final int $stable = 0;
    private DashboardSummaryObj dashboard_summary;

    public final DashboardSummaryObj getDashboard_summary() {
        return this.dashboard_summary;
    }
}
