package app.ui3

import android.view.View
import android.widget.AdapterView
import android.widget.ImageButton
import com.google.android.material.textfield.TextInputLayout
import com.zoho.finance.model.autocomplete.AutocompleteObject
import com.zoho.finance.model.customfields.CustomField
import com.zoho.finance.views.ZFAutocompleteTextview

/**
 * Fills a custom field from the item picked in its autocomplete list and reports the picked id to
 * the owning builder.
 */
class CustomFieldItemClickListener(
    val customField: CustomField,
    val owner: CustomFieldViewBuilder,
    val inputLayout: TextInputLayout,
    val removeButton: ImageButton,
    val autoCompleteView: ZFAutocompleteTextview
) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val field = customField
        val controller = owner
        val textInputLayout = inputLayout
        val removeIcon = removeButton
        val autoCompleteTextView = autoCompleteView

        // Cast the generic ListAdapter item to your model
        val selectedObject = parent?.getItemAtPosition(position) as AutocompleteObject

        // Branch:
        // If the lookup autocomplete constant is 13,
        // use entity_id and entity_number. Otherwise, fall back to standard id and text.
        val (idValue, textValue) = if (field.lookupFieldAutocompleteConstant == 13) {
            // With constant 13 the entity id and entity number are used in place of the generic id
            // and text.
            Pair(selectedObject.entity_id, selectedObject.entity_number)
        } else {
            Pair(selectedObject.id, selectedObject.text)
        }

        // Apply selected values to the custom field UI component
        CustomFieldViewBuilder.setLookupValue(
            field,
            textInputLayout,
            removeIcon,
            autoCompleteTextView,
            idValue,
            textValue
        )

        // Notify the controller of the selected id
        controller.notifySelection(idValue, field)
    }
}
