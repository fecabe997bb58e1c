package app.card.datasource

import kotlin.coroutines.Continuation

/**
 * A card policy's edit page. ExpenseRequestsImpl hands it to handleNetworkRequest, which runs it with its continuation.
 */
class GetCardPolicyDetailsContinuation(
    private val requests: ExpenseRequestsImpl,
    private val paramsMap: HashMap<String, String>,
    completion: Continuation<*>?
) : (Continuation<*>) -> Any? {
    private val source get() = requests.source

    @Suppress("UNCHECKED_CAST")
    override fun invoke(completion: Continuation<*>): Any? {
        val continuation = completion as Continuation<Any?>
        return source.getCardEditPage(paramsMap, continuation)
    }
}
