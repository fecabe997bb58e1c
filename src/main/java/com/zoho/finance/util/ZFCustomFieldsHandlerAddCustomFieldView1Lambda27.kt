/*
 * Controls autocomplete queries by focus while the field's value is empty. Focus gained enables
 * queries. Focus lost disables them, clears the typed text and removes the error display.
 */
package com.zoho.finance.util

import android.text.TextUtils
import com.google.android.material.textfield.TextInputLayout
import com.zoho.finance.model.customfields.CustomField
import com.zoho.finance.views.ZFAutocompleteTextview

class ZFCustomFieldsHandlerAddCustomFieldView1Lambda27(
    private val field: CustomField,
    private val autoCompleteTextView: ZFAutocompleteTextview,
    private val inputLayout: TextInputLayout
): (Boolean) -> Unit {
    override fun invoke(hasFocus: Boolean) {
        if (hasFocus) {
            if (TextUtils.isEmpty(field.value)) {
                autoCompleteTextView.canInitiateQuery(true)
            }
        } else {
            // With no committed value, any leftover typed text is discarded rather than kept as
            // input.
            if (TextUtils.isEmpty(field.value)) {
                autoCompleteTextView.canInitiateQuery(false)
                autoCompleteTextView.setText("")
                inputLayout.error = null
                inputLayout.isErrorEnabled = false
            }
        }
    }
}
