/*
 * Click handler that opens a date picker for a custom date field. It switches the process default
 * locale and the activity resources to the locale from the user's settings. It then seeds the
 * shared calendar from the field's current text and hands the chosen date to a DateFieldListener,
 * which gets the same text view, format, button and target view.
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

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import listeners.DialogMarkerHelper;

public final class DatePickerClickListener implements View.OnClickListener {
    public final Calendar calendar;
    public final TextView dateText;
    public final String dateFormat;
    public final ImageButton pickerButton;
    public final TextView targetText;
    public final CustomFieldViewBuilder owner;

    public DatePickerClickListener(CustomFieldViewBuilder owner, TextView textView, Calendar calendar, String str, ImageButton imageButton, TextView textView2) {
        this.owner = owner;
        this.dateText = textView;
        this.calendar = calendar;
        this.dateFormat = str;
        this.pickerButton = imageButton;
        this.targetText = textView2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CustomFieldViewBuilder owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        String str = this.dateFormat;
        Locale locale = owner.getSettings().getLocale();
        Resources resources = owner.activity.getResources();
        // Locale.setDefault affects the whole process and updateConfiguration changes the
        // activity's resources, so the dialog and any later formatting use the settings locale.
        Locale.setDefault(locale);
        Configuration configuration = new Configuration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        TextView textView = this.dateText;
        CharSequence text = textView.getText();
        // Empty text keeps the calendar's own year, month and day of month (fields 1, 2 and 5), so
        // the picker opens on whatever date the calendar already held.
        if (TextUtils.isEmpty(text)) {
            int day = this.calendar.get(5);
            Calendar calendar = this.calendar;
            int month = calendar.get(2);
            Calendar calendar2 = this.calendar;
            calendar.set(calendar2.get(1), month, day);
        } else {
            // The parsed list is read as day, month, year: for [15, 3, 2024] the calendar becomes
            // year 2024, month index 3, day 15. The checks below throw if parsing returns null or
            // any part is null.
            List<Integer> list = AppUtils.parseDateParts(str, text.toString());
            Intrinsics.checkNotNull(list);
            Integer num = list.get(0);
            Integer num2 = list.get(1);
            Integer num3 = list.get(2);
            Intrinsics.checkNotNull(num3);
            int intValue = num3.intValue();
            Intrinsics.checkNotNull(num2);
            int intValue2 = num2.intValue();
            Intrinsics.checkNotNull(num);
            this.calendar.set(intValue, intValue2, num.intValue());
        }
        ImageButton imageButton = this.pickerButton;
        DateFieldListener dateFieldListener = new DateFieldListener(textView, str, imageButton, this.targetText, this.owner);
        int year = this.calendar.get(1);
        Calendar calendar3 = this.calendar;
        // The dialog opens on the calendar's year, month and day of month as just set above.
        DatePickerDialog datePickerDialog = new DatePickerDialog(this.owner.activity, dateFieldListener, year, calendar3.get(2), calendar3.get(5));
        Activity activity = this.owner.activity;
        // -1 is the positive button. Passing the dialog as its own click listener lets it report
        // the picked date to dateFieldListener.
        datePickerDialog.setButton(-1, activity.getResources().getString(R.string.zohoinvoice_android_common_ok), datePickerDialog);
        // -2 is the negative button slot, labelled with the cancel string.
        DialogMarkerHelper.showButtonDialog(activity.getResources(), R.string.zohoinvoice_android_common_cancel, datePickerDialog, -2, datePickerDialog);
    }
}
