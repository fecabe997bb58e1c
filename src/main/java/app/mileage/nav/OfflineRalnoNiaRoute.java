/*
 * Supplies the composable body for a destination keyed by two optional identifiers. invoke reads
 * "mileage_log_id" and "offline_mileage_log_id" from the back stack entry's arguments and passes
 * both, with the stored NavHostController, to RalnoNiaScreenKt2.RalnoNiaScreen. Unlike most routes
 * here it holds no AppCoupler.
 */
package app.mileage.nav;

import android.os.BaseBundle;

import kotlin.Unit;

import androidx.navigation.NavHostController;

import mileage.ui.RalnoNiaScreenKt2;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

public final class OfflineRalnoNiaRoute implements Function4<AnimatedContentScope, NavBackStackEntry, Composer, Integer, Unit> {
    public final NavHostController navController;

    public OfflineRalnoNiaRoute(NavHostController navController) {
        this.navController = navController;
    }

    @Override
    public final Unit invoke(AnimatedContentScope scope, NavBackStackEntry backStackEntry, Composer composer, Integer changed) {
        Intrinsics.checkNotNullParameter(scope, "$this$composable");
        Intrinsics.checkNotNullParameter(backStackEntry, "it");
        BaseBundle bundle = backStackEntry.getArguments();
        // Each read guards against a null arguments bundle on its own; with no bundle, or with an
        // absent key, the screen gets null for that id.
        String string = bundle != null ? bundle.getString("mileage_log_id") : null;
        BaseBundle bundle2 = backStackEntry.getArguments();
        RalnoNiaScreenKt2.RalnoNiaScreen(this.navController, string, bundle2 != null ? bundle2.getString("offline_mileage_log_id") : null, null, composer, 8);
        return Unit.INSTANCE;
    }
}
