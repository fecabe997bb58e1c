/*
 * Click handler that clears the lookup value of one custom field inside its layout by delegating
 * to the builder's companion helper.
 */
package app.ui3;

import android.view.View;
import android.widget.LinearLayout;

import com.zoho.finance.model.customfields.CustomField;

import kotlin.jvm.internal.Intrinsics;

public final class CustomFieldClickListener implements View.OnClickListener {
    public final CustomField customField;
    public final CustomFieldViewBuilder owner;
    public final LinearLayout layout;

    public CustomFieldClickListener(CustomFieldViewBuilder owner, CustomField customField, LinearLayout linearLayout) {
        this.owner = owner;
        this.customField = customField;
        this.layout = linearLayout;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CustomFieldViewBuilder owner = this.owner;
        // The owner is only checked for null here; the clearing itself goes through the static
        // companion, which receives only the layout and the field.
        Intrinsics.checkNotNullParameter(owner, "this$0");
        CustomFieldViewBuilder.Companion.clearLookupValue(this.layout, this.customField);
    }
}
