/*
 * Stores whether the inclusive tax option is checked as flag 100 in the activity state, then
 * refreshes tax amount visibility when a tax id is set.
 */
package app.expense.listeners2;

import activities.expense.baseexpense.BaseRecordExpense;
import activities.expense.record.RecordExpense;
import android.text.TextUtils;
import android.widget.RadioGroup;
import com.zoho.expense.R;
import kotlin.jvm.internal.Intrinsics;

public final class RecordExpenseTaxModeListener implements RadioGroup.OnCheckedChangeListener {
    public final RecordExpense activity;

    public RecordExpenseTaxModeListener(RecordExpense recordExpense) {
        this.activity = recordExpense;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        int i2 = RecordExpense.REQUEST_CODE_FIELD;
        BaseRecordExpense this$0 = activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Any id other than inclusive, including -1 for a cleared group, stores false.
        this$0.getState().setFlag(100, i == R.id.inclusive);
        // The flag is stored first, so it is kept even when no tax id is set and the visibility
        // refresh is skipped.
        if (TextUtils.isEmpty(this$0.getState().taxId)) {
            return;
        }
        this$0.updateTaxAmountVisibility();
    }
}
