/*
 * Composable content that draws one DayChip for every day returned by DaysKt.getAllDays(). A chip
 * is marked selected when that day's enum name appears in the comma-separated work-days string of
 * the current schedule details. Every chip gets a WorkDayToggleHandler bound to the same view
 * model and UI state. The toggle therefore reports the change to the view model, and the chips
 * redraw from uiState on the next composition.
 */
package app.mileage.ui;

import com.zoho.mileage_tracker_library.modules.workhour.data.model.Days;
import com.zoho.mileage_tracker_library.modules.workhour.data.model.DaysKt;
import com.zoho.mileage_tracker_library.modules.workhour.data.model.WorkSchedules;

import app.compose.ComposerAliases;

import kotlin.Unit;
import kotlin.collections.ArraysKt;

import androidx.compose.runtime.MutableState;

import text.StringUtils2;

import mileage.viewmodel.AddWorkHourUiState;

import java.util.Collection;

public final class DayCheckboxesContent implements kotlin.jvm.functions.Function2 {
    public final MutableState uiState;
    public final mileage.viewmodel.WorkHourViewModel viewModel;

    public DayCheckboxesContent(mileage.viewmodel.WorkHourViewModel workHourViewModel, MutableState mutableState) {
        this.uiState = mutableState;
        this.viewModel = workHourViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ComposerAliases composer = new ComposerAliases((androidx.compose.runtime.Composer) obj);
        // When the change flags and the composer show that nothing needs redrawing, the body is
        // skipped and the composer jumps to the end of the group.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.r()) {
            composer.v();
        } else {
            for (Days days : DaysKt.getAllDays()) {
                String value = days.getValue();
                MutableState uiState = this.uiState;
                // Details are read again from uiState for every day. Null details or a null
                // work-days string leave that chip unselected.
                WorkSchedules details = ((AddWorkHourUiState) uiState.getValue()).details;
                boolean selected = false;
                if (details != null) {
                    String workDays = details.getWorkDays();
                    if (workDays != null) {
                        // Matching uses the enum name, not the label passed to DayChip. If
                        // workDays is "X,Y", only days whose name() equals "X" or "Y" exactly are
                        // selected, since contains compares with equals and is case-sensitive.
                        String[] parts = (String[]) ((Collection) StringUtils2.split(workDays, new String[]{","})).toArray(new String[0]);
                        if (parts != null) {
                            selected = ArraysKt.contains(parts, days.name());
                        }
                    }
                }
                DayChipKt.DayChip(value, selected, new WorkDayToggleHandler(this.viewModel, uiState), composer, 0);
            }
        }
        return Unit.INSTANCE;
    }
}
