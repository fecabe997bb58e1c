/*
 * Handles the tap that turns a scanned receipt into an expense: it closes the fragment's dialog,
 * opens RecordExpense for that receipt and then records an analytics event.
 */
package app.expense.list;

import activities.expense.record.RecordExpense;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.zoho.expense.R;
import com.zoho.finance.common.BaseAppDelegate;

import kotlin.jvm.internal.Intrinsics;
import zennonix.analytics.EventTracker;
import json.AppLogger;
import listeners.ExpenseRecord;

public final class ReceiptAddClickListener implements View.OnClickListener {
    public final ExpenseListFragment fragment;
    public final ExpenseRecord receipt;

    public ReceiptAddClickListener(ExpenseListFragment fragment, ExpenseRecord expenseRecord) {
        this.fragment = fragment;
        this.receipt = expenseRecord;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ExpenseListFragment this$0 = this.fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ExpenseRecord record = this.receipt;
        AlertDialog dialog = this$0.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        // The dialog is dismissed before the intent is built, so it is gone when RecordExpense
        // opens; with no dialog set, this step is skipped.
        Intent intent = new Intent(this$0.requireContext(), RecordExpense.class);
        intent.putExtra("src", this$0.getResources().getString(R.string.ga_label_from_list_receipt));
        // A receipt with a server expenseId opens online; one whose expenseId is empty or null
        // falls back to its offlineRefId with isOffline true.
        if (!TextUtils.isEmpty(record.expenseId)) {
            intent.putExtra("entity_id", record.expenseId);
            intent.putExtra("isOffline", false);
        } else {
            intent.putExtra("entity_id", record.offlineRefId);
            intent.putExtra("isOffline", true);
        }
        // The request code is 5 when the list is filtered and 6 otherwise.
        if (this$0.isFilter) {
            this$0.startActivityForResult(intent, 5);
        } else {
            this$0.startActivityForResult(intent, 6);
        }
        // Tracking runs after the activity is started and inside a catch-all, so an analytics
        // failure cannot stop navigation or crash the click.
        try {
            AppLogger appLogger = BaseAppDelegate.logger;
            BaseAppDelegate delegate = BaseAppDelegate.Companion.getInstance();
            if (delegate != null && delegate.analyticsEnabled) {
                EventTracker.trackEvent("receipt_added_manually-SCANNING_RECEIPT_DIALOG", null);
            }
        } catch (Exception e) {
            e.getMessage();
            AppLogger appLogger = BaseAppDelegate.logger;
            BaseAppDelegate.Companion.getInstance();
        }
    }
}
