/*
 * Spinner listener for a multi-select custom field: picking a real entry appends its name to the
 * field's selected values, then asks CustomFieldViewBuilder to rebuild the selector and the chips
 * for the new selection.
 */
package app.ui3;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.zoho.finance.model.customfields.CustomField;
import com.zoho.finance.model.customfields.DropDownValue;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.jvm.internal.Ref;

public final class DropDownItemSelectedListener implements AdapterView.OnItemSelectedListener {
    /**
     * Held through a Ref, so the listener reads whatever list the shared reference points to at
     * selection time, not a list fixed at construction.
     */
    public final Ref.ObjectRef<ArrayList<DropDownValue>> items;
    public final CustomField customField;
    public final LinearLayout layout;
    public final CustomFieldViewBuilder owner;

    public DropDownItemSelectedListener(LinearLayout layout, CustomField customField,
                                 Ref.ObjectRef<ArrayList<DropDownValue>> items,
                                 CustomFieldViewBuilder owner) {
        this.items = items;
        this.customField = customField;
        this.layout = layout;
        this.owner = owner;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parentView, View view,
                                     int position, long id) {
        // Selecting position 0 changes nothing; position 3, for example, reads items.element index
        // 2.
        if (position > 0) {
            // Position 0 is not a value, so the list index is shifted by one
            DropDownValue value = items.element.get(position - 1);
            ArrayList<String> msValue = customField.getMs_value();
            // A null selection list or a null entry name throws NullPointerException before
            // anything is added.
            Objects.requireNonNull(msValue);
            String name = value.getName();
            Objects.requireNonNull(name);
            msValue.add(name);
            CustomFieldViewBuilder.Companion.populateMultiSelect(layout, customField, items, owner);
            CustomFieldViewBuilder.Companion.refreshMultiSelectChips(layout, customField, items, owner);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
