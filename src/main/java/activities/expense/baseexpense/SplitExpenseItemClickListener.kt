/*
 * Handles picks from two lists on the split expense screen, with the action chosen by kind. Kind 0
 * shows the picked label and sets the split type to its position. Kind 1 shows the picked label
 * and sets the number of expenses, then recalculates the split. Both kinds then update the split
 * views, and any other kind throws.
 */
package activities.expense.baseexpense

import android.view.View

import com.zoho.expense.R

import views.textViewUtils.RobotoRegularTextView

class SplitExpenseItemClickListener(private val kind: Int,
                                    private val activity: Any,
                                    private val items: Any) : android.widget.AdapterView.OnItemClickListener {
    override fun onItemClick(parent: android.widget.AdapterView<*>?, view: View?, position: Int, id: Long) {
        when(kind) {
            0 -> {
                val activity = activity as SplitExpenseActivity
                val splitByText = activity.findViewById<RobotoRegularTextView>(R.id.split_by_type)
                // Items must be a list of text entries, indexed like the positions the list view
                // reports.
                splitByText?.text = (items as List<*>)[position] as CharSequence?
                activity.splitType = position
                activity.updateSplitViews()
            }
            1 -> {
                val activity = activity as SplitExpenseActivity
                val expenseNumberText = activity.findViewById<RobotoRegularTextView>(R.id.number_of_expenses_value)
                expenseNumberText?.text = (items as List<*>)[position] as CharSequence?
                // The first choice in the list stands for two expenses
                activity.mPstr.numberOfExpenses = position + 2
                activity.recalculateSplit(false)
                activity.updateSplitViews()
            }
            else -> throw NullPointerException()
        }
    }
}
