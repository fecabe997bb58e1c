package app.cards.navigation;

import android.os.BaseBundle;

import androidx.navigation.NavBackStackEntry;

import app.card.ui.UserEnrollmentScreenKt;

import dt.u_2;

import f7.w_2;

import st.r_2;

/**
 * Destination body for user enrollment.
 */
public final class IssueRequestRoute implements r_2 {
   public final st.a_2<u_2> $navHandler;
   public final w_2 $navController;

   public IssueRequestRoute(st.a_2<u_2> navHandler, w_2 navController) {
      this.$navHandler = navHandler;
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
      Object fromCardCreationValue;
      // A missing bundle or key defaults to Boolean.FALSE, which never equals "true", so the flag
      // is false.
      if (arguments == null || (fromCardCreationValue = arguments.getString("from_zoho_card_creation")) == null) {
         fromCardCreationValue = Boolean.FALSE;
      }

      this.$navHandler.a();
      // Only the string "true" sets the flag; "TRUE" or "1" give false.
      boolean fromCardCreation = fromCardCreationValue.equals("true");
      UserEnrollmentScreenKt.EnrollmentScreen(this.$navController, fromCardCreation, $composer, 8);

      return u_2.a;
   }
}
