/*
 * Supplies the composable body for the card scaffold destination. It pulls the card id, card name
 * and web-view action out of the back stack entry's arguments and passes them, with the shared
 * view model and nav controller, to the scaffold. Unlike most routes in this package, it does not
 * invoke a navigation callback before drawing.
 */
package app.cards.navigation;

import android.os.BaseBundle;

import androidx.navigation.NavBackStackEntry;

import app.card.ui.CardScreenKt;

import card.ui.state.CardViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.navigation.NavHostController;

import kotlin.jvm.functions.Function4;
import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;

public final class CardDetailRoute implements Function4 {
   public final CardViewModel $viewModel;
   public final NavHostController $navController;

   public CardDetailRoute(CardViewModel viewModel, NavHostController navController) {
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
      String webViewAction = null;
      String cardId;
      if (arguments != null) {
         cardId = arguments.getString("card_id");
      } else {
         cardId = null;
      }

      // The bundle is fetched again for each key, and each lookup handles a null bundle on its
      // own.
      BaseBundle nameArguments = backStackEntry.getArguments();
      String cardName;
      if (nameArguments != null) {
         cardName = nameArguments.getString("card_name");
      } else {
         cardName = null;
      }

      BaseBundle actionArguments = backStackEntry.getArguments();
      if (actionArguments != null) {
         webViewAction = actionArguments.getString("web_view_action");
      }

      // Every absent value becomes an empty string, so the scaffold never receives null. For
      // example, a bundle holding only card_id "42" yields name "", id "42" and action "".
      String nameOrEmpty = cardName == null ? "" : cardName;
      String idOrEmpty = cardId == null ? "" : cardId;
      String actionOrEmpty = webViewAction == null ? "" : webViewAction;
      CardScreenKt.CardScaffold(this.$viewModel, this.$navController, nameOrEmpty, idOrEmpty, actionOrEmpty, $composer, 72);

      return Unit.INSTANCE;
   }
}
