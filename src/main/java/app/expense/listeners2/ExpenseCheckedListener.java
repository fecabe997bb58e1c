/*
 * Checked-change listener for a RecordMileage screen that copies the switch state into flag 101 of
 * the activity's shared form state.
 */
package app.expense.listeners2;

import activities.expense.baseexpense.BaseRecordExpense;
import activities.expense.record.RecordMileage;

import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;

public final class ExpenseCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final RecordMileage activity;

    public ExpenseCheckedListener(RecordMileage recordMileage) {
        this.activity = recordMileage;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int defaultPosition = RecordMileage.DEFAULT_POSITION;
        BaseRecordExpense this$0 = this.activity;
        // Throws if the stored activity is null, before the flag is written.
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // setFlag gets isChecked in both directions, so unchecking clears the flag just as
        // checking sets it.
        this$0.getState().setFlag(101, isChecked);
    }
}
