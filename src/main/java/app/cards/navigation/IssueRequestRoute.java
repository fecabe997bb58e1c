/*
 * Supplies the composable body of the enrollment destination. It turns a string argument about
 * card creation into a boolean, runs the navigation callback, and draws the enrollment screen with
 * that flag and the nav controller.
 */
package app.cards.navigation;

import android.os.BaseBundle;

import androidx.navigation.NavBackStackEntry;

import app.card.ui.UserEnrollmentScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.navigation.NavHostController;

import kotlin.jvm.functions.Function4;
import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;

public final class IssueRequestRoute implements Function4 {
   public final Function0<Unit> $navHandler;
   public final NavHostController $navController;

   public IssueRequestRoute(Function0<Unit> navHandler, NavHostController navController) {
      this.$navHandler = navHandler;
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
      Object fromCardCreationValue;
      // The value is held as Object so that either the argument string or the Boolean.FALSE
      // fallback fits. The fallback applies when the bundle or the key is missing.
      if (arguments == null || (fromCardCreationValue = arguments.getString("from_zoho_card_creation")) == null) {
         fromCardCreationValue = Boolean.FALSE;
      }

      this.$navHandler.invoke();
      // Only the exact string "true" sets the flag. "TRUE", "1" and the Boolean.FALSE fallback,
      // which never equals a String, all give false.
      boolean fromCardCreation = fromCardCreationValue.equals("true");
      UserEnrollmentScreenKt.EnrollmentScreen(this.$navController, fromCardCreation, $composer, 8);

      return Unit.INSTANCE;
   }
}
