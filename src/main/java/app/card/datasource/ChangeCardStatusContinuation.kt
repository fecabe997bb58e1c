package app.card.datasource

import kotlin.coroutines.Continuation
import network.RequestFactory

/**
 * Changes a card's status (lock, unlock ...) with the form data in paramsMap. ExpenseRequestsImpl hands it to handleNetworkRequest, which runs it with its continuation.
 */
class ChangeCardStatusContinuation(
    private val requests: ExpenseRequestsImpl,
    private val paramsMap: HashMap<String, Any?>,
    completion: Continuation<*>?
) : (Continuation<*>) -> Any? {
    private val source get() = requests.source

    @Suppress("UNCHECKED_CAST")
    override fun invoke(completion: Continuation<*>): Any? {
        val continuation = completion as Continuation<Any?>
        return source.changeStatus(RequestFactory.buildRequest("", paramsMap, 0), continuation)
    }
}
