package app.cards.navigation;

import android.os.BaseBundle;

import androidx.navigation.NavBackStackEntry;

import app.composables.DateRangeFilterKt;

import dt.u_2;

import f7.w_2;

import st.r_2;

/**
 * Destination body for the date range filter; from and to dates stay null when absent, unlike
 * other routes that substitute "".
 */
public final class DateRangeRoute implements r_2 {
   public final st.a_2<u_2> $navHandler;
   public final w_2 $navController;

   public DateRangeRoute(st.a_2<u_2> navHandler, w_2 navController) {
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

      // Runs before the arguments are read, on every composition.
      this.$navHandler.a();
      BaseBundle arguments = it.a();
      String from_date = arguments != null ? arguments.getString("from_date") : null;

      BaseBundle toArguments = it.a();
      String to_date = toArguments != null ? toArguments.getString("to_date") : null;

      // Dates are passed through as raw strings with no parsing or validation here.
      DateRangeFilterKt.DateRangeFilter(this.$navController, from_date, to_date, null, $composer, 8);

      return u_2.a;
   }
}
