/*
 * Decides how the autocomplete view reacts to focus while the field has no committed value.
 * Gaining focus allows queries. Losing focus turns queries off and wipes the typed text and any
 * error, so unselected text is not left behind.
 */
package com.zoho.finance.util

import android.text.TextUtils
import com.google.android.material.textfield.TextInputLayout
import com.zoho.finance.model.customfields.CustomField
import com.zoho.finance.views.ZFAutocompleteTextview

class ZFCustomFieldsHandlerAddCustomFieldView1Lambda19(
    private val field: CustomField,
    private val autoCompleteTextView: ZFAutocompleteTextview,
    private val inputLayout: TextInputLayout
): (Boolean) -> Unit {
    override fun invoke(hasFocus: Boolean) {
        if (hasFocus) {
            // A committed value is one with a non-empty value, such as after
            // ZFCustomFieldsHandlerAddCustomFieldView1Lambda18 ran. In that case the focus change
            // leaves everything as it is.
            if (TextUtils.isEmpty(field.value)) {
                autoCompleteTextView.canInitiateQuery(true)
            }
        } else {
            if (TextUtils.isEmpty(field.value)) {
                autoCompleteTextView.canInitiateQuery(false)
                autoCompleteTextView.setText("")
                inputLayout.error = null
                inputLayout.isErrorEnabled = false
            }
        }
    }
}
