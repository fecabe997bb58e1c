/*
 * Passes the tapped suggestion's id and text to the activity's setProjectSelection, and the cast
 * throws if the item at that position is not an AutocompleteObject.
 */
package app.dratania

import activities.expense.bulkperdiem.RecordBulkDratania

import android.view.View
import android.widget.AdapterView

import com.zoho.finance.model.autocomplete.AutocompleteObject

class AutocompleteClickListener(val activity: RecordBulkDratania) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        val ob = parent.getItemAtPosition(position) as AutocompleteObject
        activity.setProjectSelection(ob.id, ob.text)
    }
}
