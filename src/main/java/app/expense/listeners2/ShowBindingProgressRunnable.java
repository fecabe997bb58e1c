/*
 * Runnable for a RecordExpense screen that makes the loader in the project section visible (0 is
 * View.VISIBLE).
 */
package app.expense.listeners2;

import activities.expense.record.RecordExpense;

import app.binding.FormLayoutBinding2;

import kotlin.jvm.internal.Intrinsics;

public final class ShowBindingProgressRunnable implements Runnable {

    public final RecordExpense activity;

    public ShowBindingProgressRunnable(RecordExpense recordExpense) {
        this.activity = recordExpense;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int requestCodeField = RecordExpense.REQUEST_CODE_FIELD;
        RecordExpense this$0 = this.activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        FormLayoutBinding2 formBinding = this$0.mBinding;
        // mBinding must be assigned before this runs. Otherwise it throws an
        // uninitialized-property exception and the loader stays as it was.
        if (formBinding != null) {
            formBinding.projectSection.loader.setVisibility(0);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
    }
}
