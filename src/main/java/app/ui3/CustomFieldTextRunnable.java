/*
 * Runnable that puts the builder's display text for one custom field into an EditText. The text is
 * looked up when run executes, not at construction, so it reflects the field at that moment.
 */
package app.ui3;

import android.widget.EditText;

import com.zoho.finance.model.customfields.CustomField;

public final class CustomFieldTextRunnable implements Runnable
{
    public final EditText editText;
    public final CustomFieldViewBuilder builder;
    public final CustomField customField;

    public CustomFieldTextRunnable(final EditText editText, final CustomFieldViewBuilder builder, final CustomField customField) {
        this.editText = editText;
        this.builder = builder;
        this.customField = customField;
    }

    @Override
    public final void run() {
        final CustomFieldViewBuilder builder = this.builder;
        final CustomField customField = this.customField;
        final String displayValue = builder.getDisplayValue(customField);
        // setText replaces whatever the user had typed and notifies any TextWatchers attached to
        // the EditText.
        editText.setText(displayValue);
    }
}
