/*
 * Content of the custom module list destination, invoked by the navigation host with the animation
 * scope, back stack entry, composer and change flags. It builds a CustomModule from the four
 * display values. It then wraps the navigation handler and back-press callback in thunks kept in
 * the composition. All of them go, with the NavHostController, to the UI-layer
 * CustomModuleListScreen.
 */
package app.customlist;

import customModule.CustomModule;


import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;

public final class CustomModuleComposable implements Function4 {
    public final String title;
    public final String subtitle;
    public final String description;
    public final boolean isEnabled;
    /**
     * Despite its name, this holds the NavHostController created by the outer screen and is handed
     * on unchanged.
     */
    public final NavHostController listState;
    public final Function0<Unit> navHandler;
    public final Function0<Unit> backPress;

    public CustomModuleComposable(
            String title,
            String subtitle,
            String description,
            boolean isEnabled,
            NavHostController listState,
            Function0<Unit> navHandler,
            Function0<Unit> backPress) {
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.isEnabled = isEnabled;
        this.listState = listState;
        this.navHandler = navHandler;
        this.backPress = backPress;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3, Object arg4) {
        AnimatedContentScope scope = (AnimatedContentScope) arg1;
        NavBackStackEntry entry = (NavBackStackEntry) arg2;
        Composer composer = (Composer) arg3;
        ((Number) arg4).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$composable");
        Intrinsics.checkNotNullParameter(entry, "it");
        // A new CustomModule is built on every invocation; unlike the thunks, it is not
        // remembered.
        CustomModule module = new CustomModule(title, subtitle, description, isEnabled);
        composer.startReplaceableGroup(1399036784);
        Function0<Unit> navHandler = this.navHandler;
        boolean navHandlerChanged = composer.changed(navHandler);
        Object remembered = composer.rememberedValue();
        // Marker for a slot that has not been remembered yet
        Object empty = Composer.Companion.getEmpty();
        // The thunk is rebuilt only when navHandler differs from the previous composition or the
        // slot is still empty. A stable handler therefore yields the same thunk instance across
        // recompositions.
        if (navHandlerChanged || remembered == empty) {
            Function0 thunk = new ActionThunk(0, navHandler);

            composer.updateRememberedValue((Object) thunk);
            remembered = thunk;
        }

        Function0 navHandlerAction = (Function0) remembered;
        // Each remembered value sits in its own replaceable group with a fixed key, and every
        // start must be closed by its end before the next group opens, so slot positions stay
        // aligned between compositions.
        composer.endReplaceableGroup();
        composer.startReplaceableGroup(1399037871);
        Function0<Unit> backPress = this.backPress;
        boolean backPressChanged = composer.changed(backPress);
        Object rememberedBack = composer.rememberedValue();
        if (backPressChanged || rememberedBack == empty) {
            rememberedBack = new BackPressThunk(backPress, 0);

            composer.updateRememberedValue(rememberedBack);
        }

        Function0 backPressAction = (Function0) rememberedBack;
        composer.endReplaceableGroup();
        app.customModule.ui.CustomModuleListScreenKt.CustomModuleListScreen(module, listState, navHandlerAction, backPressAction, composer, 64);
        return Unit.INSTANCE;
    }
}
