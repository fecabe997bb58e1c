package app.picker

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import clientapi.expenses.TaxTreatment
import model.settings.Tax
import util.StringUtils2

class FilterTextWatcher internal constructor( fragment: ExpenseMEditpage) :
    TextWatcher {
    val fragment = fragment
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if(fragment.adapter != null){

        var searchString = s.toString()
        var searchStringLength = searchString.length
        var autoPickerArrayList = fragment.adapter!!.items

        if(searchStringLength != 0 && autoPickerArrayList != null){
            var filteredAutoPickerArrayList = ArrayList <Any>()
            for(autoPickerItem in autoPickerArrayList){
                var completeDefinition = false
                // Adapter type 1028 holds TaxTreatment items matched on name, and type 1036 holds
                // Tax items matched on tax_name. Any other type matches nothing, so a non-empty
                // query gives an empty list.
                if(fragment.adapter!!.type ==1028){
                    var autoPickerItemFilterString = (autoPickerItem as TaxTreatment).name
                    completeDefinition  = StringUtils2.matchesQuery(autoPickerItemFilterString,
                        searchString, true)
                }
                else  if(fragment.adapter!!.type ==1036){
                    var autoPickerItemFilterString = (autoPickerItem as model.settings.Tax).tax_name
                    completeDefinition = false
                    // A Tax with no tax_name never matches a non-empty query.
                    if(autoPickerItemFilterString != null)
                        completeDefinition  = StringUtils2.matchesQuery(autoPickerItemFilterString,
                            searchString, true)
                }
                else
                    completeDefinition = false
                if(completeDefinition )
                    filteredAutoPickerArrayList.add(autoPickerItem)
            }
            autoPickerArrayList = filteredAutoPickerArrayList
        }
        // When the query is empty, or there are no items, the unfiltered list is shown, so
        // clearing the text restores every row.
        fragment.adapter!!.filteredItems = autoPickerArrayList as ArrayList<Any>
        fragment.adapter!!.notifyDataSetChanged()
        // a copy of the shown items, not used further
        ArrayList(autoPickerArrayList)
        }
        // The clear button depends only on the text. It is updated even when the adapter is still
        // null.
        if(TextUtils.isEmpty(s))
            fragment.mBinding.clearButton.visibility = View.GONE
        else
            fragment.mBinding.clearButton.visibility = View.VISIBLE


    }

    override fun afterTextChanged(s: Editable?) {

    }

}
