/*
 * Fetches by bank transaction for an expense id; handleResult receives each emission.
 */
package card.ui.state

suspend fun CardViewModel.`fetchMatchedExpenseCoroutine`(`expenseId`: String) {
    `syncApi`.`fetchByBankTransaction`(`expenseId`).collect {
        handleResult(`it`, false, FetchMatchedExpenseContinuation(this, null))
    }
}
