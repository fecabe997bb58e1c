/*
 * Commits a chosen autocomplete entry to a custom field, storing the id as value and the shown
 * text as value_formatted. It then clears errors, shows the remove button, disables the text view
 * and stops its queries. ZFCustomFieldsHandlerAddCustomFieldView1Lambda20 undoes all of this.
 */
package com.zoho.finance.util

import android.view.View
import android.widget.ImageButton
import com.google.android.material.textfield.TextInputLayout
import com.zoho.finance.model.customfields.CustomField
import com.zoho.finance.views.ZFAutocompleteTextview

class ZFCustomFieldsHandlerAddCustomFieldView1Lambda26(
    private val field: CustomField,
    private val inputLayout: TextInputLayout,
    private val removeSelectedCustomer: ImageButton,
    private val autoCompleteTextView: ZFAutocompleteTextview
): (String, String) -> Unit {
    override fun invoke(id: String, valueSelected: String) {
        field.value_formatted = valueSelected
        field.value = id
        inputLayout.error = null
        inputLayout.isErrorEnabled = false
        removeSelectedCustomer.visibility = View.VISIBLE
        autoCompleteTextView.canInitiateQuery(false)
        autoCompleteTextView.isEnabled = false
        // Posting delays setText until the current event is done, after queries were already
        // turned off.
        autoCompleteTextView.post(Runnable {
            autoCompleteTextView.setText(valueSelected)
        })
        autoCompleteTextView.error = null
    }
}
