/*
 * Holds the unreported-expense count as a String and has no setter.
 */
package model.dashboard;

import java.io.Serializable;

public final class UnrepotedExpensesSummary implements Serializable {
    public static final int $stable = 0;
    private String count;

    public final String getCount() {
        return this.count;
    }
}
