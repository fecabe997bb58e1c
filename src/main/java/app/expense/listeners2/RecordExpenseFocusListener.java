/*
 * When the payment amount field loses focus and holds a valid amount, this refreshes the
 * activity's amount summary, but only while the current layout is visible. Unlike the summary
 * amount listener, it never changes the field's text.
 */
package app.expense.listeners2;

import activities.expense.record.RecordExpense;
import android.view.View;
import app.binding.FormLayoutBinding2;
import app.common.ExpenseUtil;
import kotlin.jvm.internal.Intrinsics;

public final class RecordExpenseFocusListener implements View.OnFocusChangeListener {
    public final RecordExpense activity;

    public RecordExpenseFocusListener(RecordExpense recordExpense) {
        this.activity = recordExpense;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        int i = RecordExpense.REQUEST_CODE_FIELD;
        RecordExpense this$0 = activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (z) {
            return;
        }
        FormLayoutBinding2 mBinding = this$0.mBinding;
        if (mBinding != null) {
            // An invalid entry leaves the summary as it was. The check passes false as its second
            // argument, just as the summary amount listener does.
            if (ExpenseUtil.isValidAmount(mBinding.paymentSection.amountField.getText().toString(), false)) {
                View currentLayout = this$0.getCurrentLayout();
                // Visibility 0 means VISIBLE, and a null layout counts as hidden.
                if (currentLayout != null && currentLayout.getVisibility() == 0) {
                    this$0.updateAmountSummary();
                    return;
                }
                return;
            }
            return;
        }
        // Reached only when the binding is null.
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }
}
