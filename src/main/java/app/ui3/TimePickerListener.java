/*
 * Time picker callback that writes the chosen time as two-digit hours and minutes into a text view
 * and reveals the clear button, skipping either view when it is null.
 */
package app.ui3;

import android.app.TimePickerDialog;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.TimePicker;

import kotlin.text.StringsKt;

public final class TimePickerListener implements TimePickerDialog.OnTimeSetListener {
    public final TextView timeView;
    public final ImageButton clearButton;

    public TimePickerListener(TextView timeView, ImageButton clearButton) {
        super();
        this.timeView = timeView;
        this.clearButton = clearButton;
    }

    @Override
    public final void onTimeSet(TimePicker picker, int hourOfDay, int minute) {
        // Both parts are padded to two digits, so hour 9 and minute 5 become "09:05" while hour 14
        // stays "14"; hourOfDay runs from 0 to 23.
        String hourOfDayString = StringsKt.padStart(String.valueOf(hourOfDay), 2, '0');
        String minuteString = StringsKt.padStart(String.valueOf(minute), 2, '0');
        if (timeView != null) {
            timeView.setText(hourOfDayString + ':' + minuteString);
        }
        if (clearButton != null) {
            clearButton.setVisibility(View.VISIBLE);
        }
    }
}
