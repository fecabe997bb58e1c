/*
 * Opens a time picker for the start time of a calendar card and writes the chosen time back into
 * CalendarFragment. onClick seeds the dialog with the hour and minute of startTimeMillis. When the
 * card's from or to value is an absolute time, it copies that value's hour and minute into the
 * ClampedTimePickerDialog min and max fields before showing the dialog. Signed day offsets are
 * skipped here, so such a value sets no time bound on its side. On selection the listener updates
 * startTimeMillis, startDate and the shown text, then calls setupEndTime.
 */
package com.zoho.livechat.android.ui.fragments;

import android.app.TimePickerDialog;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.TimePicker;

import app.chat.ChatUtils;
import app.chat.ThemeUtils;
import ui.ClampedTimePickerDialog;

import com.zoho.expense.R;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class TimePickerClickListener implements View.OnClickListener {

    public final CalendarFragment calendarFragment;

    public TimePickerClickListener(CalendarFragment calendarFragment) {
        this.calendarFragment = calendarFragment;
    }

    @Override
    public final void onClick(View view) {
        Calendar startTimeCalendar = Calendar.getInstance();
        CalendarFragment calendarFragment = this.calendarFragment;
        startTimeCalendar.setTimeInMillis(calendarFragment.startTimeMillis);
        int hourOfDay = startTimeCalendar.get(Calendar.HOUR_OF_DAY);
        int minute = startTimeCalendar.get(Calendar.MINUTE);


        ClampedTimePickerDialog timePickerDialog = new ClampedTimePickerDialog(
                calendarFragment.getContext(),
                "DARK".equalsIgnoreCase(ThemeUtils.getThemeName(calendarFragment.fromTimeParent.getContext())) ? R.style.DatePickerDialogTheme : 0, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public final void onTimeSet(TimePicker timePicker, int hour, int minuteOfHour) {
                Format displayTimeFormat = new SimpleDateFormat(
                        "hh:mm a", Locale.getDefault());
                Calendar calendar = Calendar.getInstance();
                // Starting from startDate keeps the chosen day, and only the hour and minute are
                // replaced.
                calendar.setTime(calendarFragment.startDate);
                calendar.set(Calendar.MINUTE, minuteOfHour);
                calendar.set(Calendar.HOUR_OF_DAY, hour);

                calendarFragment.startTimeMillis = calendar.getTimeInMillis();
                calendarFragment.startDate = new Date(calendarFragment.startTimeMillis);
                calendarFragment.fromTimeText.setText(
                        displayTimeFormat.format(calendarFragment.startTimeMillis));

                // This is called after both start fields are updated, so it sees the new time.
                calendarFragment.setupEndTime();
            }
        }, hourOfDay, minute);

        if (calendarFragment.cardData.from != null && !calendarFragment.cardData.from.startsWith("+")
                && !calendarFragment.cardData.from.startsWith("-")) {
            Calendar minimumTimeCalendar = Calendar.getInstance();
            // Only the hour and minute of the parsed time are kept and its date is dropped. For
            // example, a from of 09:30 on any day sets the minimum to 09:30.
            minimumTimeCalendar.setTimeInMillis(ChatUtils.parseTime(calendarFragment.cardData.from));
            timePickerDialog.minHour = minimumTimeCalendar.get(Calendar.HOUR_OF_DAY);
            timePickerDialog.minMinute = minimumTimeCalendar.get(Calendar.MINUTE);
        }
        if (calendarFragment.cardData.to != null && !calendarFragment.cardData.to.startsWith("+")
                && !calendarFragment.cardData.to.startsWith("-")) {
            Calendar maximumTimeCalendar = Calendar.getInstance();
            long toTimeMillis = ChatUtils.parseTime(calendarFragment.cardData.to);
            // A range calendar ends one minute before the "to" time
            if ("range-calendar".equals(calendarFragment.cardData.type)) {
                // For example, a "to" of 18:00 gives a maximum of 17:59, and a "to" of 00:00
                // becomes 23:59.
                maximumTimeCalendar.setTimeInMillis(toTimeMillis - DateUtils.MINUTE_IN_MILLIS);
            } else {
                maximumTimeCalendar.setTimeInMillis(toTimeMillis);
            }
            timePickerDialog.maxHour = maximumTimeCalendar.get(Calendar.HOUR_OF_DAY);
            timePickerDialog.maxMinute = maximumTimeCalendar.get(Calendar.MINUTE);
        }
        timePickerDialog.show();
    }
}
