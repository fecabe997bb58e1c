/*
 * Time picker dialog in 12-hour mode that reverts a change to the last accepted time when the
 * change breaks the minimum or maximum checks.
 */
package ui;

import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.TimePicker;

public final class ClampedTimePickerDialog extends android.app.TimePickerDialog {

    public int minHour;
    public int minMinute;
    public int maxHour;
    public int maxMinute;
    public int hour;
    public int minute;

    public ClampedTimePickerDialog(Context context, int themeResId, OnTimeSetListener listener, int hour, int minute) {
        super(context, themeResId, listener, hour, minute, false);
        // Defaults of -1 and 100 lie outside any real hour or minute, so no time is rejected until
        // the bounds are set.
        this.minHour = -1;
        this.minMinute = -1;
        this.maxHour = 100;
        this.maxMinute = 100;
        this.hour = hour;
        this.minute = minute;
    }

    @Override
    public final void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
        super.onTimeChanged(view, hourOfDay, minute);
        // With a minimum of 9:30, choosing 9:15 reverts; at the minimum hour only the minimum
        // minute is checked, not the maximum.
        if (hourOfDay < this.minHour
                || (hourOfDay == this.minHour
                        ? minute < this.minMinute
                        : hourOfDay == this.maxHour && minute > this.maxMinute)) {
            this.updateTime(this.hour, this.minute);
        } else {
            // Accepted values become the fallback for the next rejected change.
            this.hour = hourOfDay;
            this.minute = minute;
        }
    }
}
