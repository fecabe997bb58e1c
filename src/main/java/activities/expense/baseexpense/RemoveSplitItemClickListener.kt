/*
 * Handles a click on one split expense row, with the action chosen by kind. Kind 0 removes the
 * expense at index from the presenter's list, then refreshes the shown count and the expense
 * views. Kind 1 opens that expense for editing. Any other kind throws.
 */
package activities.expense.baseexpense

import android.view.View

import com.zoho.expense.R

import views.textViewUtils.RobotoRegularTextView

class RemoveSplitItemClickListener(private val kind: Int,
                                    private val index: Int,
                                    private val activity: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(kind) {
            0 ->  {
                val activity = activity as SplitExpenseActivity
                activity.mPstr.expenses.removeAt(index)
                val presenter = activity.mPstr
                // Keeps the stored count in step with the list, so three expenses minus one leaves
                // 2.
                presenter.numberOfExpenses = presenter.expenses.size
                activity.findViewById<RobotoRegularTextView>(R.id.number_of_expenses_value)?.text = activity.mPstr.numberOfExpenses.toString()
                activity.refreshExpenseViews(false)
            }
            1 -> {
                SplitExpenseActivity.openEditExpense((activity as SplitExpenseActivity), index)
            }
            else -> throw NullPointerException()
        }
    }
}
