/*
 * Supplies the composable body for the schedule destination by calling
 * WorkHourScreens.ScheduleScreen with the stored NavHostController and AppCoupler; no route
 * arguments are read from the back stack entry, and the integer parameter of invoke is not used.
 */
package app.mileage.nav;

import coupler.AppCoupler;

import kotlin.Unit;

import androidx.navigation.NavHostController;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

import app.mileage.ui.WorkHourScreens;

public final class NoArgRoute implements Function4<AnimatedContentScope, NavBackStackEntry, Composer, Integer, Unit> {
    public final AppCoupler appCoupler;
    public final NavHostController navController;

    public NoArgRoute(NavHostController navController, AppCoupler appCoupler) {
        this.navController = navController;
        this.appCoupler = appCoupler;
    }

    @Override
    public final Unit invoke(AnimatedContentScope scope, NavBackStackEntry backStackEntry, Composer composer, Integer changed) {
        // Both checks throw on a null argument before any screen work starts.
        Intrinsics.checkNotNullParameter(scope, "$this$composable");
        Intrinsics.checkNotNullParameter(backStackEntry, "it");
        WorkHourScreens.ScheduleScreen(this.navController, this.appCoupler, null, composer, 8);
        return Unit.INSTANCE;
    }
}
