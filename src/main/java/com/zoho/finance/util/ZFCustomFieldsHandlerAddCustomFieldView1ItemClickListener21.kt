/*
 * Turns a tap on an autocomplete suggestion into a call to
 * ZFCustomFieldsHandlerAddCustomFieldView1Lambda18 with the tapped item's id and text.
 */
package com.zoho.finance.util

import android.view.View
import android.widget.AdapterView
import com.zoho.finance.model.autocomplete.AutocompleteObject

class ZFCustomFieldsHandlerAddCustomFieldView1ItemClickListener21(
    private val onAutoCompleteSelected: ZFCustomFieldsHandlerAddCustomFieldView1Lambda18
): AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // The adapter must hold AutocompleteObject items, because the tapped item is cast to that
        // type.
        val autocompleteObject: AutocompleteObject = parent?.getItemAtPosition(position) as AutocompleteObject
        onAutoCompleteSelected.invoke(autocompleteObject.id, autocompleteObject.text)
    }
}
