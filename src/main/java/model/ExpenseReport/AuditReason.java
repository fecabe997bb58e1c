/*
 * Pairs an audit id with the message to show for it. Both are plain mutable strings that are null
 * until set, and AuditInsight keeps a list of these.
 */
package model.ExpenseReport;

import java.io.Serializable;

public final class AuditReason implements Serializable {
    public static final int $stable = 8;
    private String auditID;
    private String displayMessage;

    public final String getAuditID() {
        return this.auditID;
    }

    public final String getDisplayMessage() {
        return this.displayMessage;
    }

    public final void setAuditID(String auditID) {
        this.auditID = auditID;
    }

    public final void setDisplayMessage(String displayMessage) {
        this.displayMessage = displayMessage;
    }
}
