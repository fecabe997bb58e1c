package app.cards.navigation;

import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavBackStackEntry;

import app.card.ui.IssueRequestVirtualCardScreenKt;

import dt.u_2;

import f7.w_2;

import st.r_2;

/**
 * Destination body for the virtual card issue request screen, which also needs the
 * FragmentManager.
 */
public final class EnrollmentRoute implements r_2 {
   public final st.a_2<u_2> $navHandler;
   public final FragmentManager $fragmentManager;
   public final w_2 $navController;

   public EnrollmentRoute(st.a_2<u_2> navHandler, FragmentManager fragmentManager, w_2 navController) {
      this.$navHandler = navHandler;
      this.$fragmentManager = fragmentManager;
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

      // The nav handler runs on every composition before the screen is drawn.
      this.$navHandler.a();
      IssueRequestVirtualCardScreenKt.IssueRequestVirtualCardScreen(this.$fragmentManager, this.$navController, $composer, 72);

      return u_2.a;
   }
}
