/*
 * Resets an autocomplete custom field to its unselected state: it empties the stored value, hides
 * the clear button, removes any error and lets the user type and query again. It can be called as
 * a function or through clearSelection.
 */
package com.zoho.finance.util

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.ImageButton
import com.google.android.material.textfield.TextInputLayout
import com.zoho.finance.model.customfields.CustomField
import com.zoho.finance.views.ZFAutocompleteTextview

class CancelSelectionAction(
    private val customField: CustomField,
    private val removeSelectedCustomer: ImageButton,
    private val inputLayout: TextInputLayout,
    private val autoCompleteTextView: ZFAutocompleteTextview
) : () -> Unit
{
    override fun invoke() {
        clearSelection()
    }

    fun clearSelection(){
        // Both the formatted and the raw value are blanked so that neither copy keeps the old
        // selection.
        customField.value_formatted = ""
        customField.value = ""
        removeSelectedCustomer.visibility = View.GONE
        inputLayout.error = null
        inputLayout.isErrorEnabled = false
        autoCompleteTextView.isEnabled = true
        (autoCompleteTextView as AutoCompleteTextView?)?.post {
            (autoCompleteTextView as AutoCompleteTextView?)?.setText("")
        }
        // The text is cleared only later, in the posted runnable, so this call runs before the
        // field is actually emptied.
        autoCompleteTextView.canInitiateQuery(true)
    }
}
