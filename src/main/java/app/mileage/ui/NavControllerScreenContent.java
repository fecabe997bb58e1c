/*
 * Restart callback that calls WorkHourScreens.ScheduleScreen again with the same navigation
 * controller, coupler and view model when Compose recomposes that scope. It reuses the change
 * flags captured at creation, with 1 ORed in and then passed through updateChangedFlags. The flags
 * value that Compose passes to invoke is read and ignored.
 */
package app.mileage.ui;

import kotlin.Unit;

import coupler.AppCoupler;

import kotlin.jvm.internal.Intrinsics;

import mileage.viewmodel.WorkHourViewModel;

public final class NavControllerScreenContent implements kotlin.jvm.functions.Function2 {
    public final androidx.navigation.NavController navController;
    public final coupler.AppCoupler appCoupler;
    public final mileage.viewmodel.WorkHourViewModel viewModel;
    public final int changed;

    public NavControllerScreenContent(androidx.navigation.NavController navController, coupler.AppCoupler appCoupler, mileage.viewmodel.WorkHourViewModel workHourViewModel, int i) {
        this.navController = navController;
        this.appCoupler = appCoupler;
        this.viewModel = workHourViewModel;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        androidx.navigation.NavController navController = this.navController;
        // navController and appCoupler fail at once if null. The view model is passed without a
        // check.
        Intrinsics.checkNotNullParameter(navController, "$navController");
        AppCoupler appCoupler = this.appCoupler;
        Intrinsics.checkNotNullParameter(appCoupler, "$appCoupler");
        WorkHourViewModel viewModel = this.viewModel;
        WorkHourScreens.ScheduleScreen(navController, appCoupler, viewModel, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
