/*
 * Composable slot that draws a delete button for one work schedule. The button's action is a
 * ClassificationRuleSaveTask built from the context, view model, schedule and the alert dialog's
 * visibility state.
 */
package app.mileage.ui;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.zoho.mileage_tracker_library.modules.workhour.data.model.WorkSchedules;

import app.ui.components.ActionComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import mileage.viewmodel.WorkHourViewModel;

public final class WorkScheduleDialogContent implements Function2 {
    public final Context context;
    public final MutableState<Boolean> showAlertDialog;
    public final WorkHourViewModel viewModel;
    public final WorkSchedules workSchedules;

    public WorkScheduleDialogContent(Context context2, WorkHourViewModel workHourViewModel, WorkSchedules workSchedules2, MutableState<Boolean> mutableState) {
        this.context = context2;
        this.viewModel = workHourViewModel;
        this.workSchedules = workSchedules2;
        this.showAlertDialog = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // The button is skipped only when the changed flags AND 11 equal 2 and the composer can
        // skip, as with flags 2; flags such as 3 or 10 give 3 and 10, so the button is drawn
        // again.
        if ((intValue & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ActionComposables.deleteButton(0, null, false, null, new ClassificationRuleSaveTask(this.context, this.viewModel, this.workSchedules, this.showAlertDialog), composer, 0, 15);
        }
        return Unit.INSTANCE;
    }
}
