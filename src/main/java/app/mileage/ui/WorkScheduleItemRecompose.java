package app.mileage.ui;

import androidx.compose.foundation.gestures.AnchoredDraggableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavController;

import com.zoho.mileage_tracker_library.modules.workhour.data.model.WorkSchedules;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Recomposes WorkHourScreens.ScheduleItem with the arguments it was drawn with. */
public final class WorkScheduleItemRecompose implements Function2<Composer, Integer, Unit> {
    private final WorkSchedules workSchedules;
    private final NavController navController;
    private final AnchoredDraggableState state;
    private final Function2 daysFormatter;
    private final int changedFlags;

    public WorkScheduleItemRecompose(WorkSchedules workSchedules, NavController navController, AnchoredDraggableState state, Function2 daysFormatter, int changedFlags) {
        this.workSchedules = workSchedules;
        this.navController = navController;
        this.state = state;
        this.daysFormatter = daysFormatter;
        this.changedFlags = changedFlags;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        WorkHourScreens.ScheduleItem(workSchedules, navController, state, daysFormatter, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
