/*
 * Confirm handler for the end time picker. It reads the chosen hour and minute, formats them as a
 * 24-hour "HH:mm" string and sends that to WorkHourViewModel as an EndTimeChanged event. Then it
 * hides the picker through its shared visibility state and clears focus.
 */
package app.mileage.ui;

import androidx.compose.material3.TimePickerState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusManager;

import mileage.viewmodel.WorkHourViewModel;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import schedule.events.ScheduleEvent;

public final class EndTimeConfirmAction implements Function0 {
    public final TimePickerState endTimePickerState;
    public final WorkHourViewModel viewModel;
    public final MutableState showEndTimePicker;
    public final FocusManager focusManager;

    public EndTimeConfirmAction(WorkHourViewModel workHourViewModel, FocusManager focusManager, TimePickerState timePickerState, MutableState mutableState) {
        this.endTimePickerState = timePickerState;
        this.viewModel = workHourViewModel;
        this.showEndTimePicker = mutableState;
        this.focusManager = focusManager;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Intrinsics.checkNotNullParameter(this.endTimePickerState, "$endTimePickerState");
        Intrinsics.checkNotNullParameter(this.showEndTimePicker, "$showEndTimePicker");
        FocusManager focusManager = this.focusManager;
        Intrinsics.checkNotNullParameter(focusManager, "$focusManager");
        // Starts from the current date and time and overwrites only Calendar fields 11 and 12,
        // HOUR_OF_DAY and MINUTE; the date and seconds stay but the format drops them.
        Calendar calendar = Calendar.getInstance();
        calendar.set(11, this.endTimePickerState.getHour());
        calendar.set(12, this.endTimePickerState.getMinute());
        // HH runs 00 to 23 and mm is zero-padded, so hour 17 with minute 7 gives "17:07".
        DateFormat format = new SimpleDateFormat("HH:mm", Locale.getDefault());
        ScheduleEvent.EndTimeChanged endTimeChanged = new ScheduleEvent.EndTimeChanged(format.format(calendar.getTime()));
        this.viewModel.reduce(endTimeChanged);
        // The view model receives the value before the picker is hidden; clearFocus(false) then
        // releases focus without forcing it.
        this.showEndTimePicker.setValue(Boolean.FALSE);
        focusManager.clearFocus(false);
        return Unit.INSTANCE;
    }
}
