/*
 * Handles the date chosen in a DatePickerDialog on an expense form: it writes the formatted date
 * into the date text view, shows the clear button and, when no time has been entered yet, asks the
 * BaseRecordExpense to open its time picker right away. All five collaborators are captured at
 * construction and must be non-null, since onDateSet checks each one before touching any view.
 */
package listeners;

import activities.expense.baseexpense.BaseRecordExpense;

import android.app.DatePickerDialog;
import android.text.TextUtils;
import android.widget.DatePicker;
import android.widget.ImageButton;

import kotlin.jvm.internal.Intrinsics;

import app.ui3.AppUtils;

import views.textViewUtils.RobotoRegularTextView;

public final class ExpenseDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final RobotoRegularTextView dateTextView;
    public final String dateFormat;
    public final ImageButton dateCancelButton;
    public final RobotoRegularTextView timeTextView;
    public final BaseRecordExpense expense;

    public ExpenseDateSetListener(RobotoRegularTextView robotoRegularTextView, String str, ImageButton imageButton, RobotoRegularTextView robotoRegularTextView2, BaseRecordExpense baseRecordExpense) {
        this.dateTextView = robotoRegularTextView;
        this.dateFormat = str;
        this.dateCancelButton = imageButton;
        this.timeTextView = robotoRegularTextView2;
        this.expense = baseRecordExpense;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int i, int i2, int i3) {

        int i4 = BaseRecordExpense.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(dateTextView, "$dateTextView");
        Intrinsics.checkNotNullParameter(dateFormat, "$dateFormat");
        Intrinsics.checkNotNullParameter(dateCancelButton, "$dateCancelButton");
        Intrinsics.checkNotNullParameter(timeTextView, "$timeTextView");
        Intrinsics.checkNotNullParameter(expense, "this$0");
        // i, i2 and i3 are the year, month and day from the picker; the month is the picker's
        // 0-based value and is passed to AppUtils.formatDate unchanged.
        dateTextView.setText(AppUtils.formatDate(i, i2, i3, dateFormat));
        // 0 is View.VISIBLE, so the clear button appears as soon as a date is set.
        dateCancelButton.setVisibility(0);
        // The time picker opens only when the time field is empty, so picking a new date keeps an
        // existing time; the picker gets the current empty text as its starting value.
        if (TextUtils.isEmpty(String.valueOf(timeTextView.getText()))) {
            BaseRecordExpense baseRecordExpense = expense;
            ImageButton imageButton = dateCancelButton;
            RobotoRegularTextView robotoRegularTextView = timeTextView;
            baseRecordExpense.showTimePicker(imageButton, robotoRegularTextView, String.valueOf(robotoRegularTextView.getText()));
        }
    }
}
