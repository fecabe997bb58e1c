/*
 * Handles a tap on an autocomplete suggestion by reading the tapped item from the adapter and
 * passing its id and text to the fragment's setDelegate.
 */
package app.ui

import android.view.View
import android.widget.AdapterView
import com.zoho.finance.model.autocomplete.AutocompleteObject

class AutocompleteItemClickListener(private val fragment: AddOutOfOfficeApproverFragment) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val autocompleteObject = parent?.getItemAtPosition(position) as AutocompleteObject
        fragment.setDelegate(autocompleteObject.id, autocompleteObject.text)
    }
}
