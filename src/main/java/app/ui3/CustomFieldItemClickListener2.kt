/*
 * Handles a tap on a suggestion in a custom field's autocomplete dropdown. It reads the tapped
 * row's id and text and passes them to CustomFieldViewBuilder, along with the field, its input
 * layout, its clear button and its text view, to record the external lookup choice.
 */
package app.ui3

import android.view.View
import android.widget.AdapterView
import android.widget.ImageButton
import com.google.android.material.textfield.TextInputLayout
import com.zoho.finance.model.autocomplete.AutocompleteObject
import com.zoho.finance.model.customfields.CustomField
import com.zoho.finance.views.ZFAutocompleteTextview

class CustomFieldItemClickListener2(
    val removeSelectedCustomer: ImageButton,
    val inputLayout: TextInputLayout,
    val customField: CustomField,
    val autoCompleteTextView: ZFAutocompleteTextview)
    : AdapterView.OnItemClickListener  {

    override fun onItemClick(
        parent: AdapterView<*>,
        view: View?,
        position: Int,
        id: Long
    ) {
        val item = parent.getItemAtPosition(position)
        // The adapter must hold AutocompleteObject items, since any other item type makes this
        // cast throw.
        val autocompleteObject = item as AutocompleteObject

        val selectedId = autocompleteObject.id
        val selectedText = autocompleteObject.text

        CustomFieldViewBuilder.setExternalLookupValue(
            customField,
            inputLayout,
            removeSelectedCustomer,
            autoCompleteTextView,
            selectedId,
            selectedText
        )
    }
}
