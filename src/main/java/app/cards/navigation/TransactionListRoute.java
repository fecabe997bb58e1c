package app.cards.navigation;

import android.os.BaseBundle;

import androidx.navigation.NavBackStackEntry;

import app.card.ui.CardTransactionListScreenKt;

import card.ui.state.CardViewModel;

import dt.u_2;

import f7.w_2;

import st.r_2;

/**
 * Destination body for a card's transaction list.
 */
public final class TransactionListRoute implements r_2 {
   public final st.a_2<u_2> $navHandler;
   public final CardViewModel $viewModel;
   public final w_2 $navController;

   public TransactionListRoute(st.a_2<u_2> navHandler, CardViewModel viewModel, w_2 navController) {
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
      String filter = null;
      String cardId = arguments != null ? arguments.getString("card_id") : null;

      BaseBundle connectedArguments = backStackEntry.a();
      // Only the exact string "true" marks a connected card; a missing value, null bundle or any
      // other text gives false.
      boolean isConnectedCard = tt.l_2.b(connectedArguments != null ? connectedArguments.getString("is_connected_card") : null, "true");
      BaseBundle filterArguments = backStackEntry.a();
      if (filterArguments != null) {
         // The filter is read under the key "Type.All,Status.All"; an absent value becomes "".
         filter = filterArguments.getString("Type.All,Status.All");
      }

      this.$navHandler.a();
      String filterOrEmpty = filter == null ? "" : filter;

      CardTransactionListScreenKt.CardTransactionScaffold(this.$viewModel, this.$navController, cardId, isConnectedCard, filterOrEmpty, $composer, 72);

      return u_2.a;
   }
}
