package app.mileage.ui;

import coupler.AppCoupler;
import mileage.viewmodel.WorkHourViewModel;

/**
 * Restart lambda that re-invokes the creation screen with the same arguments when its scope is
 * invalidated.
 */
public final class WorkScheduleScreenContent implements st.p_2 {
    public final androidx.navigation.e_2 navController;
    public final String title;
    public final AppCoupler appCoupler;
    public final WorkHourViewModel viewModel;

    public final int changed;

    public WorkScheduleScreenContent(androidx.navigation.e_2 navController2, String str, AppCoupler coupler, WorkHourViewModel workHourViewModel, int changedFlags) {
        this.navController = navController2;
        this.title = str;
        this.appCoupler = coupler;
        this.viewModel = workHourViewModel;
        this.changed = changedFlags;
    }

    @Override
    public final Object B(Object obj, Object obj2) {
        y2.j_2 composer = (y2.j_2) obj;
        AppCoupler coupler = this.appCoupler;
        // ORing in 1 marks the call as forced, so the restarted call does not skip on its stale
        // changed flags.
        WorkHourScreenKt.WorkHourCreationScreen(this.navController, this.title, coupler, this.viewModel, composer, com.google.android.material.internal.e_2.c(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
