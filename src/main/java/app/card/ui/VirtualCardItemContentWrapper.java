/*
 * Re-invokes CardUiKt.cardListItem for one virtual card, with the controller, item and view model
 * captured at construction and the composer given at call time. The captured flags get their
 * lowest bit set and pass through e_2.c. The incoming flag argument is unboxed and ignored.
 */
package app.card.ui;

import card.ui.state.CardViewModel;

import com.zoho.expense.expenseV2.ui.card.model.CardListItemDetails;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class VirtualCardItemContentWrapper implements Function2 {
   public final androidx.navigation.e_2 navController;
   public final CardListItemDetails virtualCardItem;
   public final CardViewModel viewModel;
   public final int changedFlags;

   public VirtualCardItemContentWrapper(androidx.navigation.e_2 navController, CardListItemDetails virtualCardItem, CardViewModel viewModel, int changedFlags) {
      this.navController = navController;
      this.virtualCardItem = virtualCardItem;
      this.viewModel = viewModel;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      y2.j_2 composer = (y2.j_2)composerArg;
      ((Integer)changedArg).intValue();
      androidx.navigation.e_2 navController = this.navController;
      // Each captured reference is null-checked in turn; the first null throws
      // NullPointerException, and the item is not drawn.
      Intrinsics.checkNotNullParameter(navController, "$navController");
      CardListItemDetails virtualCardItem = this.virtualCardItem;
      Intrinsics.checkNotNullParameter(virtualCardItem, "$virtualCardItem");
      CardViewModel viewModel = this.viewModel;
      Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
      // For example, stored flags of 0 become 1 before e_2.c, and 3 stays 3.
      CardUiKt.cardListItem(navController, virtualCardItem, viewModel, composer, com.google.android.material.internal.e_2.c(this.changedFlags | 1));
      return Unit.INSTANCE;
   }
}
