/*
 * Filters a bottom sheet's picker list as the user types. On each text change it rebuilds the
 * adapter's displayed items from its full item list and refreshes the list, then shows or hides
 * binding.f depending on whether the text is empty.
 */
package app.picker

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import clientapi.expenses.ExpenseLine as TaxTreatment
import model.settings.Tax
import text.StringUtils2

class FilterTextWatcher internal constructor( fragment: SelectionBottomSheet) :
    TextWatcher {
    val fragment = fragment
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    /**
     * Empty text restores the adapter's full allItems list. Otherwise an item is kept when
     * StringUtils2.contains, called with the flag set to true, matches its field against the
     * search string: currencyCode for item type 1028, tax_name for 1036. A null tax_name never
     * matches, and any other item type leaves the list empty.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if(fragment.adapter != null){

        var searchString = s.toString()
        var searchStringLength = searchString.length
        var autoPickerArrayList = fragment.adapter!!.allItems

        if(searchStringLength != 0 && autoPickerArrayList != null){
            var filteredAutoPickerArrayList = ArrayList <Any>()
            for(autoPickerItem in autoPickerArrayList){
                var completeDefinition = false
                if(fragment.adapter!!.itemType ==1028){
                    var autoPickerItemFilterString = (autoPickerItem as TaxTreatment).currencyCode
                    completeDefinition  = StringUtils2.contains(autoPickerItemFilterString,
                        searchString, true)
                }
                else  if(fragment.adapter!!.itemType ==1036){
                    var autoPickerItemFilterString = (autoPickerItem as model.settings.Tax).tax_name
                    completeDefinition = false
                    if(autoPickerItemFilterString != null)
                        completeDefinition  = StringUtils2.contains(autoPickerItemFilterString,
                            searchString, true)
                }
                else
                    completeDefinition = false
                if(completeDefinition )
                    filteredAutoPickerArrayList.add(autoPickerItem)
            }
            autoPickerArrayList = filteredAutoPickerArrayList
        }
        fragment.adapter!!.displayItems = autoPickerArrayList as ArrayList<Any>
        fragment.adapter!!.notifyDataSetChanged()
        // a copy of the shown items, not used further
        ArrayList<Any>(autoPickerArrayList as ArrayList<Any>)
        }
        // This runs even when the adapter is null, so binding.f is GONE for empty text and VISIBLE
        // otherwise.
        if(TextUtils.isEmpty(s))
            fragment.binding.f.visibility = View.GONE
        else
            fragment.binding.f.visibility = View.VISIBLE


    }

    override fun afterTextChanged(s: Editable?) {

    }

}
