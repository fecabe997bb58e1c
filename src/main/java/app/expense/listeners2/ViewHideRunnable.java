/*
 * Runnable that switches on an action code given at construction. Action 0 treats the target as a
 * RecordMileage and sets rowF of its project view to GONE, skipping the step when that view or row
 * is null. Any other code treats the target as a PendingActionCallback and calls execute. The
 * target's runtime type must match the code, or run throws ClassCastException.
 */
package app.expense.listeners2;

import activities.expense.baseexpense.BaseRecordExpenseBinding;
import activities.expense.record.RecordMileage;

import android.view.View;

import app.binding.TaxFormBinding;

import callbacks.PendingActionCallback;

import kotlin.jvm.internal.Intrinsics;

public final class ViewHideRunnable implements Runnable {

    // 0 hides a mileage view row, anything else runs the pending action
    public final int action;

    public final Object target;

    public ViewHideRunnable(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int action = this.action;
        Object obj = this.target;
        switch (action) {
            case 0:
                int defaultPosition = RecordMileage.DEFAULT_POSITION;
                BaseRecordExpenseBinding this$0 = (RecordMileage) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // getProjectView may return null, so both the binding and rowF are checked before
                // hiding.
                TaxFormBinding mileageView = this$0.getProjectView();
                if (mileageView != null) {
                    View view = mileageView.rowF;
                    if (view != null) {
                        view.setVisibility(8);
                    }
                }
                return;
            // Every non-zero code lands here, and execute runs on whichever thread calls run.
            default:
                ((PendingActionCallback) obj).execute();
                return;
        }
    }
}
