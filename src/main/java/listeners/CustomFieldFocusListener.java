/*
 * Reacts to focus changes on an autocomplete field tied to a custom field, depending on whether
 * the custom field's stored value is empty. Gaining focus with an empty value sets the view's
 * focused flag. Losing focus with an empty value clears that flag, wipes any typed text and
 * removes the error from the surrounding TextInputLayout.
 */
package listeners;

import activities.expense.baseexpense.BaseRecordExpense;

import android.text.TextUtils;
import android.view.View;

import com.google.android.material.textfield.TextInputLayout;
import com.zoho.finance.model.customfields.CustomField;
import com.zoho.finance.views.ZFAutocompleteTextview;

public final class CustomFieldFocusListener implements View.OnFocusChangeListener {
    /**
     * Its getValue() is read on each focus change, not at construction, so a value stored between
     * events is seen.
     */
    public final CustomField custom;
    public final ZFAutocompleteTextview autoCompleteTextView;
    public final TextInputLayout inputLayout;

    public CustomFieldFocusListener(CustomField custom, ZFAutocompleteTextview zFAutocompleteTextview, TextInputLayout textInputLayout) {
        this.custom = custom;
        this.autoCompleteTextView = zFAutocompleteTextview;
        this.inputLayout = textInputLayout;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        int i = BaseRecordExpense.REQUEST_CODE;
        CustomField custom = this.custom;
        // Each captured reference is checked for null before use; a null one throws before any
        // view is touched.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(custom, "$custom");
        ZFAutocompleteTextview autoCompleteTextView = this.autoCompleteTextView;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(autoCompleteTextView, "$autoCompleteTextView");
        TextInputLayout inputLayout = this.inputLayout;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inputLayout, "$inputLayout");
        // The focused flag on the text view records whether focus arrived while the field
        // value was empty; a field that already has a value is left untouched either way.
        if (hasFocus) {
            if (TextUtils.isEmpty(custom.getValue())) {
                autoCompleteTextView.focused = true;
            }
        } else if (TextUtils.isEmpty(custom.getValue())) {
            autoCompleteTextView.focused = false;
            // Text typed but never stored in the custom field is discarded here, since the stored
            // value is still empty.
            autoCompleteTextView.setText("");
            // Clearing the message and then disabling error display leaves no stale validation
            // error on an empty field.
            inputLayout.setError(null);
            inputLayout.setErrorEnabled(false);
        }
    }
}
