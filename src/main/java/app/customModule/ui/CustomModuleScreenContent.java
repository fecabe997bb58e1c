/*
 * Replays a CustomModuleListScreen call using the module, the navigation controller and the two
 * callbacks captured at construction. Compose can then redraw the screen from this object alone.
 * Each captured value is null-checked before the call. The changed flags are taken from the stored
 * value, not from the argument passed to invoke.
 */
package app.customModule.ui;

import kotlin.jvm.internal.Intrinsics;

import customModule.CustomModule;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class CustomModuleScreenContent implements Function2 {
    public final CustomModule $customModule;
    public final Function0 $handleBackPressed;
    public final Function0 $handleNavDrawer;
    public final androidx.navigation.NavController $navController;
    public final int $$changed;

    /**
     * handleNavDrawer comes third and handleBackPressed fourth; both are Function0, so swapping
     * them at a call site compiles and silently swaps the drawer and back actions.
     */
    public CustomModuleScreenContent(CustomModule customModule, androidx.navigation.NavController navController, Function0 handleNavDrawer, Function0 handleBackPressed, int i) {
        this.$customModule = customModule;
        this.$navController = navController;
        this.$handleNavDrawer = handleNavDrawer;
        this.$handleBackPressed = handleBackPressed;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        CustomModule customModule = this.$customModule;
        // A null capture fails at these checks instead of inside the screen.
        Intrinsics.checkNotNullParameter(customModule, "$customModule");
        androidx.navigation.NavController navController = this.$navController;
        Intrinsics.checkNotNullParameter(navController, "$navController");
        Function0 handleNavDrawer = this.$handleNavDrawer;
        Intrinsics.checkNotNullParameter(handleNavDrawer, "$handleNavDrawer");
        Function0 handleBackPressed = this.$handleBackPressed;
        Intrinsics.checkNotNullParameter(handleBackPressed, "$handleBackPressed");

        // The stored mask has bit 1 forced on before updateChangedFlags, so a stored 6 becomes 7.
        CustomModuleListScreenKt.CustomModuleListScreen(customModule, navController, handleNavDrawer, handleBackPressed, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
