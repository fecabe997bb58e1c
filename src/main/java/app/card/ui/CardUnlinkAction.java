/*
 * Click handler that requests a transaction list refresh, resets three view model state values to
 * null and then navigates to the card transaction screen. The path carries the card id, whether
 * the card is connected and a fixed unsubmitted status.
 */
package app.card.ui;

import card.ui.state.CardUpdateEffect;
import card.ui.state.CardViewModel;

import com.zoho.expense.expenseV2.ui.card.model.CardDetails;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.cards.navigation.CardNavigationKt;
import app.cards.navigation.CardScreen;

public final class CardUnlinkAction implements Function0 {
   public final CardViewModel viewModel;
   public final androidx.navigation.e_2 navController;
   public final CardDetails cardDetails;

   public CardUnlinkAction(androidx.navigation.e_2 navController, CardDetails cardDetails, CardViewModel viewModel) {
      this.viewModel = viewModel;
      this.navController = navController;
      this.cardDetails = cardDetails;
   }

   @Override
   public final Object invoke() {
      CardViewModel viewModel = this.viewModel;
      androidx.navigation.e_2 navController = this.navController;
      // A null controller throws NullPointerException here, before any event is sent or any state
      // changes.
      Intrinsics.checkNotNullParameter(navController, "$navController");
      viewModel.onEvent(new CardUpdateEffect.TransactionListRefresh(true));
      viewModel.updateState(null, null, null);
      CardScreen screen = CardScreen.CardTransactionScreen.instance;
      String route = screen.route;
      String cardId = this.cardDetails.getCardId();
      // areEqual tolerates null: source type "connected" gives "true", and any other value or null
      // gives "false"; a null card id becomes "".
      String path = screen.buildPath(new String[]{cardId == null ? "" : cardId, String.valueOf(Intrinsics.areEqual(this.cardDetails.getSourceType(), "connected")), "ExpenseStatus.Unsubmitted"});
      CardNavigationKt.navigateUnlessCurrent(navController, route, path);
      return Unit.INSTANCE;
   }
}
