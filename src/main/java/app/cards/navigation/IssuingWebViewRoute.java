package app.cards.navigation;

import androidx.navigation.NavBackStackEntry;

import app.card.ui.MatchExpenseWithTransactionScreenKt;

import dt.u_2;

import f7.w_2;

import st.r_2;

/**
 * Destination body for the match-expense screen; it reads no arguments from the back stack entry.
 */
public final class IssuingWebViewRoute implements r_2 {
   public final st.a_2<u_2> $navHandler;
   public final w_2 $navController;

   public IssuingWebViewRoute(st.a_2<u_2> navHandler, w_2 navController) {
      this.$navHandler = navHandler;
      this.$navController = navController;
   }

   @Override
   public final Object u(Object scope, Object entry, Object composer, Object changed) {
      b2.r_2 $this$composable = (b2.r_2) scope;
      NavBackStackEntry it = (NavBackStackEntry) entry;
      y2.j_2 $composer = (y2.j_2) composer;
      ((Number) changed).intValue();
      tt.l_2.g($this$composable, "$this$composable");
      tt.l_2.g(it, "it");

      // The nav handler is invoked each time this destination composes.
      this.$navHandler.a();
      MatchExpenseWithTransactionScreenKt.MatchExpenseScreen(this.$navController, $composer, 8);

      return u_2.a;
   }
}
