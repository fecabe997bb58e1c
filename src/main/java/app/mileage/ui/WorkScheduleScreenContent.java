/*
 * Calls WorkHourScreenKt.WorkHourCreationScreen again with the NavController, title, AppCoupler
 * and WorkHourViewModel captured at construction, so the composer can rerun that screen later with
 * the same arguments.
 */
package app.mileage.ui;

import kotlin.Unit;
import coupler.AppCoupler;
import mileage.viewmodel.WorkHourViewModel;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class WorkScheduleScreenContent implements Function2 {
    public final androidx.navigation.NavController navController;
    public final String title;
    public final AppCoupler appCoupler;
    public final WorkHourViewModel viewModel;

    public final int changed;

    public WorkScheduleScreenContent(androidx.navigation.NavController navController2, String str, AppCoupler coupler, WorkHourViewModel workHourViewModel, int changedFlags) {
        this.navController = navController2;
        this.title = str;
        this.appCoupler = coupler;
        this.viewModel = workHourViewModel;
        this.changed = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        AppCoupler coupler = this.appCoupler;
        // The second argument is ignored. As in CancelableDialogContent, the captured flags are
        // ORed with 1 and passed through updateChangedFlags instead of taking new flags from the
        // caller.
        WorkHourScreenKt.WorkHourCreationScreen(this.navController, this.title, coupler, this.viewModel, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
