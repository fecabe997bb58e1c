/*
 * Stores the switch's checked state as flag 101 in the activity state, the same flag the expense
 * toggle listener sets, and changes no views.
 */
package app.expense.listeners2;

import activities.expense.baseexpense.BaseRecordExpense;
import activities.expense.record.RecordPerdyme;
import android.widget.CompoundButton;
import kotlin.jvm.internal.Intrinsics;

public final class RecordPerdymeCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final RecordPerdyme activity;

    public RecordPerdymeCheckedListener(RecordPerdyme recordPerdyme) {
        this.activity = recordPerdyme;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = RecordPerdyme.NONE;
        BaseRecordExpense this$0 = activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Both checked and unchecked values are written, so the flag holds the last state the
        // switch reported.
        this$0.getState().setFlag(101, z);
    }
}
