/*
 * Receives the date picked in a dialog and stores its year, month and day on the
 * RecordPaymentActivity, then has it refresh the shown date. The month is kept 0-based as the
 * picker gives it; the payment-date formatting adds one.
 */
package app.listeners;

import activities.advancepayment.RecordPaymentActivity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import kotlin.jvm.internal.Intrinsics;

public final class DateSetHandler implements DatePickerDialog.OnDateSetListener {
    public final RecordPaymentActivity activity;

    public DateSetHandler(RecordPaymentActivity recordPaymentActivity) {
        this.activity = recordPaymentActivity;
    }

    @Override
    public final void onDateSet(DatePicker view, int i, int i2, int i3) {
        int i4 = RecordPaymentActivity.DEFAULT_STATE;
        RecordPaymentActivity recordPaymentActivity = this.activity;
        Intrinsics.checkNotNullParameter(recordPaymentActivity, "this$0");
        recordPaymentActivity.day = i3;
        recordPaymentActivity.month = i2;
        recordPaymentActivity.year = i;
        recordPaymentActivity.updateDateText();
    }
}
