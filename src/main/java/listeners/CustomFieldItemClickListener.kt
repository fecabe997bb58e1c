/*
 * When the user picks a suggestion from a custom field's autocomplete list, reads the picked
 * AutocompleteObject and hands its id and text, with the field and its three views, to
 * BaseRecordExpense.applyCustomFieldValue.
 */
package listeners

import activities.expense.baseexpense.BaseRecordExpense
import android.view.View
import android.widget.AdapterView
import android.widget.ImageButton
import com.google.android.material.textfield.TextInputLayout
import com.zoho.finance.model.autocomplete.AutocompleteObject
import com.zoho.finance.model.customfields.CustomField
import com.zoho.finance.views.ZFAutocompleteTextview

class CustomFieldItemClickListener(val removeSelectedButton: ImageButton, val inputLayout: TextInputLayout, val customField: CustomField, val autoCompleteView: ZFAutocompleteTextview) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>, view: View, idx: Int, id: Long) {
        // The adapter's items must be AutocompleteObject instances, otherwise the cast throws
        // ClassCastException.
        val item = parent.getItemAtPosition(idx) as AutocompleteObject
        BaseRecordExpense.applyCustomFieldValue(customField, inputLayout, removeSelectedButton, autoCompleteView, item.id, item.text)
    }
}
