/*
 * Focus handler for a custom field's autocomplete box that toggles showing every suggestion while
 * the field has no stored value.
 */
package app.ui3;

import android.text.TextUtils;
import android.view.View;

import com.google.android.material.textfield.TextInputLayout;
import com.zoho.finance.model.customfields.CustomField;
import com.zoho.finance.views.ZFAutocompleteTextview;

public final class CustomFieldFocusListener implements View.OnFocusChangeListener {
    public final CustomField customField;
    public final ZFAutocompleteTextview autoCompleteView;
    public final TextInputLayout inputLayout;

    public CustomFieldFocusListener(CustomField customField, ZFAutocompleteTextview autoCompleteTextView,
                             TextInputLayout inputLayout) {
        this.customField = customField;
        this.autoCompleteView = autoCompleteTextView;
        this.inputLayout = inputLayout;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // Nothing changes when the field already has a value, whether focus is gained or lost.
        if (hasFocus) {
            if (TextUtils.isEmpty(customField.getValue())) {
                autoCompleteView.showAllOnEmpty = true;
            }
        } else if (TextUtils.isEmpty(customField.getValue())) {
            autoCompleteView.showAllOnEmpty = false;
            // On leaving with no stored value, any text typed but not chosen is cleared along with
            // the error, so the box does not keep unsaved input.
            autoCompleteView.setText("");
            inputLayout.setError(null);
            inputLayout.setErrorEnabled(false);
        }
    }
}
