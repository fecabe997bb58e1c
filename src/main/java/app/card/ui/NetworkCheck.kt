package app.card.ui

import android.content.Context
import android.widget.Toast
import app.common.ExpenseUtil
import com.zoho.expense.R

/** Runs a card action only with a connection; without one a short toast says the action needs it. */
fun runWithNetworkCheck(context: Context, action: () -> Unit) {
    if (ExpenseUtil.isNetworkConnected(context)) {
        action()
    } else {
        Toast.makeText(context, context.getString(R.string.need_internet_perform_action), Toast.LENGTH_SHORT).show()
    }
}
