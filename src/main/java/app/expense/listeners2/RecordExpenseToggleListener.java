/*
 * Shows or hides the paid-through section when the switch changes, then stores the checked state
 * as flag 101 in the activity state. Expenses added from a card are handled separately: checking
 * the switch leaves their section as it is, and unchecking shows it without re-enabling its value
 * field.
 */
package app.expense.listeners2;

import activities.expense.record.RecordExpense;
import android.widget.CompoundButton;
import app.binding.FormLayoutBinding2;
import kotlin.jvm.internal.Intrinsics;
import listeners.ExpenseRecord;

public final class RecordExpenseToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final RecordExpense activity;

    public RecordExpenseToggleListener(RecordExpense recordExpense) {
        this.activity = recordExpense;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = RecordExpense.REQUEST_CODE_FIELD;
        RecordExpense this$0 = activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // When the switch is checked, the section is hidden unless the record came from a card. A
        // null record counts as not from a card.
        if (z) {
            ExpenseRecord expenseRecord = this$0.getState().expense;
            if (expenseRecord == null || !expenseRecord.addedFromCard) {
                FormLayoutBinding2 mBinding = this$0.mBinding;
                if (mBinding != null) {
                    mBinding.paidThroughSection.container.setVisibility(8);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
            }
        } else {
            ExpenseRecord expenseRecord2 = this$0.getState().expense;
            // When unchecked and not from a card, the section is hidden unless paid_through is
            // mandatory. A mandatory field or a card record falls through to the next branch.
            if ((expenseRecord2 == null || !expenseRecord2.addedFromCard) && !this$0.getState().isMandatoryField("paid_through")) {
                FormLayoutBinding2 mBinding2 = this$0.mBinding;
                if (mBinding2 != null) {
                    mBinding2.paidThroughSection.container.setVisibility(8);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
            } else if (!this$0.getState().isFieldHidden("paid_through")) {
                FormLayoutBinding2 mBinding3 = this$0.mBinding;
                if (mBinding3 != null) {
                    mBinding3.paidThroughSection.container.setVisibility(0);
                    ExpenseRecord expenseRecord3 = this$0.getState().expense;
                    // Only non-card records get their value field enabled. For a card record the
                    // field keeps whatever enabled state it had.
                    if (expenseRecord3 == null || !expenseRecord3.addedFromCard) {
                        FormLayoutBinding2 mBinding4 = this$0.mBinding;
                        if (mBinding4 != null) {
                            mBinding4.paidThroughSection.paidThroughValue.setEnabled(true);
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
        }
        // Written after the visibility handling on every change, whichever branch ran, unless a
        // null binding threw first.
        this$0.getState().setFlag(101, z);
    }
}
