/*
 * Restart callback that calls WorkHourScreens.ScheduleItem again for one schedule with its
 * navigation controller, swipe state and days formatter. It reuses the change flags captured when
 * the item was composed, with 1 ORed in. The flags value that Compose passes to invoke is read and
 * discarded.
 */
package app.mileage.ui;

import com.zoho.mileage_tracker_library.modules.workhour.data.model.WorkSchedules;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.gestures.AnchoredDraggableState;

public final class WorkScheduleItemContent implements functions.Function2 {
    public final com.zoho.mileage_tracker_library.modules.workhour.data.model.WorkSchedules schedule;
    public final androidx.navigation.e_2 navController;
    public final AnchoredDraggableState state;
    public final DaysSummaryFormatter formatter;
    public final int changed;

    public WorkScheduleItemContent(WorkSchedules workSchedules, androidx.navigation.e_2 navController, AnchoredDraggableState itemState, DaysSummaryFormatter daysSummaryFormatter, int i) {
        this.schedule = workSchedules;
        this.navController = navController;
        this.state = itemState;
        this.formatter = daysSummaryFormatter;
        this.changed = i;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        runtime.Composer composer = (runtime.Composer) obj;
        ((Number) obj2).intValue();
        WorkSchedules schedule = this.schedule;
        // schedule and state fail at once if null. navController and formatter are passed without
        // a check.
        Intrinsics.checkNotNullParameter(schedule, "$schedule");
        AnchoredDraggableState schedulesState = this.state;
        Intrinsics.checkNotNullParameter(schedulesState, "$state");
        WorkHourScreens.ScheduleItem(schedule, this.navController, schedulesState, this.formatter, composer, com.google.android.material.internal.e_2.c(this.changed | 1));
        return Unit.INSTANCE;
    }
}
