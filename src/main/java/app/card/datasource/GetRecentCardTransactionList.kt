package app.card.datasource

import kotlin.coroutines.Continuation

/**
 * The first five transactions of a card. ExpenseRequestsImpl hands it to handleNetworkRequest, which runs it with its continuation.
 */
class GetRecentCardTransactionList(
    private val requests: ExpenseRequestsImpl,
    private val cardId: String,
    private val queryParams: LinkedHashMap<String, String>,
    completion: Continuation<*>?
) : (Continuation<*>) -> Any? {
    private val source get() = requests.source

    @Suppress("UNCHECKED_CAST")
    override fun invoke(completion: Continuation<*>): Any? {
        val continuation = completion as Continuation<Any?>
        return source.getCardTransactions(cardId, queryParams, 1, 5, continuation)
    }
}
