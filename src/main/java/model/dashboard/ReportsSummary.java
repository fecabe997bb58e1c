/*
 * Holds two report counts, awaiting approval and unsubmitted. Gson maps each from the key in its
 * annotation, and each wraps a count kept as a String.
 */
package model.dashboard;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class ReportsSummary implements Serializable {
    public static final int $stable = 0;
    @SerializedName("awaiting_approval")
    private AwaitingApproval awaitingApproval;
    @SerializedName("unsubmitted_reports")
    private UnsubmittedReports unsubmittedReports;

    public final AwaitingApproval getAwaitingApproval() {
        return this.awaitingApproval;
    }

    public final UnsubmittedReports getUnsubmittedReports() {
        return this.unsubmittedReports;
    }
}
