/*
 * Item click listener that turns a tapped adapter row into an id and text pair and hands both to
 * the selection callback.
 */
package com.zoho.finance.util

import android.view.View
import android.widget.AdapterView
import com.zoho.finance.model.autocomplete.AutocompleteObject

class AutocompleteItemClickListener(private val onAutoCompleteSelected: OnAutoCompleteSelected) :
    AdapterView.OnItemClickListener {
    override fun onItemClick(
        parent: AdapterView<*>,
        view: View,
        position: Int,
        id: Long
    ) {
        // Every adapter item must be an AutocompleteObject, because any other item type makes this
        // cast throw ClassCastException.
        val autoCompleteObject = parent.getItemAtPosition(position) as AutocompleteObject
        onAutoCompleteSelected.invoke(
            autoCompleteObject.id,
            autoCompleteObject.text
        )
    }
}
