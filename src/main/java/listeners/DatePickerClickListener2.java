/*
 * Opens a date picker for an expense's date field. On click it seeds the shared calendar from the
 * date text already shown, or keeps the calendar's own date if the field is empty. It then shows a
 * DatePickerDialog whose result goes to an ExpenseDateSetListener built from the same date view,
 * format, cancel button, time view and activity.
 */
package listeners;

import activities.expense.baseexpense.BaseRecordExpense;

import android.app.DatePickerDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;

import app.ui3.AppUtils;

import com.zoho.expense.R;

import java.util.Calendar;
import java.util.List;

import views.textViewUtils.RobotoRegularTextView;

public final class DatePickerClickListener2 implements View.OnClickListener {
    public final RobotoRegularTextView dateTextView;
    /**
     * Shared with the caller and changed on each click, so the dialog opens on the date last read
     * into it.
     */
    public final Calendar calendar;
    public final String dateFormat;
    public final BaseRecordExpense expense;
    public final ImageButton dateCancelButton;
    public final RobotoRegularTextView timeTextView;

    public DatePickerClickListener2(
            RobotoRegularTextView robotoRegularTextView,
            Calendar calendar,
            String str,
            BaseRecordExpense baseRecordExpense,
            ImageButton imageButton,
            RobotoRegularTextView robotoRegularTextView2) {
        this.dateTextView = robotoRegularTextView;
        this.calendar = calendar;
        this.dateFormat = str;
        this.expense = baseRecordExpense;
        this.dateCancelButton = imageButton;
        this.timeTextView = robotoRegularTextView2;
    }

    @Override
    public final void onClick(View view) {
        int requestCode = BaseRecordExpense.REQUEST_CODE;
        RobotoRegularTextView robotoRegularTextView = dateTextView;
        // Each captured value is null-checked before use, and a null one throws with the captured
        // name.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(robotoRegularTextView, "$dateTextView");
        String dateFormat = this.dateFormat;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dateFormat, "$dateFormat");
        BaseRecordExpense baseRecordExpense = expense;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baseRecordExpense, "this$0");
        ImageButton imageButton = dateCancelButton;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imageButton, "$dateCancelButton");
        RobotoRegularTextView robotoRegularTextView2 = timeTextView;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(robotoRegularTextView2, "$timeTextView");

        CharSequence text = robotoRegularTextView.getText();
        if (TextUtils.isEmpty(text)) {
            // With no date shown, the calendar is set to its own year (field 1), month (2) and day
            // (5), which leaves its date as it was.
            int day = calendar.get(5);
            int month = calendar.get(2);
            calendar.set(calendar.get(1), month, day);
        } else {
            // The parsed list is read as day, month, year at indexes 0, 1 and 2; a null list or a
            // null part throws at the checks below.
            List<Integer> dateParts = AppUtils.parseDateParts(dateFormat, text.toString());
            kotlin.jvm.internal.Intrinsics.checkNotNull(dateParts);

            Integer day = dateParts.get(0);
            Integer month = dateParts.get(1);
            Integer year = dateParts.get(2);
            kotlin.jvm.internal.Intrinsics.checkNotNull(year);
            int yearValue = year;
            kotlin.jvm.internal.Intrinsics.checkNotNull(month);
            int monthValue = month;
            kotlin.jvm.internal.Intrinsics.checkNotNull(day);
            // Calendar.set takes a zero-based month, so the parsed month is used as a zero-based
            // value.
            calendar.set(yearValue, monthValue, day.intValue());
        }

        // DatePickerDialog also takes a zero-based month, so calendar.get(2) is passed straight
        // through, with the activity as the dialog's context.
        DatePickerDialog datePickerDialog = new DatePickerDialog(
                baseRecordExpense,
                new ExpenseDateSetListener(robotoRegularTextView,
                        dateFormat,
                        imageButton,
                        robotoRegularTextView2,
                        baseRecordExpense),
                calendar.get(1),
                calendar.get(2),
                calendar.get(5));
        // -1 is DialogInterface.BUTTON_POSITIVE, and the dialog is passed as its own click
        // listener, so OK runs the dialog's handler, which reports the picked date to the
        // listener.
        datePickerDialog.setButton(-1, baseRecordExpense.getResources().getString(R.string.zohoinvoice_android_common_ok), datePickerDialog);
        // The negative button (-2) with the cancel string is handed to
        // DialogMarkerHelper.showButtonDialog along with the dialog.
        DialogMarkerHelper.showButtonDialog(baseRecordExpense.getResources(), R.string.zohoinvoice_android_common_cancel, datePickerDialog,
                -2, datePickerDialog);
    }
}
