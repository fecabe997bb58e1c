/*
 * Opens a date picker for an expense date field. It starts from the date shown in the field, or
 * from the calendar's current date when the field is empty. The shared Calendar is updated in
 * place first, so its year, month and day seed the dialog. Both the OK and the Cancel button use
 * the dialog itself as click listener, and DialogMarkerHelper adds Cancel and shows the dialog.
 */
package listeners;

import activities.expense.baseexpense.BaseRecordExpense;

import android.app.DatePickerDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;

import kotlin.jvm.internal.Intrinsics;
import app.ui3.AppUtils;
import app.ui3.DateOnlyListener;

import com.zoho.expense.R;

import java.util.Calendar;
import java.util.List;

import views.textViewUtils.RobotoRegularTextView;

public final class DatePickerClickListener implements View.OnClickListener {
    public final RobotoRegularTextView dateTextView;
    public final ImageButton dateCancelButton;
    public final Calendar calendar;
    public final BaseRecordExpense expense;

    public DatePickerClickListener(RobotoRegularTextView dateTextView, Calendar calendar, BaseRecordExpense expense, ImageButton dateCancelButton) {
        this.dateTextView = dateTextView;
        this.calendar = calendar;
        this.expense = expense;
        this.dateCancelButton = dateCancelButton;
    }

    @Override
    public final void onClick(View v) {
        RobotoRegularTextView dateTextView = this.dateTextView;
        Intrinsics.checkNotNullParameter(dateTextView, "$dateTextView");
        BaseRecordExpense expense = this.expense;
        Intrinsics.checkNotNullParameter(expense, "this$0");
        ImageButton dateCancelButton = this.dateCancelButton;
        Intrinsics.checkNotNullParameter(dateCancelButton, "$dateCancelButton");
        CharSequence text = dateTextView.getText();
        Calendar date = this.calendar;
        if (TextUtils.isEmpty(text)) {
            // Fields 5, 2 and 1 are Calendar.DAY_OF_MONTH, MONTH and YEAR, so setting them to
            // their own values leaves the date unchanged.
            int i = date.get(5);
            int i2 = date.get(2);
            date.set(date.get(1), i2, i);
        } else {
            String dateFormatPref = expense.getDateFormatPref();
            String obj = text.toString();
            // The parsed list is read as day, month, year: element 2 becomes the year, element 1
            // the month and element 0 the day. A null list or a null part throws.
            List parseDateParts = AppUtils.parseDateParts(dateFormatPref, obj);
            Intrinsics.checkNotNull(parseDateParts);
            Integer num = (Integer) parseDateParts.get(0);
            Integer num2 = (Integer) parseDateParts.get(1);
            Integer num3 = (Integer) parseDateParts.get(2);
            Intrinsics.checkNotNull(num3);
            int intValue = num3.intValue();
            Intrinsics.checkNotNull(num2);
            int intValue2 = num2.intValue();
            Intrinsics.checkNotNull(num);
            date.set(intValue, intValue2, num.intValue());
        }
        // The dialog opens on the resolved date; the date picked is shown in the user's date format
        // and its clear button is shown.
        DatePickerDialog datePickerDialog = new DatePickerDialog(expense, new DateOnlyListener(dateCancelButton, dateTextView, expense.getDateFormatPref()), date.get(1), date.get(2), date.get(5));
        // -1 is DialogInterface.BUTTON_POSITIVE, and the -2 passed below is BUTTON_NEGATIVE.
        datePickerDialog.setButton(-1, expense.requireResources().getString(R.string.zohoinvoice_android_common_ok), datePickerDialog);
        DialogMarkerHelper.showButtonDialog(expense.requireResources(), R.string.zohoinvoice_android_common_cancel, datePickerDialog, -2, datePickerDialog);
    }
}
