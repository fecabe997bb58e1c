/*
 * Supplies the composable body for the card details destination. Each time the nav host composes
 * this entry, it reads the "card_id" argument, runs the shared navigation callback, and then draws
 * the details screen with the shared view model and nav controller. The three fields are captured
 * once, when the graph is built, and are reused for every composition of the entry.
 */
package app.cards.navigation;

import android.os.BaseBundle;

import androidx.navigation.NavBackStackEntry;

import app.card.ui.CardScreensKt;

import card.ui.state.CardViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.navigation.NavHostController;

import kotlin.jvm.functions.Function4;
import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;

public final class CardActionsRoute implements Function4 {
   public final Function0<Unit> $navHandler;
   public final CardViewModel $viewModel;
   public final NavHostController $navController;

   public CardActionsRoute(Function0<Unit> navHandler, CardViewModel viewModel, NavHostController navController) {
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
      // A missing bundle or key leaves cardId null, and that null is handed on unchanged rather
      // than being turned into an empty string.
      String cardId = arguments != null ? arguments.getString("card_id") : null;

      // The callback fires on every composition of this entry, before the screen is drawn.
      this.$navHandler.invoke();
      CardScreensKt.showCardDetailsScreen(this.$viewModel, this.$navController, cardId, $composer, 72);

      return Unit.INSTANCE;
   }
}
