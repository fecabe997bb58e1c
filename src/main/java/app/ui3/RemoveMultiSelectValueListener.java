/*
 * Click handler that removes one chosen value from a multi-select custom field. It deletes the
 * entry at its stored index from ms_value, then has CustomFieldViewBuilder.Companion repopulate
 * the container and refresh the chips, passing the same shared drop-down values reference.
 */
package app.ui3;

import android.view.View;
import android.widget.LinearLayout;

import com.zoho.finance.model.customfields.CustomField;

import java.util.ArrayList;

import kotlin.jvm.internal.Ref;

public final class RemoveMultiSelectValueListener implements View.OnClickListener {
    public final CustomField customField;
    public final int position;
    public final LinearLayout container;
    public final Ref.ObjectRef dropDownValues;
    public final CustomFieldViewBuilder owner;

    public RemoveMultiSelectValueListener(CustomField customField, int position, LinearLayout linearLayout, Ref.ObjectRef customDropDownValuesArrayList, CustomFieldViewBuilder owner) {
        this.customField = customField;
        this.position = position;
        this.container = linearLayout;
        this.dropDownValues = customDropDownValuesArrayList;
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CustomField customField = this.customField;
        Ref.ObjectRef customDropDownValuesArrayList = this.dropDownValues;
        CustomFieldViewBuilder owner = this.owner;
        ArrayList<String> ms_value = customField.getMs_value();
        // position is an int, so this removes by index, not by value; it was captured when the
        // listener was made and matches the intended entry only while ms_value is unchanged, and
        // an out-of-range index throws IndexOutOfBoundsException.
        ms_value.remove(position);
        LinearLayout linearLayout = this.container;
        CustomFieldViewBuilder.Companion.populateMultiSelect(linearLayout, customField, customDropDownValuesArrayList, owner);
        CustomFieldViewBuilder.Companion.refreshMultiSelectChips(linearLayout, customField, customDropDownValuesArrayList, owner);
    }
}
