/*
 * Click handler that removes one entry from a custom field's multi-select value list. It then asks
 * the expense screen to rebuild both the drop-down spinner and the multi-select display for that
 * field from the shortened list.
 */
package listeners;

import activities.expense.baseexpense.BaseRecordExpense;

import android.view.View;

import app.binding.CustomFieldsBinding;

import com.zoho.finance.model.customfields.CustomField;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class CustomFieldClickListener2 implements View.OnClickListener {
    public final BaseRecordExpense activity;
    public final CustomField customField;
    public final CustomFieldsBinding layoutBinding;
    /**
     * Mutable holder for the drop-down values list, handed to both rebuild calls as the same
     * object.
     */
    public final Ref.ObjectRef dropDownValues;
    /**
     * Index of the value to remove from getMs_value(). It must be within that list's bounds, or
     * remove throws IndexOutOfBoundsException.
     */
    public final int position;

    public CustomFieldClickListener2(CustomField customField, int position, CustomFieldsBinding layoutBinding, Ref.ObjectRef dropDownValues, BaseRecordExpense activity) {
        this.customField = customField;
        this.position = position;
        this.layoutBinding = layoutBinding;
        this.dropDownValues = dropDownValues;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int requestCode = BaseRecordExpense.REQUEST_CODE;
        CustomField customField = this.customField;
        Intrinsics.checkNotNullParameter(customField, "$custom");
        CustomFieldsBinding customFieldsBinding = this.layoutBinding;
        Intrinsics.checkNotNullParameter(customFieldsBinding, "$customFieldLayoutBinding");
        Ref.ObjectRef dropDownValues = this.dropDownValues;
        Intrinsics.checkNotNullParameter(dropDownValues, "$customDropDownValuesArrayList");
        BaseRecordExpense baseRecordExpense = this.activity;
        Intrinsics.checkNotNullParameter(baseRecordExpense, "this$0");
        ArrayList<String> ms_value = customField.getMs_value();
        // The multi-select list must exist; a null list fails here before anything is removed.
        Intrinsics.checkNotNull(ms_value);
        ms_value.remove(this.position);
        // The rebuilds run after the removal so both views are built from the updated list: the
        // spinner first, then the multi-select.
        BaseRecordExpense.populateDropDownSpinner(baseRecordExpense, customField, customFieldsBinding, dropDownValues);
        BaseRecordExpense.populateMultiSelect(baseRecordExpense, customField, customFieldsBinding, dropDownValues);
    }
}
