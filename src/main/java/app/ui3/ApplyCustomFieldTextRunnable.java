/*
 * Runnable that fills an EditText with the display text that the owning CustomFieldViewBuilder
 * works out for one custom field; it keeps all three from construction and reads the value only
 * when it runs.
 */
package app.ui3;

import android.widget.EditText;

import com.zoho.finance.model.customfields.CustomField;

public final class ApplyCustomFieldTextRunnable implements Runnable {
    public final EditText editText;
    public final CustomFieldViewBuilder owner;
    public final CustomField customField;

    public ApplyCustomFieldTextRunnable(EditText editText, CustomFieldViewBuilder customFieldViewBuilder, CustomField customField) {
        this.editText = editText;
        this.owner = customFieldViewBuilder;
        this.customField = customField;
    }

    @Override // java.lang.Runnable
    public final void run() {
        CustomField customField = this.customField;
        // The value is looked up at run time, so changes made to the field after construction but
        // before running are what the EditText shows.
        String str = this.owner.getDisplayValue(customField);
        editText.setText(str);
    }
}
