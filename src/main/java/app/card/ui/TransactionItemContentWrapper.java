/*
 * Re-invokes CardTransactionListScreenKt.TransactionListItem with every value captured at
 * construction, supplying only the composer at call time. The dialogFlags value goes through e_2.c
 * with its lowest bit set, while changedFlags is forwarded as it is. The incoming flag argument is
 * cast to Integer, but its value is not used.
 */
package app.card.ui;

import card.ui.state.CardViewModel;

import com.zoho.expense.expenseV2.ui.card.model.CardTransactionListItemDetails;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class TransactionItemContentWrapper implements Function2 {
   public final CardViewModel viewModel;
   public final CardTransactionListItemDetails transaction;
   public final androidx.navigation.e_2 navController;
   /**
    * Null-checked at each invocation along with the navigation controller; if either is null,
    * NullPointerException is thrown before the item is drawn.
    */
   public final Function0 onItemClick;
   public final b0.k_2 launcher;
   public final String restoreNote;
   public final boolean isRestoring;
   public final boolean isSelected;
   /**
    * Only this value gets its lowest bit forced on before e_2.c (for example, 6 becomes 7), and
    * the result is the first flag argument of TransactionListItem.
    */
   public final int dialogFlags;
   /**
    * Forwarded unchanged as the last argument.
    */
   public final int changedFlags;

   public TransactionItemContentWrapper(CardViewModel viewModel, CardTransactionListItemDetails transaction, androidx.navigation.e_2 navController, Function0 onItemClick, b0.k_2 launcher, String restoreNote, boolean isRestoring, boolean isSelected, int dialogFlags, int changedFlags) {
      this.viewModel = viewModel;
      this.transaction = transaction;
      this.navController = navController;
      this.onItemClick = onItemClick;
      this.launcher = launcher;
      this.restoreNote = restoreNote;
      this.isRestoring = isRestoring;
      this.isSelected = isSelected;
      this.dialogFlags = dialogFlags;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      y2.j_2 composer = (y2.j_2)composerArg;
      ((Integer)changedArg).getClass();
      CardViewModel viewModel = this.viewModel;
      CardTransactionListItemDetails transaction = this.transaction;
      androidx.navigation.e_2 navController = this.navController;
      Intrinsics.checkNotNullParameter(navController, "$navController");
      Function0 onItemClick = this.onItemClick;
      Intrinsics.checkNotNullParameter(onItemClick, "$onItemClick");
      int updatedFlags = com.google.android.material.internal.e_2.c(this.dialogFlags | 1);
      boolean isSelected = this.isSelected;
      int changedFlags = this.changedFlags;
      CardTransactionListScreenKt.TransactionListItem(viewModel, transaction, navController, onItemClick, this.launcher, this.restoreNote, this.isRestoring, isSelected, composer, updatedFlags, changedFlags);
      return Unit.INSTANCE;
   }
}
