/*
 * Click handler that asks the card view model to refresh the card list and then goes to the card
 * list screen for this card. The route, and a path built from the card id, are handed to
 * navigateUnlessCurrent on the captured controller.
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

public final class CardDetailsNavigateAction implements Function0 {
   public final CardViewModel viewModel;
   public final androidx.navigation.NavController navController;
   public final CardDetails cardDetails;

   public CardDetailsNavigateAction(androidx.navigation.NavController navController, CardDetails cardDetails, CardViewModel viewModel) {
      this.viewModel = viewModel;
      this.navController = navController;
      this.cardDetails = cardDetails;
   }

   @Override
   public final Object invoke() {
      CardViewModel viewModel = this.viewModel;
      androidx.navigation.NavController navController = this.navController;
      // A null controller throws NullPointerException here, before the refresh event is sent.
      Intrinsics.checkNotNullParameter(navController, "$navController");
      viewModel.onEvent(new CardUpdateEffect.CardListRefresh());
      CardScreen screen = CardScreen.CardListScreen.instance;
      String route = screen.route;
      String cardId = this.cardDetails.getCardId();
      // A null card id becomes an empty path segment, so buildPath always gets exactly one
      // non-null value.
      String path = screen.buildPath(new String[]{cardId == null ? "" : cardId});
      CardNavigationKt.navigateUnlessCurrent(navController, route, path);
      return Unit.INSTANCE;
   }
}
