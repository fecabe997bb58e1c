/*
 * Removes one chosen value from a multi-select custom field, then redraws the field's values into
 * the given layout through showMultiSelectValues.
 */
package listeners;

import activities.expense.baseexpense.BaseRecordExpense;

import android.view.View;
import android.widget.LinearLayout;

import com.zoho.finance.model.customfields.CustomField;

import java.util.ArrayList;

public final class MultiSelectRemoveListener implements View.OnClickListener {
    public final CustomField customField;
    /**
     * Index into the field's ms_value list, fixed when the listener is created.
     */
    public final int position;
    public final BaseRecordExpense expense;
    public final LinearLayout valuesLayout;

    public MultiSelectRemoveListener(CustomField custom, int i, BaseRecordExpense baseRecordExpense, LinearLayout linearLayout) {
        this.customField = custom;
        this.position = i;
        this.expense = baseRecordExpense;
        this.valuesLayout = linearLayout;
    }

    @Override
    public final void onClick(View view) {
        int i = BaseRecordExpense.REQUEST_CODE;
        CustomField custom = this.customField;
        BaseRecordExpense baseRecordExpense = this.expense;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baseRecordExpense, "this$0");
        ArrayList<String> ms_value = custom.getMs_value();
        if (ms_value != null) {
            // remove(int) drops the element at that index and shifts later ones down; for example,
            // removing index 1 from [a, b, c] leaves [a, c].
            ms_value.remove(this.position);
        }
        // The layout is redrawn even when ms_value is null, so the view always matches the current
        // list.
        baseRecordExpense.showMultiSelectValues(this.valuesLayout, custom);
    }
}
