/*
 * Applies a time chosen in TimeClickListener's picker to the end of the range. The hour and minute
 * replace those of endDate, keeping its day, and endTimeMillis, endDate and the to-time text are
 * updated together. It does not call setupEndTime afterwards.
 */
package com.zoho.livechat.android.ui.fragments;

import android.annotation.SuppressLint;
import android.app.TimePickerDialog;
import android.widget.TimePicker;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final TimeClickListener parent;

    public TimeSetListener(TimeClickListener timeClickListener) {
        parent = timeClickListener;
    }

    @Override
    public final void onTimeSet(TimePicker view,int selectedHour,int selectedMinute) {
        @SuppressLint("SimpleDateFormat")
        Format formatter = new SimpleDateFormat("hh:mm a", Locale.getDefault());

        Calendar calendar = Calendar.getInstance();
        // Starting from endDate keeps the chosen day and the seconds and milliseconds already
        // stored there.
        calendar.setTime(parent.fragment.endDate);
        calendar.set(Calendar.MINUTE,selectedMinute);
        calendar.set(Calendar.HOUR_OF_DAY,selectedHour);
        parent.fragment.endTimeMillis = calendar.getTimeInMillis();
        parent.fragment.endDate = new Date(parent.fragment.endTimeMillis);
        parent.fragment.toTimeText.setText(formatter.format(parent.fragment.endTimeMillis));
    }
}
