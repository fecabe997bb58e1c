/*
 * Wraps the unreported-expenses summary, whose type is UnrepotedExpensesSummary. It has no setter
 * and is null if never filled.
 */
package model.dashboard;

import java.io.Serializable;

public final class ExpensesSummary implements Serializable {
    public static final int $stable = 0;
    private UnrepotedExpensesSummary unreported_expenses_summary;

    public final UnrepotedExpensesSummary getUnreported_expenses_summary() {
        return this.unreported_expenses_summary;
    }
}
