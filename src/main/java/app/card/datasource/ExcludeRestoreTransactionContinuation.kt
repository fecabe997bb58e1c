package app.card.datasource

import kotlin.coroutines.Continuation

/**
 * Excludes or restores a card transaction. ExpenseRequestsImpl hands it to handleNetworkRequest, which runs it with its continuation.
 */
class ExcludeRestoreTransactionContinuation(
    private val requests: ExpenseRequestsImpl,
    private val cardId: String,
    private val transactionId: String,
    private val newStatus: HashMap<String, String>,
    completion: Continuation<*>?
) : (Continuation<*>) -> Any? {
    private val source get() = requests.source

    @Suppress("UNCHECKED_CAST")
    override fun invoke(completion: Continuation<*>): Any? {
        val continuation = completion as Continuation<Any?>
        return source.updateTransactionStatus(cardId, transactionId, newStatus, continuation)
    }
}
