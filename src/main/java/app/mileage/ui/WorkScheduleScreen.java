/*
 * Composable slot that draws an edit button for one work schedule, wiring it to a
 * WorkHourNavigateTask built from the context, schedule and nav controller.
 */
package app.mileage.ui;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavController;

import com.zoho.mileage_tracker_library.modules.workhour.data.model.WorkSchedules;

import app.ui.components.ActionComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WorkScheduleScreen implements Function2 {
    public final Context context;
    public final NavController navController;
    public final WorkSchedules workSchedules;

    /**
     * Parameters come as context, schedule, nav controller; the schedule and nav controller are
     * different types, so a wrong order fails to compile.
     */
    public WorkScheduleScreen(Context context, WorkSchedules workSchedules, NavController navController) {
        this.context = context;
        this.navController = navController;
        this.workSchedules = workSchedules;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Nothing changed since the last composition: skip this group.
        if ((intValue & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // A new WorkHourNavigateTask is built each time composition reaches this call, so it
            // always carries the context, schedule and nav controller held by this instance.
            ActionComposables.editButton(0, null, false, null, 0L, new WorkHourNavigateTask(this.context, this.workSchedules, this.navController), composer, 0, 31);
        }
        return Unit.INSTANCE;
    }
}
