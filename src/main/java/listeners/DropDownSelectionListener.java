/*
 * Adds a chosen dropdown value to a multi-select custom field, then rebuilds the field's spinner
 * and multi-select display through BaseRecordExpense.
 */
package listeners;

import activities.expense.baseexpense.BaseRecordExpense;

import android.view.View;
import android.widget.AdapterView;

import app.binding.CustomFieldsBinding;
import kotlin.jvm.internal.Intrinsics;
import app.kotlin.ItineraryHolder;

import com.zoho.finance.model.customfields.CustomField;
import com.zoho.finance.model.customfields.DropDownValue;

import java.util.ArrayList;

public final class DropDownSelectionListener implements AdapterView.OnItemSelectedListener {
    public final ItineraryHolder<ArrayList<DropDownValue>> items;
    public final CustomField customField;
    public final CustomFieldsBinding binding;
    public final BaseRecordExpense expense;

    public DropDownSelectionListener(BaseRecordExpense expense, CustomField customField, CustomFieldsBinding binding, ItineraryHolder items) {
        this.items = items;
        this.customField = customField;
        this.binding = binding;
        this.expense = expense;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // Position 0 is ignored, and later positions shift down by one, so position 1 picks
        // element 0 of items.value.
        if (position > 0) {
            Object obj = items.value.get(position - 1);
            Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
            DropDownValue dropDownValue = (DropDownValue) obj;
            ArrayList<String> ms_value = customField.getMs_value();
            Intrinsics.checkNotNull(ms_value);
            String name = dropDownValue.getName();
            Intrinsics.checkNotNull(name);
            // The name is appended with no duplicate check, and a null ms_value or null name
            // throws.
            ms_value.add(name);
            // Both views are rebuilt from the updated ms_value list.
            BaseRecordExpense.populateDropDownSpinner(expense, customField, binding, items);
            BaseRecordExpense.populateMultiSelect(expense, customField, binding, items);
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
