/*
 * Handles a pick from an adapter list on the expense screen. It loads the detail for the picked
 * row's id in the screen's current adapterMode, then resets the report form.
 */
package listeners;

import activities.expense.baseexpense.BaseRecordExpense;

import android.view.View;
import android.widget.AdapterView;

public final class ItemClickListener implements AdapterView.OnItemClickListener {
    public final BaseRecordExpense expense;

    public ItemClickListener(BaseRecordExpense baseRecordExpense) {
        this.expense = baseRecordExpense;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long id) {
        int i2 = BaseRecordExpense.REQUEST_CODE;
        BaseRecordExpense baseRecordExpense = this.expense;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baseRecordExpense, "this$0");
        // Null or disabled rows are ignored, so a disabled entry can be shown without being
        // selectable.
        if (view != null && view.isEnabled()) {
            baseRecordExpense.onDetailLoaded(baseRecordExpense.adapterMode, id);
            baseRecordExpense.resetReportForm();
        }
    }
}
