/*
 * Handles one click from a source-choice dialog on the record-payment screen: for selector 0 it
 * opens the activity's file picker and then cancels the dialog passed as extra.
 */
package app.listeners;

import activities.advancepayment.RecordPaymentActivity;

import autocomplete.ExpenseListAdapter;

import android.app.Dialog;
import android.view.View;

import com.zoho.finance.model.AttachmentDetails;

import listeners.ExpenseRecord;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class RecordPaymentClickListener implements View.OnClickListener {
    public final int selector;
    public final Object target;
    /**
     * Holds the dialog that case 0 cancels; any selector other than 0 matches no case, so the
     * click does nothing.
     */
    public final Object extra;

    public RecordPaymentClickListener(int i, Object obj, Object obj2) {
        this.selector = i;
        this.target = obj;
        this.extra = obj2;
    }

    @Override
    public final void onClick(View v) {
        int i = this.selector;
        Object extra = this.extra;
        Object target = this.target;
        switch (i) {
            case 0:
                int i2 = RecordPaymentActivity.DEFAULT_VALUE;
                RecordPaymentActivity paymentActivity = (RecordPaymentActivity) target;
                Intrinsics.checkNotNullParameter(paymentActivity, "this$0");
                Dialog dialog = (Dialog) extra;
                // A null dialog throws here, before the picker opens.
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                paymentActivity.launchFilePicker();
                // The dialog is cancelled after launchFilePicker returns, so an exception there
                // leaves it open.
                dialog.cancel();
                return;
        }
    }
}
