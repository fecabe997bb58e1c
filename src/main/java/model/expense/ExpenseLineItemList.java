/*
 * Wraps a response whose data key holds an array of expense line items, mapped into an ArrayList
 * by Gson, alongside whatever ApiFailure carries.
 */
package model.expense;

import java.util.ArrayList;

import api.ApiFailure;

import com.google.gson.annotations.SerializedName;

public final class ExpenseLineItemList extends ApiFailure {
   public static final int $stable = 8;
   @SerializedName("data")
   private ArrayList<ExpenseLineItem> expenseLineItem;

   public final ArrayList<ExpenseLineItem> getExpenseLineItem() {
      return this.expenseLineItem;
   }

   public final void setExpenseLineItem(ArrayList<ExpenseLineItem> expenseLineItem) {
      this.expenseLineItem = expenseLineItem;
   }
}
