/*
 * Carries a list of ExpensesByCategory rows alongside whatever ApiFailure holds. There is no
 * setter, so the list is only read here.
 */
package model.analytics.expense;

import java.util.ArrayList;

import api.ApiFailure;

public final class ExpensesByCategoryAnalytics extends ApiFailure {
    public static final int $stable = 8;
    private ArrayList<ExpensesByCategory> expenses;

    public final ArrayList<ExpensesByCategory> getExpenses() {
        return this.expenses;
    }
}
