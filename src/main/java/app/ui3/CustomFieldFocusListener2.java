/*
 * Focus listener for an autocomplete custom-field input: on focus it may arm the drop-down, and on
 * blur it clears the input whenever the field still has no stored value.
 */
package app.ui3;

import android.text.TextUtils;
import android.view.View;

import com.google.android.material.textfield.TextInputLayout;
import com.zoho.finance.model.customfields.CustomField;
import com.zoho.finance.views.ZFAutocompleteTextview;

public final class CustomFieldFocusListener2 implements View.OnFocusChangeListener {
    public final CustomField customField;
    public final ZFAutocompleteTextview autoCompleteTextView;
    public final TextInputLayout inputLayout;

    public CustomFieldFocusListener2(CustomField customField, ZFAutocompleteTextview autoCompleteTextView, TextInputLayout inputLayout) {
        this.customField = customField;
        this.autoCompleteTextView = autoCompleteTextView;
        this.inputLayout = inputLayout;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        CustomField customField = this.customField;
        ZFAutocompleteTextview autoCompleteTextView = this.autoCompleteTextView;
        TextInputLayout inputLayout = this.inputLayout;
        if (hasFocus) {
            // The drop-down is armed only for an empty field; a field that already holds a value
            // keeps whatever showDropDownOnFocus setting it had.
            if (TextUtils.isEmpty(customField.getValue())) {
                autoCompleteTextView.showDropDownOnFocus = true;
            }
        } else if (TextUtils.isEmpty(customField.getValue())) {
            // Leaving an empty field disarms the drop-down, wipes any typed text that never became
            // a stored value, and removes the layout's error message along with the space reserved
            // for it.
            autoCompleteTextView.showDropDownOnFocus = false;
            autoCompleteTextView.setText("");
            inputLayout.setError(null);
            inputLayout.setErrorEnabled(false);
        }
    }
}
