/*
 * Supplies the composable body for a destination whose route string is fixed when the object is
 * built, not read from the back stack entry; invoke passes that string, the AppCoupler and the
 * NavHostController to MileageScreensKt.MileageScreen.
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

import app.mileage.ui.MileageScreensKt;

public final class RouteIdRoute implements Function4<AnimatedContentScope, NavBackStackEntry, Composer, Integer, Unit> {
    public final AppCoupler appCoupler;
    public final NavHostController navController;
    public final String route;

    /**
     * Takes the AppCoupler before the NavHostController, the opposite order from the other route
     * constructors here that take both, so callers must not swap them.
     */
    public RouteIdRoute(AppCoupler appCoupler, NavHostController navController, String str) {
        this.appCoupler = appCoupler;
        this.navController = navController;
        this.route = str;
    }

    @Override
    public final Unit invoke(AnimatedContentScope scope, NavBackStackEntry backStackEntry, Composer composer, Integer changed) {
        Intrinsics.checkNotNullParameter(scope, "$this$composable");
        Intrinsics.checkNotNullParameter(backStackEntry, "it");
        MileageScreensKt.MileageScreen(this.appCoupler, this.navController, this.route, null, composer, 64, 8);
        return Unit.INSTANCE;
    }
}
