/*
 * Serializable holder for one page of category totals, filled field by field by
 * ExpensesByCategoryParser.
 */
package expense.report;

import java.io.Serializable;
import java.util.ArrayList;

import model.analytics.expense.ExpensesByCategory;

public final class ExpensesByCategoryReport implements Serializable {
   public ArrayList<ExpensesByCategory> categories;
   public boolean hasMorePages;
   public String toDate;
   public String amountFormatted;
   public String fromDate;
   /**
    * Stays null when sum_columns carries no expense_count.
    */
   public String expenseCount;
}
