/*
 * Forwards a date picked in a DatePickerDialog to the expense screen's setTimeValues.
 */
package listeners;

import activities.expense.baseexpense.BaseRecordExpense;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import kotlin.jvm.internal.Intrinsics;

public final class DatePickerListener implements DatePickerDialog.OnDateSetListener {
    public final BaseRecordExpense activity;

    public DatePickerListener(BaseRecordExpense activity) {
        this.activity = activity;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        int requestCode = BaseRecordExpense.REQUEST_CODE;
        BaseRecordExpense baseRecordExpense = this.activity;
        Intrinsics.checkNotNullParameter(baseRecordExpense, "this$0");
        // Arguments are passed as day, month, year, the reverse of the callback order. Month is
        // DatePicker's zero-based value, so March arrives as 2.
        baseRecordExpense.setTimeValues(dayOfMonth, month, year);
    }
}
