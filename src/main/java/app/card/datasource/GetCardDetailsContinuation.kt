package app.card.datasource

import kotlin.coroutines.Continuation

/**
 * One card by its id. ExpenseRequestsImpl hands it to handleNetworkRequest, which runs it with its continuation.
 */
class GetCardDetailsContinuation(
    private val requests: ExpenseRequestsImpl,
    private val cardId: String,
    private val paramsMap: HashMap<String, String>,
    completion: Continuation<*>?
) : (Continuation<*>) -> Any? {
    private val source get() = requests.source

    @Suppress("UNCHECKED_CAST")
    override fun invoke(completion: Continuation<*>): Any? {
        val continuation = completion as Continuation<Any?>
        return source.getCard(cardId, paramsMap, continuation)
    }
}
