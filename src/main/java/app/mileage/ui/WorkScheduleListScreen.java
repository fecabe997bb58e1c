/*
 * Composable list row for one work schedule. It calls WorkHourScreens.ScheduleItem with the
 * schedule, the nav controller, the swipe state and a new DaysSummaryFormatter that turns the
 * schedule's day list into a label, and it skips that call when nothing changed.
 */
package app.mileage.ui;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavController;

import com.zoho.mileage_tracker_library.modules.workhour.data.model.WorkSchedules;

import app.ui.components.SwipeAnchor;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.gestures.AnchoredDraggableState;

import mileage.viewmodel.WorkHourViewModel;

public final class WorkScheduleListScreen implements Function2 {
    public final NavController navController;
    /**
     * Despite its name, this field holds the AnchoredDraggableState of the swipe anchors, not a
     * time picker state.
     */
    public final AnchoredDraggableState<SwipeAnchor> timePickerState;
    public final WorkHourViewModel viewModel;
    public final WorkSchedules workSchedules;

    public WorkScheduleListScreen(WorkSchedules workSchedules2, NavController navController2, AnchoredDraggableState<SwipeAnchor> pickerState, WorkHourViewModel workHourViewModel) {
        this.workSchedules = workSchedules2;
        this.navController = navController2;
        this.timePickerState = pickerState;
        this.viewModel = workHourViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        if ((intValue & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // A new DaysSummaryFormatter is created each time composition reaches this call; it
            // has no fields, so each new one behaves the same.
            WorkHourScreens.ScheduleItem(this.workSchedules, this.navController, this.timePickerState, new DaysSummaryFormatter(), composer, 3528);
        }
        return Unit.INSTANCE;
    }
}
