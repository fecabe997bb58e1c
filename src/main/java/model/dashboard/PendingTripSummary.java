/*
 * Has the same shape as PendingReportSummary: one int pending count that reads 0 when unset.
 */
package model.dashboard;

import java.io.Serializable;

public final class PendingTripSummary implements Serializable {
    public static final int $stable = 0;
    private int pending_count;

    public final int getPending_count() {
        return this.pending_count;
    }
}
