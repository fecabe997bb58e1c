/*
 * Supplies the composable body of the date range filter destination. It runs the navigation
 * callback and reads the optional "from_date" and "to_date" arguments. It then looks up the user's
 * date format in shared preferences and draws the filter section with the nav controller.
 */
package app.cards.navigation;

import android.os.BaseBundle;

import androidx.navigation.NavBackStackEntry;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.datefilter.DateFilterComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.navigation.NavHostController;

import kotlin.jvm.functions.Function4;
import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;

public final class DateRangeRoute implements Function4 {
   public final Function0<Unit> $navHandler;
   public final NavHostController $navController;

   public DateRangeRoute(Function0<Unit> navHandler, NavHostController navController) {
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

      // The callback runs before any argument is read.
      this.$navHandler.invoke();
      BaseBundle arguments = it.getArguments();
      // Each bound is null when the bundle or its key is missing, and that null is handed on as
      // is.
      String from_date = arguments != null ? arguments.getString("from_date") : null;

      BaseBundle toArguments = it.getArguments();
      String to_date = toArguments != null ? toArguments.getString("to_date") : null;

      // Dates are passed through as raw strings with no parsing or validation here.
      // The range shows in the user's date format and goes back as yyyy-MM-dd.
      Context context = (Context) $composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
      // The format is read on each composition from the private "ServicePrefs" file. When the key
      // is absent, it falls back to "MM/dd/yyyy".
      String dateFormat = context.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).getString("date_format", "MM/dd/yyyy");
      DateFilterComponents.DateFilterSection(this.$navController, from_date, to_date, null, dateFormat, $composer, 8);

      return Unit.INSTANCE;
   }
}
