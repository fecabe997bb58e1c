/*
 * Clears a committed autocomplete selection and unlocks the input. Both stored values are emptied,
 * the remove button is hidden, and errors are dropped. The text view is then re-enabled, cleared
 * in a posted Runnable, and allowed to query again.
 */
package com.zoho.finance.util

import android.view.View
import android.widget.ImageButton
import com.google.android.material.textfield.TextInputLayout
import com.zoho.finance.model.customfields.CustomField
import com.zoho.finance.views.ZFAutocompleteTextview

class ZFCustomFieldsHandlerAddCustomFieldView1Lambda20(
    private val field: CustomField,
    private val removeSelectedCustomer: ImageButton,
    private val inputLayout: TextInputLayout,
    private val autoCompleteTextView: ZFAutocompleteTextview
): () -> Unit {
    override fun invoke() {
        field.value_formatted = ""
        field.value = ""
        removeSelectedCustomer.visibility = View.GONE
        inputLayout.error = null
        inputLayout.isErrorEnabled = false
        // Re-enabling comes before queries are allowed again, so the user can type a new search
        // right away.
        autoCompleteTextView.isEnabled = true
        autoCompleteTextView.post(Runnable {
            autoCompleteTextView.setText("")
        })
        autoCompleteTextView.canInitiateQuery(true)
    }

}
