package app.mileage.ui;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import mileage.viewmodel.WorkHourViewModel;
import schedule.events.ScheduleEvent;
import u2.dh_2;

/**
 * Runs when the start-time picker is confirmed. Writes the picked time into the view model as
 * "HH:mm", closes the picker and clears focus, in that order.
 */
public final class StartTimeConfirmAction implements st.a_2 {
    public final dh_2 startTimePickerState;
    public final WorkHourViewModel viewModel;
    public final y2.l1_2 showStartTimePicker;
    public final o3.i_2 focusManager;

    public StartTimeConfirmAction(WorkHourViewModel workHourViewModel, o3.i_2 focusManager, dh_2 pickerState,
                                  y2.l1_2 mutableState) {
        this.startTimePickerState = pickerState;
        this.viewModel = workHourViewModel;
        this.showStartTimePicker = mutableState;
        this.focusManager = focusManager;
    }

    @Override
    public final Object a() {
        dh_2 startTimePickerState = this.startTimePickerState;
        y2.l1_2 showStartTimePicker = this.showStartTimePicker;
        o3.i_2 focusManager = this.focusManager;
        // Only hour and minute are overwritten. Date, seconds and milliseconds keep the current
        // values, and the formatter ignores them.
        Calendar calendar = Calendar.getInstance();
        // 11 = HOUR_OF_DAY, 12 = MINUTE
        calendar.set(11, startTimePickerState.c());
        calendar.set(12, startTimePickerState.d());
        // "HH" gives a 24-hour value, so 7 PM is sent as "19:00" and not "07:00".
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        ScheduleEvent.StartTimeChanged startTimeChanged = new ScheduleEvent.StartTimeChanged(simpleDateFormat.format(calendar.getTime()));
        viewModel.reduce(startTimeChanged);
        // The picker is hidden only after the event is reduced, so the dialog never closes without
        // the new time being recorded.
        showStartTimePicker.setValue(Boolean.FALSE);
        focusManager.n(false);
        return kotlin.Unit.INSTANCE;
    }
}
