package app.card.datasource

import kotlin.coroutines.Continuation

/**
 * The expenses that may match a card transaction. ExpenseRequestsImpl hands it to handleNetworkRequest, which runs it with its continuation.
 */
class FetchMatchingExpenseContinuation(
    private val requests: ExpenseRequestsImpl,
    private val transactionId: String,
    private val paramsMap: HashMap<String, String>,
    completion: Continuation<*>?
) : (Continuation<*>) -> Any? {
    private val source get() = requests.source

    @Suppress("UNCHECKED_CAST")
    override fun invoke(completion: Continuation<*>): Any? {
        val continuation = completion as Continuation<Any?>
        return source.getMatchingExpenses(transactionId, paramsMap, continuation)
    }
}
