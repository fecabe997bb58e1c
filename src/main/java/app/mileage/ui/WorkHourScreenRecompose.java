package app.mileage.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavController;

import coupler.AppCoupler;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import mileage.viewmodel.WorkHourViewModel;

/** Recomposes WorkHourScreens.ScheduleScreen with the arguments it was drawn with. */
public final class WorkHourScreenRecompose implements Function2<Composer, Integer, Unit> {
    private final NavController navController;
    private final AppCoupler appCoupler;
    private final WorkHourViewModel viewModel;
    private final int changedFlags;

    public WorkHourScreenRecompose(NavController navController, AppCoupler appCoupler, WorkHourViewModel viewModel, int changedFlags) {
        this.navController = navController;
        this.appCoupler = appCoupler;
        this.viewModel = viewModel;
        this.changedFlags = changedFlags;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        WorkHourScreens.ScheduleScreen(navController, appCoupler, viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
