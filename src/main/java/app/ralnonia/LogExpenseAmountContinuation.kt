/*
 * Asks the repository to update a log's amount from the given expense.
 */
package app.ralnonia

suspend fun RalnoNiaVM.logExpenseAmountContinuation(logId: String, expenseId: String) =
    ralnoNiaRepo.updateLogAmount(logId, expenseId)
