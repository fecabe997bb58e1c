/*
 * Serializable per-merchant total built by ExpensesByMerchantParser.parseMerchant.
 */
package expense.report;

import java.io.Serializable;

public final class MerchantExpense implements Serializable {
   public String merchantName;
   public String amountFormatted;
   public String expenseCount;
}
