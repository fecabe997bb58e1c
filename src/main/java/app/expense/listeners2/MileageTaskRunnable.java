/*
 * Runnable that holds an action code and an untyped target set at construction, and switches on
 * the code when run. For action 0 the target must be a RecordMileage, and rowI of its tax form
 * binding is set to GONE. That step is skipped when the tax form or the row is null.
 */
package app.expense.listeners2;

import activities.expense.record.RecordMileage;

import android.view.View;

import app.binding.TaxFormBinding;

import kotlin.jvm.internal.Intrinsics;

public final class MileageTaskRunnable implements Runnable {

    // 0 hides a mileage view row, anything else cancels a draw task
    public final int action;

    /**
     * Its runtime type must match what the chosen action casts it to, or run throws
     * ClassCastException.
     */
    public final Object target;

    public MileageTaskRunnable(int action, Object target) {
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
                RecordMileage this$0 = (RecordMileage) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // taxForm may be null, so both it and rowI are checked before hiding.
                TaxFormBinding mileageView = this$0.mBinding.taxForm;
                if (mileageView != null) {
                    View view = mileageView.rowI;
                    if (view != null) {
                        view.setVisibility(8);
                    }
                }
                return;
        }
    }
}
