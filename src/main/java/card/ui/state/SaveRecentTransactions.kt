/*
 * Saves a card transaction list through syncApi, then copies its transactions, possibly null, into
 * recentCardTransactionList.
 */
package card.ui.state

import com.zoho.expense.expenseV2.ui.card.model.CardTransactionList
import kotlinx.coroutines.flow.update
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

suspend fun CardViewModel.`saveRecentTransactions`(`transactionList`: CardTransactionList) {
    // Save the received transactions
    val `transactions` = `transactionList`.transactions
    if (`transactions` != null) {
        // updateCards gets the raw continuation, and this waits until it resumes or returns a
        // result directly.
        suspendCoroutineUninterceptedOrReturn<Any?> { `syncApi`.`updateCards`(`transactions`, it) }
    }
    // Update UI state with transactions
    uiState.update { `it`.copy(recentCardTransactionList = `transactionList`.transactions) }
}
