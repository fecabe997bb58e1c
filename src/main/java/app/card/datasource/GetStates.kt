package app.card.datasource

import kotlin.coroutines.Continuation

/**
 * The states of a country. ExpenseRequestsImpl hands it to handleNetworkRequest, which runs it with its continuation.
 */
class GetStates(
    private val requests: ExpenseRequestsImpl,
    private val params: HashMap<String, Any?>,
    completion: Continuation<*>?
) : (Continuation<*>) -> Any? {
    private val source get() = requests.source

    @Suppress("UNCHECKED_CAST")
    override fun invoke(completion: Continuation<*>): Any? {
        val continuation = completion as Continuation<Any?>
        return source.getMetaStates(params as Map<String, String>, continuation)
    }
}
