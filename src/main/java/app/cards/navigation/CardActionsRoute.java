package app.cards.navigation;

import android.os.BaseBundle;

import androidx.navigation.NavBackStackEntry;

import app.card.ui.CardScreensKt;

import card.ui.state.CardViewModel;

import dt.u_2;

import f7.w_2;

import st.r_2;

/**
 * Destination body for the card details actions screen; card id may be null when the argument is
 * missing.
 */
public final class CardActionsRoute implements r_2 {
   public final st.a_2<u_2> $navHandler;
   public final CardViewModel $viewModel;
   public final w_2 $navController;

   public CardActionsRoute(st.a_2<u_2> navHandler, CardViewModel viewModel, w_2 navController) {
      this.$navHandler = navHandler;
      this.$viewModel = viewModel;
      this.$navController = navController;
   }

   @Override
   public final Object u(Object scope, Object entry, Object composer, Object changed) {
      b2.r_2 $this$composable = (b2.r_2) scope;
      NavBackStackEntry backStackEntry = (NavBackStackEntry) entry;
      y2.j_2 $composer = (y2.j_2) composer;
      ((Number) changed).intValue();
      tt.l_2.g($this$composable, "$this$composable");
      tt.l_2.g(backStackEntry, "backStackEntry");

      BaseBundle arguments = backStackEntry.a();
      String cardId = arguments != null ? arguments.getString("card_id") : null;

      // Invoked on every composition, after reading arguments and before drawing.
      this.$navHandler.a();
      CardScreensKt.showCardDetailsScreen(this.$viewModel, this.$navController, cardId, $composer, 72);

      return u_2.a;
   }
}
