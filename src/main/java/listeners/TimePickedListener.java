/*
 * Writes a picked time into a text view as hour:minute and shows the field's clear button.
 */
package listeners;

import android.app.TimePickerDialog;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.TimePicker;

import text.StringUtils2;

public final class TimePickedListener implements TimePickerDialog.OnTimeSetListener {
    public final TextView timeTextView;
    public final ImageButton clearButton;

    public TimePickedListener(TextView timeTextView, ImageButton clearButton) {
        this.timeTextView = timeTextView;
        this.clearButton = clearButton;
    }

    @Override
    public final void onTimeSet(TimePicker view, int hour, int min) {
        TextView timeTextView = this.timeTextView;
        // Hour and minute are each passed through StringUtils2.pad with 2 and joined by a colon,
        // and the clear button is shown only after the text is set.
        String padZero = StringUtils2.pad(2, String.valueOf(hour));
        String padZero2 = StringUtils2.pad(2, String.valueOf(min));
        timeTextView.setText(padZero + ":" + padZero2);
        clearButton.setVisibility(View.VISIBLE);
    }
}
