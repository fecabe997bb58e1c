/*
 * Opens a date picker for the start date of a calendar card and writes the chosen date back into
 * the CalendarFragment. onClick seeds the dialog with the fragment's current startDate. It then
 * narrows the selectable range using the card's from and to values, each of which is either a
 * signed day offset from now or an absolute time read by ChatUtils.parseTime. When a date is set,
 * the listener updates startTimeMillis, startDate and the shown text together, then calls
 * setupEndDate. A theme named "DARK" (case ignored) selects a dedicated dialog style; otherwise 0
 * keeps the default.
 */
package com.zoho.livechat.android.ui.fragments;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import app.chat.ChatUtils;
import app.chat.ThemeUtils;

import com.zoho.expense.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class DatePickerClickListener implements View.OnClickListener {

    public final CalendarFragment calendarFragment;

    public DatePickerClickListener(CalendarFragment calendarFragment) {
        this.calendarFragment = calendarFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Calendar startDateCalendar = Calendar.getInstance();
        CalendarFragment calendarFragment = this.calendarFragment;


        startDateCalendar.setTime(calendarFragment.startDate);
        int year = startDateCalendar.get(Calendar.YEAR);
        int month = startDateCalendar.get(Calendar.MONTH);
        // Calendar.MONTH is zero-based, which is also what DatePickerDialog expects, so month is
        // passed on unchanged.
        int day = startDateCalendar.get(Calendar.DAY_OF_MONTH);

        // Themed DatePickerDialog
        DatePickerDialog datePickerDialog = new DatePickerDialog(calendarFragment.fromDateParent.getContext(),
                "DARK".equalsIgnoreCase(ThemeUtils.getThemeName(calendarFragment.fromDateParent.getContext())) ? R.style.DatePickerDialogTheme : 0,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public final void onDateSet(DatePicker datePicker, int year, int monthOfYear,
                                          int dayOfMonth) {
                        Calendar calendar = Calendar.getInstance();
                        // Seeding from startTimeMillis keeps the existing hour and minute and
                        // replaces only the year, month and day. For example, 14:30 on 3 May set
                        // to 9 June gives 14:30 on 9 June.
                        calendar.setTimeInMillis(calendarFragment.startTimeMillis);
                        calendar.set(year, monthOfYear, dayOfMonth);
                        calendarFragment.startTimeMillis = calendar.getTimeInMillis();
                        calendarFragment.startDate = new Date(calendarFragment.startTimeMillis);
                        DateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
                        calendarFragment.fromDateText.setText(dateFormat.format(calendarFragment.startDate));

                        // This is called last, so any start fields it reads already hold the new
                        // date.
                        calendarFragment.setupEndDate();
                    }
                }, year, month, day);
        if (calendarFragment.cardData.from != null) {
            Calendar minDateCalendar = Calendar.getInstance();
            String from = calendarFragment.cardData.from;
            long minDate = 0L;
            // A leading sign marks a relative bound, and the parsed day count is added to the
            // current date and time. For example, an offset of -2 on the 10th gives the 8th at the
            // present clock time.
            if (from.startsWith("+") || from.startsWith("-")) {
                int diffDays = ChatUtils.parseDayOffset(from);
                minDateCalendar.add(Calendar.DAY_OF_MONTH, diffDays);
                minDate = minDateCalendar.getTimeInMillis();
            } else {
                long fromMillis = ChatUtils.parseTime(from);
                minDate = fromMillis;
            }
            datePickerDialog.getDatePicker().setMinDate(minDate);

        }
        if (calendarFragment.cardData.to != null) {
            Calendar maxDateCalendar = Calendar.getInstance();
            String to = calendarFragment.cardData.to;
            if (to.startsWith("+") || to.startsWith("-")) {
                int diffDays = ChatUtils.parseDayOffset(to);
                maxDateCalendar.add(Calendar.DAY_OF_MONTH, diffDays);
            } else {
                long toMillis = ChatUtils.parseTime(to);
                // An absolute "to" value replaces the calendar's time completely instead of
                // shifting it.
                maxDateCalendar.setTimeInMillis(toMillis);
            }
            // A range calendar without time ends one day before the "to" date
            if (!calendarFragment.cardData.time
                    && "range-calendar".equals(calendarFragment.cardData.type)) {
                // For example, a "to" of 20 March leaves 19 March as the last day that can be
                // picked.
                maxDateCalendar.add(Calendar.DAY_OF_MONTH, -1);
            }

            long maxDate = maxDateCalendar.getTimeInMillis();
            datePickerDialog.getDatePicker().setMaxDate(maxDate);
        }

        datePickerDialog.show();
    }
}
