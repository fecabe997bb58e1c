package app.card.datasource

import kotlin.coroutines.Continuation

/**
 * One page of a card's transactions: the filters, the page and the page size as given. ExpenseRequestsImpl hands it to handleNetworkRequest, which runs it with its continuation.
 */
class GetCardTransactionsListContinuation(
    private val requests: ExpenseRequestsImpl,
    private val cardId: String,
    private val paramsMap: LinkedHashMap<String, String>,
    private val page: Int,
    private val limit: Int,
    completion: Continuation<*>?
) : (Continuation<*>) -> Any? {
    private val source get() = requests.source

    @Suppress("UNCHECKED_CAST")
    override fun invoke(completion: Continuation<*>): Any? {
        val continuation = completion as Continuation<Any?>
        return source.getCardTransactions(cardId, paramsMap, page, limit, continuation)
    }
}
