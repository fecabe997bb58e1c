/*
 * Supplies the composable body of the virtual card issue-request destination. It ignores the back
 * stack entry's arguments, runs the navigation callback, and then draws the issue-request screen
 * with the fragment manager and nav controller captured when the graph was built.
 */
package app.cards.navigation;

import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavBackStackEntry;

import app.card.ui.IssueRequestVirtualCardScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.navigation.NavHostController;

import kotlin.jvm.functions.Function4;
import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;

public final class EnrollmentRoute implements Function4 {
   public final Function0<Unit> $navHandler;
   public final FragmentManager $fragmentManager;
   public final NavHostController $navController;

   public EnrollmentRoute(Function0<Unit> navHandler, FragmentManager fragmentManager, NavHostController navController) {
      this.$navHandler = navHandler;
      this.$fragmentManager = fragmentManager;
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

      this.$navHandler.invoke();
      // This is the only route in the package that receives the FragmentManager that cardNavGraph
      // was given, and it hands that manager on unchanged.
      IssueRequestVirtualCardScreenKt.IssueRequestVirtualCardScreen(this.$fragmentManager, this.$navController, $composer, 72);

      return Unit.INSTANCE;
   }
}
