/*
 * Carries a list of ExpenseReportDetails alongside whatever ApiFailure holds. There is no setter,
 * so the list is only ever read here.
 */
package model.ExpenseReport;

import java.io.Serializable;
import java.util.ArrayList;

import api.ApiFailure;

public final class ExpenseReportList extends ApiFailure implements Serializable {
    public static final int $stable = 8;
    private ArrayList<ExpenseReportDetails> expense_reports;

    public final ArrayList<ExpenseReportDetails> getExpense_reports() {
        return this.expense_reports;
    }
}
