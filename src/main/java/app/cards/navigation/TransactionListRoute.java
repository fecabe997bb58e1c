/*
 * Supplies the composable body of the card transaction list. It reads a card id, a connected-card
 * flag and a filter string from the back stack entry. It then runs the navigation callback and
 * draws the transaction scaffold with the shared view model and nav controller.
 */
package app.cards.navigation;

import android.os.BaseBundle;

import androidx.navigation.NavBackStackEntry;

import app.card.ui.CardTransactionListScreenKt;

import card.ui.state.CardViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.navigation.NavHostController;

import kotlin.jvm.functions.Function4;
import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;

public final class TransactionListRoute implements Function4 {
   public final Function0<Unit> $navHandler;
   public final CardViewModel $viewModel;
   public final NavHostController $navController;

   public TransactionListRoute(Function0<Unit> navHandler, CardViewModel viewModel, NavHostController navController) {
      this.$navHandler = navHandler;
      this.$viewModel = viewModel;
      this.$navController = navController;
   }

   @Override
   public final Object invoke(Object scope, Object entry, Object composer, Object changed) {
      AnimatedContentScope $this$composable = (AnimatedContentScope) scope;
      NavBackStackEntry backStackEntry = (NavBackStackEntry) entry;
      Composer $composer = (Composer) composer;
      ((Number) changed).intValue();
      tt.l_2.g($this$composable, "$this$composable");
      tt.l_2.g(backStackEntry, "backStackEntry");

      BaseBundle arguments = backStackEntry.getArguments();
      String filter = null;
      // The card id may stay null and is passed on as null; only the filter gets an empty-string
      // default.
      String cardId = arguments != null ? arguments.getString("card_id") : null;

      BaseBundle connectedArguments = backStackEntry.getArguments();
      // The flag is derived from the "is_connected_card" argument and the text "true"; with no
      // bundle, the first operand is null.
      boolean isConnectedCard = tt.l_2.b(connectedArguments != null ? connectedArguments.getString("is_connected_card") : null, "true");
      BaseBundle filterArguments = backStackEntry.getArguments();
      if (filterArguments != null) {
         // The filter is looked up under the key "Type.All,Status.All" exactly as written. A
         // missing bundle or key leaves it null until the empty default below.
         filter = filterArguments.getString("Type.All,Status.All");
      }

      this.$navHandler.invoke();
      String filterOrEmpty = filter == null ? "" : filter;

      CardTransactionListScreenKt.CardTransactionScaffold(this.$viewModel, this.$navController, cardId, isConnectedCard, filterOrEmpty, $composer, 72);

      return Unit.INSTANCE;
   }
}
