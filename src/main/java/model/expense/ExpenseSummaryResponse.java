/*
 * Response carrying an expense_summary object of receipt counts on top of ApiFailure's fields; the
 * getter returns null until that field is filled.
 */
package model.expense;

import java.io.Serializable;

import api.ApiFailure;

public final class ExpenseSummaryResponse extends ApiFailure implements Serializable {
   public static final int $stable = 0;
   private ExpenseSummaryObj expense_summary;

   public final ExpenseSummaryObj getExpense_summary() {
      return this.expense_summary;
   }
}
