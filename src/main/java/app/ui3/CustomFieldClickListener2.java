/*
 * Click handler that reports the bound row position and the custom field id to the owner's custom
 * field coupler.
 */
package app.ui3;

import android.view.View;

import com.zoho.finance.model.customfields.CustomField;

import java.util.Objects;

public final class CustomFieldClickListener2 implements View.OnClickListener {
    public final int position;
    public final CustomField customField;
    public final CustomFieldViewBuilder owner;

    public CustomFieldClickListener2(CustomFieldViewBuilder owner, int position, CustomField customField) {
        this.position = position;
        this.customField = customField;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // Throws NullPointerException when the field has no id, before the coupler is called.
        owner.getMCustomFieldCoupler().onItemSelected(position, Objects.requireNonNull(customField.getCustomfield_id()));
    }
}
