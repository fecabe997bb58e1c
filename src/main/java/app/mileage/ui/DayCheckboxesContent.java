package app.mileage.ui;

import com.zoho.mileage_tracker_library.modules.workhour.data.model.Days;
import com.zoho.mileage_tracker_library.modules.workhour.data.model.DaysKt;
import com.zoho.mileage_tracker_library.modules.workhour.data.model.WorkSchedules;

import app.collections.ArrayUtils;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;

import styles.DayChipOptions;

import text.StringUtils2;

import mileage.viewmodel.AddWorkHourUiState;

import java.util.Collection;

/**
 * Renders one chip per day from getAllDays. A chip is selected when the name of that day appears
 * in the comma-separated workDays.
 */
public final class DayCheckboxesContent implements functions.Function2 {
    public final runtime.MutableState uiState;
    public final mileage.viewmodel.WorkHourViewModel viewModel;

    public DayCheckboxesContent(mileage.viewmodel.WorkHourViewModel workHourViewModel, runtime.MutableState mutableState) {
        this.uiState = mutableState;
        this.viewModel = workHourViewModel;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        runtime.Composer composer = (runtime.Composer) obj;
        if ((((Number) obj2).intValue() & 11) == 2 && composer.r()) {
            composer.v();
        } else {
            for (Days days : DaysKt.getAllDays()) {
                String value = days.getValue();
                MutableState uiState = this.uiState;
                WorkSchedules details = ((AddWorkHourUiState) uiState.getValue()).details;
                boolean selected = false;
                if (details != null) {
                    String workDays = details.getWorkDays();
                    if (workDays != null) {
                        // Matching is exact on the enum name, with case kept and no trimming. Null
                        // details or null workDays leave every chip unselected.
                        String[] parts = (String[]) ((Collection) StringUtils2.split(workDays, new String[]{","})).toArray(new String[0]);
                        if (parts != null) {
                            selected = ArrayUtils.contains(parts, days.name());
                        }
                    }
                }
                // Each chip gets its own toggle handler. Each handler reads the UI state again
                // when clicked, not the state seen here.
                DayChipKt.DayChip(value, selected, new WorkDayToggleHandler(this.viewModel, uiState), new DayChipOptions(null, 15), composer, 4096);
            }
        }
        return Unit.INSTANCE;
    }
}
