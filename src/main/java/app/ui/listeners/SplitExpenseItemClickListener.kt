/*
 * Passes the picked autocomplete entry's id and text to the activity's selectProject.
 */
package app.ui.listeners

import activities.expense.splitexpense.AddSplitExpenseActivity
import android.view.View
import android.widget.AdapterView
import com.zoho.finance.model.autocomplete.AutocompleteObject

class SplitExpenseItemClickListener(private val activity: AddSplitExpenseActivity) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        // The adapter's items must be AutocompleteObject, or this cast throws.
        val autocompleteObject = parent.getItemAtPosition(position) as AutocompleteObject
        val entryAutocompleteId = autocompleteObject.id
        val projectName = autocompleteObject.text
        activity.selectProject(entryAutocompleteId, projectName)
    }
}
