/*
 * Radio-group listener for a RecordExpense screen. It stores, as flag 102, whether
 * itemize_inclusive is the checked button, then re-renders the line items.
 */
package app.expense.listeners2;

import activities.expense.record.RecordExpense;

import android.widget.RadioGroup;

import com.zoho.expense.R;

import kotlin.jvm.internal.Intrinsics;

public final class ItemizeRadioListener implements RadioGroup.OnCheckedChangeListener {

    public final RecordExpense activity;

    public ItemizeRadioListener(RecordExpense recordExpense) {
        this.activity = recordExpense;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        int requestCodeField = RecordExpense.REQUEST_CODE_FIELD;
        RecordExpense this$0 = this.activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Any other checked id stores false. That includes -1, which the group reports when it is
        // cleared.
        this$0.getState().setFlag(102, checkedId == R.id.itemize_inclusive);
        // The flag is written first, so the render that follows runs with it already updated.
        this$0.renderLineItems(true);
    }
}
