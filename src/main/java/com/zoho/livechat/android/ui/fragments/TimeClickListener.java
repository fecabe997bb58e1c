/*
 * Opens a ClampedTimePickerDialog for the end time, at the hour and minute of endTimeMillis, and
 * TimeSetListener handles the result. When the end falls on the same day as the start plus one
 * minute, that moment becomes the dialog's minHour and minMinute. An absolute "to" also supplies
 * maxHour and maxMinute.
 */
package com.zoho.livechat.android.ui.fragments;

import android.view.View;

import com.zoho.expense.R;

import java.util.Calendar;

import app.chat.ThemeUtils;
import app.chat.ChatUtils;
import ui.ClampedTimePickerDialog;

public final class TimeClickListener implements View.OnClickListener {
    public final CalendarFragment fragment;
    public TimeClickListener(CalendarFragment calendarFragment) {
        fragment = calendarFragment;
    }

    @Override
    public final void onClick(View v) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(fragment.endTimeMillis);
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DATE);

        // Only a theme named "DARK", in any case, passes DatePickerDialogTheme; every other theme
        // passes 0 as the style.
        boolean isPickerDarkMode = "DARK".equalsIgnoreCase(ThemeUtils.getThemeName(fragment.toTimeParent.getContext()));
        ClampedTimePickerDialog endTimePickerDialog = new ClampedTimePickerDialog(fragment.getContext(), isPickerDarkMode ? R.style.DatePickerDialogTheme : 0, new TimeSetListener(this), hour, minute);

        Calendar startTimeCalendar = Calendar.getInstance();
        // The bound is the start plus one minute. For example, a 23:59 start gives 00:00 of the
        // next day, so an end on the start's own day then gets no limits at all.
        startTimeCalendar.setTimeInMillis(fragment.startTimeMillis + (60 * 1000));
        // limits apply only when the end falls on the same day as the start
        if(startTimeCalendar.get(Calendar.YEAR) == cal.get(Calendar.YEAR) && startTimeCalendar.get(Calendar.MONTH) == month && startTimeCalendar.get(Calendar.DATE) == day) {
            int startHour = startTimeCalendar.get(Calendar.HOUR_OF_DAY);
            int startMinute = startTimeCalendar.get(Calendar.MINUTE);
            endTimePickerDialog.minHour = startHour;
            endTimePickerDialog.minMinute = startMinute;
            // Only an absolute "to" caps the time, and only its hour and minute are used.
            if(fragment.cardData.to != null && !fragment.cardData.to.startsWith("+") && !fragment.cardData.to.startsWith("-")) {
                Calendar endTimeCalendar = Calendar.getInstance();
                endTimeCalendar.setTimeInMillis(ChatUtils.toMillis(fragment.cardData.to));

                int endHour = endTimeCalendar.get(Calendar.HOUR_OF_DAY);
                int endMinute = endTimeCalendar.get(Calendar.MINUTE);
                endTimePickerDialog.maxHour = endHour;
                endTimePickerDialog.maxMinute = endMinute;
            }
        }
        endTimePickerDialog.show();
    }
}
