/*
 * Supplies the composable body for a destination identified by an optional "mileage_log_id"
 * argument, which invoke reads from the back stack entry and passes, with the stored
 * NavHostController and AppCoupler, to RalnoNiaComposables.f.
 */
package app.mileage.nav;

import android.os.BaseBundle;

import coupler.AppCoupler;

import kotlin.Unit;

import androidx.navigation.NavHostController;

import mileage.ui.RalnoNiaComposables;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

public final class RalnoNiaRoute implements Function4<AnimatedContentScope, NavBackStackEntry, Composer, Integer, Unit> {
    public final AppCoupler appCoupler;
    public final NavHostController navController;

    public RalnoNiaRoute(NavHostController navController, AppCoupler appCoupler) {
        this.navController = navController;
        this.appCoupler = appCoupler;
    }

    @Override
    public final Unit invoke(AnimatedContentScope scope, NavBackStackEntry backStackEntry, Composer composer, Integer changed) {
        Intrinsics.checkNotNullParameter(scope, "$this$composable");
        Intrinsics.checkNotNullParameter(backStackEntry, "it");
        BaseBundle bundle = backStackEntry.getArguments();
        // A missing arguments bundle or an absent key yields a null id rather than an exception;
        // the integer parameter of invoke is not forwarded, and a fixed flag is passed instead.
        RalnoNiaComposables.f(this.navController, bundle != null ? bundle.getString("mileage_log_id") : null, this.appCoupler, null, composer, 8);
        return Unit.INSTANCE;
    }
}
