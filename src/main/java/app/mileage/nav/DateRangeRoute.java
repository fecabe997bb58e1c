/*
 * Supplies the composable body for a navigation destination that takes an optional date range. On
 * each call it reads the "from_date" and "to_date" string arguments from the back stack entry. It
 * hands them, with the stored NavHostController and the current date filter value from the
 * AppCoupler, to DateFilterComponents.DateFilterSection.
 */
package app.mileage.nav;

import android.os.BaseBundle;

import coupler.AppCoupler;

import app.datefilter.DateFilterComponents;

import kotlin.Unit;

import androidx.navigation.NavHostController;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

public final class DateRangeRoute implements Function4<AnimatedContentScope, NavBackStackEntry, Composer, Integer, Unit> {
    public final AppCoupler appCoupler;
    public final NavHostController navController;

    public DateRangeRoute(NavHostController navController, AppCoupler appCoupler) {
        this.navController = navController;
        this.appCoupler = appCoupler;
    }

    @Override
    public final Unit invoke(AnimatedContentScope scope, NavBackStackEntry backStackEntry, Composer composer, Integer changed) {
        Intrinsics.checkNotNullParameter(scope, "$this$composable");
        Intrinsics.checkNotNullParameter(backStackEntry, "it");
        BaseBundle bundle = backStackEntry.getArguments();
        // getArguments may return null when the entry carries no arguments, and getString returns
        // null for an absent key, so either missing date reaches the section as null.
        String string = bundle != null ? bundle.getString("from_date") : null;
        BaseBundle bundle2 = backStackEntry.getArguments();
        DateFilterComponents.DateFilterSection(this.navController, string, bundle2 != null ? bundle2.getString("to_date") : null, null, this.appCoupler.getDateFilterValue(), composer, 8);
        return Unit.INSTANCE;
    }
}
