package app.card.datasource

import kotlin.coroutines.Continuation

/**
 * One card transaction by its id. ExpenseRequestsImpl hands it to handleNetworkRequest, which runs it with its continuation.
 */
class GetTransactionDetails(
    private val requests: ExpenseRequestsImpl,
    private val transactionId: String,
    private val params: HashMap<String, String>,
    completion: Continuation<*>?
) : (Continuation<*>) -> Any? {
    private val source get() = requests.source

    @Suppress("UNCHECKED_CAST")
    override fun invoke(completion: Continuation<*>): Any? {
        val continuation = completion as Continuation<Any?>
        return source.getCardTransactionDetails(transactionId, params, continuation)
    }
}
