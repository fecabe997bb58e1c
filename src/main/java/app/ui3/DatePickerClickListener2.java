/*
 * Click handler that opens a date picker for a custom-field date view. It first switches the
 * process default locale and the activity's resource configuration to the coupler's locale. It
 * then sets the caller's calendar, in place, from the view's text parsed with pattern, and leaves
 * the calendar's date as it is when the text is empty. Finally it builds a DatePickerDialog from
 * that calendar with a DateOnlyListener tied to the image button, the view and the pattern.
 */
package app.ui3;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zoho.expense.R;

import listeners.DialogMarkerHelper;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public final class DatePickerClickListener2 implements View.OnClickListener
{
    public final CustomFieldViewBuilder builder;
    public final TextView dateView;
    public final Calendar calendar;
    public final String pattern;
    public final ImageButton imageButton;

    public DatePickerClickListener2(final CustomFieldViewBuilder builder, final TextView dateView, final Calendar calendar, final String pattern, final ImageButton imageButton) {
        this.builder = builder;
        this.dateView = dateView;
        this.calendar = calendar;
        this.pattern = pattern;
        this.imageButton = imageButton;
    }

    @Override
    public final void onClick(final View view) {
        final CustomFieldViewBuilder builder = this.builder;
        final String pattern = this.pattern;
        final Locale locale = builder.getCoupler().getLocale();
        final Resources resources = builder.activity.getResources();
        // Locale.setDefault changes the default for the whole process and updateConfiguration
        // rewrites the activity's resources, so both remain in effect after the dialog is closed.
        Locale.setDefault(locale);
        final Configuration configuration = new Configuration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        final TextView dateView = this.dateView;
        final CharSequence text = dateView.getText();
        final Calendar calendar = this.calendar;
        // With no text yet, the calendar is set to its own year, month and day, which keeps its
        // current date.
        if (TextUtils.isEmpty(text)) {
            final int day = calendar.get(Calendar.DAY_OF_MONTH);
            final int month = calendar.get(Calendar.MONTH);
            calendar.set(calendar.get(Calendar.YEAR), month, day);
        }
        else {
            // parseDateParts returns day, zero-based month and year in that order. If the text
            // does not match the pattern it returns three zeros, which are passed to calendar.set
            // as they are.
            final List<Integer> parseDateParts = AppUtils.parseDateParts(pattern, text.toString());
            Objects.requireNonNull(parseDateParts);
            final Integer day = parseDateParts.get(0);
            final Integer month = parseDateParts.get(1);
            final Integer year = parseDateParts.get(2);
            Objects.requireNonNull(year);
            final int yearValue = year;
            Objects.requireNonNull(month);
            final int monthValue = month;
            Objects.requireNonNull(day);
            calendar.set(yearValue, monthValue, day);
        }
        // The listener is the dialog's date-set listener; it is given the same view and pattern
        // used to read the date.
        final DateOnlyListener listener = new DateOnlyListener(this.imageButton, dateView, pattern);
        final int year = calendar.get(Calendar.YEAR);
        final int month = calendar.get(Calendar.MONTH);
        final int day = calendar.get(Calendar.DAY_OF_MONTH);
        final Activity activity = builder.activity;
        final DatePickerDialog datePickerDialog = new DatePickerDialog(activity, listener, year, month, day);
        // The dialog is its own click listener for the OK button, so that press goes through
        // DatePickerDialog's own handling, which passes the date on to listener.
        datePickerDialog.setButton(-1, activity.getResources().getString(R.string.zohoinvoice_android_common_ok), datePickerDialog);
        // The cancel label, the other button index and the dialog as listener are handed to
        // DialogMarkerHelper.showButtonDialog, and this method itself never calls show.
        DialogMarkerHelper.showButtonDialog(activity.getResources(), R.string.zohoinvoice_android_common_cancel, datePickerDialog, -2, datePickerDialog);
    }
}
