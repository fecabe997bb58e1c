/*
 * Stores the picked destination of supply on the current expense, then calls onReady and
 * filterTaxOptions(false), so both run with the new value already set.
 */
package app.expense.listeners2

import activities.expense.record.RecordExpense
import android.view.View
import android.widget.AdapterView

class RecordExpenseItemClickListener(
    val activity: RecordExpense,
) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        activity.state.expense?.destinationOfSupplyFormatted = parent.getItemAtPosition(position) as String
        activity.onReady()
        activity.filterTaxOptions(false)
    }
}
