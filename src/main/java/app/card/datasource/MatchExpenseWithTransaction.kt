package app.card.datasource

import kotlin.coroutines.Continuation
import network.RequestFactory

/**
 * Matches expenses with a card transaction: the transaction id and the expenses to match as JSON. ExpenseRequestsImpl hands it to handleNetworkRequest, which runs it with its continuation.
 */
class MatchExpenseWithTransaction(
    private val requests: ExpenseRequestsImpl,
    private val transactionId: String,
    private val expenseId: String,
    completion: Continuation<*>?
) : (Continuation<*>) -> Any? {
    private val source get() = requests.source

    @Suppress("UNCHECKED_CAST")
    override fun invoke(completion: Continuation<*>): Any? {
        val continuation = completion as Continuation<Any?>
        return source.matchTransaction(transactionId, RequestFactory.buildRequest(expenseId, null, 14), continuation)
    }
}
