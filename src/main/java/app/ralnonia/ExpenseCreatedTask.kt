package app.ralnonia

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The coroutine the record-expense result launches on the view model (ExpenseActivityResultHandler):
 * marks the log expensed with its new expense and amount.
 */
class ExpenseCreatedContinuation(
    private val viewModel: RalnoNiaVM,
    private val logId: String,
    private val expenseId: String,
    private val amountFormatted: String,
) : suspend CoroutineScope.() -> Unit {
    /** As the Java handler builds it: with the (unused) completion of a coroutine lambda. */
    constructor(viewModel: RalnoNiaVM, logId: String, expenseId: String, amountFormatted: String, completion: Continuation<*>?) :
        this(viewModel, logId, expenseId, amountFormatted)

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        viewModel.expenseCreatedContinuation(logId, expenseId, amountFormatted)
    }
}
