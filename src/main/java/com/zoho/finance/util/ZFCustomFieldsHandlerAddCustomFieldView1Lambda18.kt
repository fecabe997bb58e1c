/*
 * Commits a chosen autocomplete entry to a custom field and locks the input. The id goes into
 * value and the shown text into value_formatted, errors are cleared, and the remove button
 * appears. The text view then stops queries and is disabled.
 * ZFCustomFieldsHandlerAddCustomFieldView1Lambda20 reverses each of these steps.
 */
package com.zoho.finance.util

import android.view.View
import android.widget.ImageButton
import com.google.android.material.textfield.TextInputLayout
import com.zoho.finance.model.customfields.CustomField
import com.zoho.finance.views.ZFAutocompleteTextview

class ZFCustomFieldsHandlerAddCustomFieldView1Lambda18(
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
        // The text is set in a posted Runnable, so it runs after the current event has finished
        // and after queries were switched off above.
        autoCompleteTextView.post(Runnable {
            autoCompleteTextView.setText(valueSelected)
        })
        autoCompleteTextView.error = null
    }
}
