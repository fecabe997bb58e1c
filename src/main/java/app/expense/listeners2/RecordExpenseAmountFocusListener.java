/*
 * Reacts when the summary amount field loses focus. If the text is a valid amount, it may flip the
 * sign, then refreshes tax amount visibility and, while the current layout is shown, the amount
 * summary. Gaining focus or an invalid amount ends the handler with no change. Any read of the
 * activity's binding throws an uninitialized-property error when the binding is null.
 */
package app.expense.listeners2;

import activities.expense.record.RecordExpense;
import android.view.View;
import android.widget.TextView;
import app.binding.FormLayoutBinding2;
import app.common.ExpenseUtil;
import java.math.BigDecimal;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class RecordExpenseAmountFocusListener implements View.OnFocusChangeListener {
    public final RecordExpense activity;

    public RecordExpenseAmountFocusListener(RecordExpense recordExpense) {
        this.activity = recordExpense;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        int i = RecordExpense.REQUEST_CODE_FIELD;
        RecordExpense this$0 = activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Only the focus-lost event matters, because z is true when the view gains focus.
        if (z) {
            return;
        }
        FormLayoutBinding2 mBinding = this$0.mBinding;
        if (mBinding != null) {
            // Invalid text stops here, so the sign flip, the parseDouble call below and the
            // refreshes all run only on text that passed this check.
            if (!ExpenseUtil.isValidAmount(mBinding.summarySection.amountView.getText().toString(), false)) {
                return;
            }
            FormLayoutBinding2 mBinding2 = this$0.mBinding;
            if (mBinding2 != null) {
                if (mBinding2.tagSection.switchView.isChecked()) {
                    FormLayoutBinding2 mBinding3 = this$0.mBinding;
                    if (mBinding3 != null) {
                        // A checked switch turns a positive amount into a negative one.
                        if (Double.parseDouble(mBinding3.summarySection.amountView.getText().toString()) > 0.0d) {
                            FormLayoutBinding2 mBinding4 = this$0.mBinding;
                            if (mBinding4 != null) {
                                TextView textView = mBinding4.summarySection.amountView;
                                FormLayoutBinding2 mBinding5 = this$0.mBinding;
                                if (mBinding5 != null) {
                                    // Building a BigDecimal from the trimmed text negates the
                                    // exact digits, so "12.50" becomes "-12.50" with no double
                                    // rounding. An amount at or below zero is left as typed, so
                                    // losing focus again does not flip it back.
                                    textView.setText(new BigDecimal(StringsKt.trim(mBinding5.summarySection.amountView.getText().toString()).toString()).multiply(new BigDecimal(-1)).toString());
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                }
                // Runs for every valid amount, whether or not the switch is checked, and only
                // after any sign change above.
                this$0.updateTaxAmountVisibility();
                View currentLayout = this$0.getCurrentLayout();
                // Visibility 0 is View.VISIBLE, so a null or hidden current layout skips the
                // summary update.
                if (currentLayout != null && currentLayout.getVisibility() == 0) {
                    this$0.updateAmountSummary();
                    return;
                }
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }
}
