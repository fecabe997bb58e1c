/*
 * Passes the tapped autocomplete entry's id and text to the fragment's selectDelegate; adapter
 * items must be AutocompleteObject or the cast fails.
 */
package app.ui

import android.view.View
import android.widget.AdapterView
import com.zoho.finance.model.autocomplete.AutocompleteObject

class ItemClickHandler(val owner: AddDelegateFragment) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        val item = parent.getItemAtPosition(position) as AutocompleteObject
        owner.selectDelegate(item.id, item.text)
    }
}
