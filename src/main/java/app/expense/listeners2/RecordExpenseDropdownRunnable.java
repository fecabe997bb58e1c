/*
 * Runnable that opens the suggestion dropdown of the HSN code field in the activity's form
 * binding. The dropdown touch listener posts it with a delay.
 */
package app.expense.listeners2;

import activities.expense.record.RecordExpense;
import app.binding.FormLayoutBinding2;
import kotlin.jvm.internal.Intrinsics;

public final class RecordExpenseDropdownRunnable implements Runnable {
    public final RecordExpense activity;

    public RecordExpenseDropdownRunnable(RecordExpense recordExpense) {
        this.activity = recordExpense;
    }

    @Override
    public final void run() {
        int i = RecordExpense.REQUEST_CODE_FIELD;
        RecordExpense this$0 = activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        FormLayoutBinding2 mBinding = this$0.mBinding;
        if (mBinding != null) {
            // If mBinding is still null, this throws an uninitialized-property error instead, so
            // the runnable must not run before mBinding is assigned.
            mBinding.hsnSection.hsnCodeView.showDropDown();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
    }
}
