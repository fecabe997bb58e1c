/*
 * Passes a date chosen in a date dialog straight to AddLineItems.updateDate. The month arrives
 * zero-based from the platform's DatePicker and is forwarded unchanged.
 */
package app.expense.listeners2;

import activities.expense.record.AddLineItems;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

public final class AddLineItemsDateListener implements DatePickerDialog.OnDateSetListener {
    public final AddLineItems activity;

    public AddLineItemsDateListener(AddLineItems activity) {
        this.activity = activity;
    }

    @Override
    public final void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
        tt.l_2.g(activity, "this$0");
        activity.updateDate(year, month, dayOfMonth);
    }
}
