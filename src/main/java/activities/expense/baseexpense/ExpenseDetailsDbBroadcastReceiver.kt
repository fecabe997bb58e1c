/*
 * Reloads the held activity's expense details on every broadcast received, without reading the
 * intent.
 */
package activities.expense.baseexpense

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

internal class ExpenseDetailsDbBroadcastReceiver(val activity: ExpenseDetailsActivity) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        ExpenseDetailsActivity.loadDetails(activity)
    }
}
