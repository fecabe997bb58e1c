/*
 * Date-set callback for the purchase request screen that stores the picked date on the activity
 * and refreshes the expected date from it.
 */
package app.purchaserequest.listeners;

import activities.purchaserequest.CreatePurchaseRequestActivity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final CreatePurchaseRequestActivity activity;

    public PurchaseDateSetListener(CreatePurchaseRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        int i = CreatePurchaseRequestActivity.DEFAULT_VALUE;
        CreatePurchaseRequestActivity this$0 = this.activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The three fields are set before updateExpectedDate runs. The month is zero-based as
        // DatePicker delivers it, so March arrives as 2.
        this$0.dayOfMonth = dayOfMonth;
        this$0.month = month;
        this$0.year = year;
        this$0.updateExpectedDate();
    }
}
