/*
 * Holds a view model, a second captured object and a $r8$classId, and on invoke runs the action
 * for that id. For id 0 it takes the org id from the AppCoupler in f$1 and passes it, with false,
 * to loadWorkSchedules on f$0, which must be a WorkHourViewModel. Every other id does nothing and
 * returns Unit.
 */
package app.mileage.ui;

import androidx.lifecycle.ViewModel;

import coupler.AppCoupler;
import mileage.viewmodel.WorkHourViewModel;

/**
 * Class id 0 reloads the work schedules.
 */
public final class ScheduleActionLambda implements kotlin.jvm.functions.Function0 {
    public final int $r8$classId;
    public final ViewModel f$0;
    public final Object f$1;

    public ScheduleActionLambda(ViewModel viewModel, Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = viewModel;
        this.f$1 = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                {
                    // With id 0, f$1 must be an AppCoupler, or the cast fails.
                    AppCoupler appCoupler = (AppCoupler) this.f$1;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appCoupler, "$appCoupler");
                    String orgId = appCoupler.getOrgId();
                    ((WorkHourViewModel) this.f$0).loadWorkSchedules(orgId, false);
                    return kotlin.Unit.INSTANCE;
                }
        }
        return kotlin.Unit.INSTANCE;
    }
}
