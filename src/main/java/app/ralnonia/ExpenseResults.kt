@file:JvmName("ExpenseResults")

package app.ralnonia

import android.content.Intent
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * The expense screen's answer about a log's expense (as the other mileage screens read it): a
 * deleted expense puts the log back among the unexpensed ones; a changed one stores its new
 * amount on the log. A changed result without an amount is ignored.
 */
fun handleAmountIntent(data: Intent, logId: String, vm: RalnoNiaVM) {
    if (data.getBooleanExtra("deleted", false)) {
        vm.viewModelScope.launch { vm.expenseRemovedContinuation(logId) }
    } else if (data.getBooleanExtra("isModified", false)) {
        val amountFormatted = data.getStringExtra("amount_formatted") ?: return
        vm.viewModelScope.launch { vm.logExpenseAmountContinuation(logId, amountFormatted) }
    }
}
