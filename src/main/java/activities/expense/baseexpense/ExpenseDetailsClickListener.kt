/*
 * Sends event type 1 to the split screen and types 0 and 2 to the clone screen; any other type
 * throws.
 */
package activities.expense.baseexpense

import android.view.View

internal class ExpenseDetailsClickListener(
        private val eventType: Int,
        private val activity: ExpenseDetailsActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (eventType) {
            1 -> ExpenseDetailsActivity.openSplitScreen(activity)
            0, 2 -> ExpenseDetailsActivity.startCloneScreen(activity)
            else -> throw NullPointerException()
        }
    }

}
