/*
 * Re-invokes CardUiKt.reimbursableLabel with the card details and flags captured at construction;
 * the composer argument is passed through, and the incoming flag value is unboxed but ignored.
 */
package app.card.ui;

import com.zoho.expense.expenseV2.ui.card.model.CardDetails;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CardContentWrapper implements Function2 {
   public final CardDetails $cardDetails;
   public final int $changed;

   public CardContentWrapper(CardDetails cardDetails, int changed) {
      this.$cardDetails = cardDetails;
      this.$changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      y2.j_2 composer = (y2.j_2)composerArg;
      ((Integer)changedArg).intValue();
      // The lowest bit is forced on before e_2.c: a stored value of 4 becomes 5, and 5 stays 5.
      int updatedFlags = com.google.android.material.internal.e_2.c($changed | 1);
      CardUiKt.reimbursableLabel($cardDetails, composer, updatedFlags);
      return Unit.INSTANCE;
   }
}
