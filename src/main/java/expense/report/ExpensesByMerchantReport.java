/*
 * Serializable holder for one page of merchant totals, filled by ExpensesByMerchantParser.
 */
package expense.report;

import java.io.Serializable;
import java.util.ArrayList;

public final class ExpensesByMerchantReport implements Serializable {
   public ArrayList<MerchantExpense> merchants;
   public boolean hasMorePages;
   public String toDate;
   public String amountFormatted;
   public String fromDate;
   /**
    * Null when sum_columns has no expense_count.
    */
   public String expenseCount;
}
