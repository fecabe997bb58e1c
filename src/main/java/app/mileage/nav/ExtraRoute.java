/*
 * Wraps the stored NavHostController and AppCoupler in a Function4 that navigation can call as a
 * composable body. Each call validates the scope and entry, ignores the entry's arguments and the
 * integer parameter, and passes the composer straight through to the screen.
 */
package app.mileage.nav;

import coupler.AppCoupler;

import kotlin.Unit;

import androidx.navigation.NavHostController;

import mileage.ui.RalnoNiaScreenKt;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

/**
 * Destination with no arguments that shows RalnoNiaScreen from RalnoNiaScreenKt.
 */
public final class ExtraRoute implements Function4<AnimatedContentScope, NavBackStackEntry, Composer, Integer, Unit> {
    public final AppCoupler appCoupler;
    public final NavHostController navController;

    public ExtraRoute(NavHostController navController, AppCoupler appCoupler) {
        this.navController = navController;
        this.appCoupler = appCoupler;
    }

    @Override
    public final Unit invoke(AnimatedContentScope scope, NavBackStackEntry backStackEntry, Composer composer, Integer changed) {
        Intrinsics.checkNotNullParameter(scope, "$this$composable");
        Intrinsics.checkNotNullParameter(backStackEntry, "it");
        // RalnoNiaScreen takes the integer flag as its first argument and the composer last, the
        // reverse of most calls in these routes.
        RalnoNiaScreenKt.RalnoNiaScreen(8, this.navController, this.appCoupler, null, composer);
        return Unit.INSTANCE;
    }
}
