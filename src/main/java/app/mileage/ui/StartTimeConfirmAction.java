/*
 * Confirms a start time picked in a Material3 time picker. It formats the picker's hour and minute
 * as 24-hour text and sends that to WorkHourViewModel as a StartTimeChanged event. It then sets
 * the captured showStartTimePicker state to false and clears focus.
 */
package app.mileage.ui;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import mileage.viewmodel.WorkHourViewModel;
import schedule.events.ScheduleEvent;
import androidx.compose.material3.TimePickerState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusManager;

public final class StartTimeConfirmAction implements kotlin.jvm.functions.Function0 {
    public final TimePickerState startTimePickerState;
    public final WorkHourViewModel viewModel;
    public final MutableState showStartTimePicker;
    public final FocusManager focusManager;

    public StartTimeConfirmAction(WorkHourViewModel workHourViewModel, FocusManager focusManager, TimePickerState pickerState,
                                  MutableState mutableState) {
        this.startTimePickerState = pickerState;
        this.viewModel = workHourViewModel;
        this.showStartTimePicker = mutableState;
        this.focusManager = focusManager;
    }

    @Override
    public final Object invoke() {
        TimePickerState startTimePickerState = this.startTimePickerState;
        MutableState showStartTimePicker = this.showStartTimePicker;
        FocusManager focusManager = this.focusManager;
        Calendar calendar = Calendar.getInstance();
        // 11 = HOUR_OF_DAY, 12 = MINUTE
        calendar.set(11, startTimePickerState.getHour());
        calendar.set(12, startTimePickerState.getMinute());
        // HH gives 24-hour output, so hour 9 and minute 5 become "09:05", and hour 21 and minute
        // 30 become "21:30". Only hour and minute reach the text, so the date and seconds from
        // getInstance do not matter.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        ScheduleEvent.StartTimeChanged startTimeChanged = new ScheduleEvent.StartTimeChanged(simpleDateFormat.format(calendar.getTime()));
        viewModel.reduce(startTimeChanged);
        showStartTimePicker.setValue(Boolean.FALSE);
        focusManager.clearFocus(false);
        return kotlin.Unit.INSTANCE;
    }
}
