/*
 * Supplies the composable body for a destination that shows PermissionScreens.PermissionScreen,
 * passing it the stored NavHostController, AppCoupler and a boolean fixed when the route object is
 * built; the back stack entry is checked for null but no arguments are read from it.
 */
package app.mileage.nav;

import coupler.AppCoupler;

import kotlin.Unit;

import androidx.navigation.NavHostController;

import permissions.PermissionScreens;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

public final class EditableRoute implements Function4<AnimatedContentScope, NavBackStackEntry, Composer, Integer, Unit> {
    public final AppCoupler appCoupler;
    /**
     * Set once in the constructor and passed unchanged to the screen on every invocation, so a
     * different value needs a new route instance.
     */
    public final boolean enabled;
    public final NavHostController navController;

    public EditableRoute(NavHostController navController, AppCoupler appCoupler, boolean bl) {
        this.navController = navController;
        this.appCoupler = appCoupler;
        this.enabled = bl;
    }

    @Override
    public final Unit invoke(AnimatedContentScope scope, NavBackStackEntry backStackEntry, Composer composer, Integer changed) {
        Intrinsics.checkNotNullParameter(scope, "$this$composable");
        Intrinsics.checkNotNullParameter(backStackEntry, "it");
        PermissionScreens.PermissionScreen(this.navController, this.appCoupler, this.enabled, null, composer, 8);
        return Unit.INSTANCE;
    }
}
