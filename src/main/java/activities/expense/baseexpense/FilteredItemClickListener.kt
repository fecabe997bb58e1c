/*
 * Forwards a tapped row to the activity as the adapter's kind plus the matching item, then hides
 * the bottom sheet. The position indexes filteredListItems, not the unfiltered source list.
 */
package activities.expense.baseexpense

import android.view.View
import android.widget.AdapterView

internal class FilteredItemClickListener(private val listAdapter: AddSplitExpenseActivity.ListArrayAdapter): AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, v: View?, position: Int, id: Long) {
        val activity = listAdapter.activity
        val listType = listAdapter.kind
        val item = listAdapter.filteredListItems[position]
        activity.onListItemSelected(listType, item)
        listAdapter.activity.hideBottomSheet()
    }
}
