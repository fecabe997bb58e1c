/*
 * Applies a date chosen in DateClickListener's picker to the end of the range. It then lets
 * setupEndTime check the one-minute rule against the start again when both fall on the same day.
 */
package com.zoho.livechat.android.ui.fragments;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final DateClickListener parent;
    public DateSetListener(DateClickListener dateClickListener) {
        parent = dateClickListener;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int day) {
        Calendar endDateCalendar = Calendar.getInstance();
        // The calendar starts at endTimeMillis so that the time of day carries over. Only year,
        // month and day are replaced, and then endTimeMillis and endDate are written together.
        endDateCalendar.setTimeInMillis(parent.fragment.endTimeMillis);
        endDateCalendar.set(year, month, day);
        parent.fragment.endTimeMillis = endDateCalendar.getTimeInMillis();
        parent.fragment.endDate = new Date(parent.fragment.endTimeMillis);

        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
        parent.fragment.toDateText.setText(dateFormat.format(parent.fragment.endDate));
        parent.fragment.setupEndTime();
    }
}
