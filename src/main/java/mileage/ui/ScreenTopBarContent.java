/*
 * Stores the changed flags, nav controller, coupler and view model of one RalnoNiaScreen call and,
 * on invoke, calls RalnoNiaScreen again with them and the given composer.
 */
package mileage.ui;

import coupler.AppCoupler;
import app.ralnonia.RalnoNiaVM;

/**
 * Recomposition lambda for RalnoNiaScreen.
 */
public final class ScreenTopBarContent implements kotlin.jvm.functions.Function2 {
    public final androidx.navigation.NavController navController;
    public final AppCoupler appCoupler;
    public final RalnoNiaVM ralnoNiaVM;
    public final int changed;

    public ScreenTopBarContent(int changed, androidx.navigation.NavController navController, AppCoupler appCoupler, RalnoNiaVM ralnoNiaVM) {
        this.navController = navController;
        this.appCoupler = appCoupler;
        this.ralnoNiaVM = ralnoNiaVM;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
        ((Number) p1).intValue();
        AppCoupler appCoupler = this.appCoupler;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appCoupler, "$appCoupler");
        // changed | 1 passes through updateChangedFlags, so a stored 0 goes in as 1; only
        // appCoupler is null-checked beforehand.
        RalnoNiaScreenKt.RalnoNiaScreen(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.navController, appCoupler, this.ralnoNiaVM, composer);
        return kotlin.Unit.INSTANCE;
    }
}
