/*
 * Supplies the composable body of a destination that shows the expense-matching screen. It ignores
 * the back stack entry's arguments, runs the navigation callback, and then draws the screen with
 * only the nav controller.
 */
package app.cards.navigation;

import androidx.navigation.NavBackStackEntry;

import app.card.ui.MatchExpenseWithTransactionScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.navigation.NavHostController;

import kotlin.jvm.functions.Function4;
import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;

public final class IssuingWebViewRoute implements Function4 {
   public final Function0<Unit> $navHandler;
   public final NavHostController $navController;

   public IssuingWebViewRoute(Function0<Unit> navHandler, NavHostController navController) {
      this.$navHandler = navHandler;
      this.$navController = navController;
   }

   @Override
   public final Object invoke(Object scope, Object entry, Object composer, Object changed) {
      AnimatedContentScope $this$composable = (AnimatedContentScope) scope;
      NavBackStackEntry it = (NavBackStackEntry) entry;
      Composer $composer = (Composer) composer;
      ((Number) changed).intValue();
      tt.l_2.g($this$composable, "$this$composable");
      tt.l_2.g(it, "it");

      // The callback runs on each composition, before the screen. No route arguments are read, so
      // none reach the screen.
      this.$navHandler.invoke();
      MatchExpenseWithTransactionScreenKt.MatchExpenseScreen(this.$navController, $composer, 8);

      return Unit.INSTANCE;
   }
}
