/*
 * Runnable that, when run, fills an EditText with the owner's display value for a custom field,
 * and does nothing when no EditText was given.
 */
package app.ui3;

import android.widget.EditText;
import android.widget.TextView;

import com.zoho.finance.model.customfields.CustomField;

public final class SetCustomFieldTextRunnable implements Runnable {
    public final EditText editText;
    public final CustomFieldViewBuilder owner;
    public final CustomField customField;

    public SetCustomFieldTextRunnable(EditText editText, CustomFieldViewBuilder customFieldViewBuilder, CustomField customField) {
        this.editText = editText;
        this.owner = customFieldViewBuilder;
        this.customField = customField;
    }

    @Override // java.lang.Runnable
    public final void run() {
        CustomField customField = this.customField;
        TextView textView = this.editText;
        // With a null editText, run does nothing and getDisplayValue is never called.
        if (textView != null) {
            textView.setText(this.owner.getDisplayValue(customField));
        }
    }
}
