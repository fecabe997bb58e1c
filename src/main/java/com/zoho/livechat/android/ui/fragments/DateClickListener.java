/*
 * Opens a date picker for the end of a range, starting on the fragment's endDate, and
 * DateSetListener handles the result. The lower bound is the start itself when times are on and
 * the day after the start otherwise, matching setupEndDate. The upper bound comes from the card's
 * "to" value when present.
 */
package com.zoho.livechat.android.ui.fragments;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

import app.chat.ChatUtils;

public final class DateClickListener implements View.OnClickListener {
    public final CalendarFragment fragment;

    public DateClickListener(CalendarFragment calendarFragment) {
        fragment = calendarFragment;
    }

    @Override
    public final void onClick(View v) {
        Calendar endDateCalendar = Calendar.getInstance();
        endDateCalendar.setTime(fragment.endDate);
        int year = endDateCalendar.get(Calendar.YEAR);
        int month = endDateCalendar.get(Calendar.MONTH);
        int day = endDateCalendar.get(Calendar.DATE);
        DatePickerDialog endDatePickerDialog = new DatePickerDialog(fragment.getContext(), new DateSetListener(this), year, month, day);
        if(fragment.cardData.time) {
            endDatePickerDialog.getDatePicker().setMinDate(fragment.startDate.getTime());
        }
        else {
            Calendar minDate = Calendar.getInstance();
            minDate.setTime(fragment.startDate);
            minDate.add(Calendar.DATE, 1);
            endDatePickerDialog.getDatePicker().setMinDate(minDate.getTimeInMillis());
        }

        if(fragment.cardData.to != null) {
            Calendar maxDate = Calendar.getInstance();
            long timeMillis;
            String to = fragment.cardData.to;
            // "+n" / "-n" is a day offset from today, anything else an absolute timestamp
            if(to.startsWith("+") || to.startsWith("-")) {
                // For example, "+7" sets the maximum seven days from the current moment, because
                // maxDate starts from Calendar.getInstance().
                maxDate.add(Calendar.DATE, ChatUtils.toInt(to));
                timeMillis = maxDate.getTimeInMillis();
            }
            else {
                // An absolute "to" is converted with ChatUtils.toMillis and used directly as the
                // maximum.
                timeMillis = ChatUtils.toMillis(to);
            }
            endDatePickerDialog.getDatePicker().setMaxDate(timeMillis);
        }
        endDatePickerDialog.show();
    }
}
