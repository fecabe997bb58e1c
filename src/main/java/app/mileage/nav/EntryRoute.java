/*
 * Supplies the composable body for the mileage logs destination: invoke checks its receiver scope
 * and back stack entry for null, then renders RalnoNiaScreenKt3.MileageLogsRoute with the stored
 * NavHostController, AppCoupler and UiCallbacks, reading no route arguments.
 */
package app.mileage.nav;

import app.mileage.ui2.UiCallbacks;

import coupler.AppCoupler;

import kotlin.Unit;

import androidx.navigation.NavHostController;

import mileage.ui.RalnoNiaScreenKt3;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

public final class EntryRoute implements Function4<AnimatedContentScope, NavBackStackEntry, Composer, Integer, Unit> {
    public final AppCoupler appCoupler;
    /**
     * Callbacks supplied at construction and handed to the screen as they are; this class never
     * calls them itself.
     */
    public final UiCallbacks callbacks;
    public final NavHostController navController;

    public EntryRoute(NavHostController navController, AppCoupler appCoupler, UiCallbacks uiCallbacks) {
        this.navController = navController;
        this.appCoupler = appCoupler;
        this.callbacks = uiCallbacks;
    }

    @Override
    public final Unit invoke(AnimatedContentScope scope, NavBackStackEntry backStackEntry, Composer composer, Integer changed) {
        // checkNotNullParameter throws as soon as either argument is null, before the screen is
        // composed.
        Intrinsics.checkNotNullParameter(scope, "$this$composable");
        Intrinsics.checkNotNullParameter(backStackEntry, "it");
        // The 8 is the change flag value passed through to the screen; default mask 4 lets the
        // screen take its own view model.
        RalnoNiaScreenKt3.MileageLogsRoute(this.navController, this.appCoupler, null, this.callbacks, composer, 8, 4);
        return Unit.INSTANCE;
    }
}
