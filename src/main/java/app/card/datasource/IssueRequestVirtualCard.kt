package app.card.datasource

import kotlin.coroutines.Continuation
import network.RequestFactory

/**
 * Issues or requests a virtual card: the card as JSON and the form data (the approver). ExpenseRequestsImpl hands it to handleNetworkRequest, which runs it with its continuation.
 */
class IssueRequestVirtualCard(
    private val requests: ExpenseRequestsImpl,
    private val orderData: String,
    private val body: HashMap<String, Any?>,
    completion: Continuation<*>?
) : (Continuation<*>) -> Any? {
    private val source get() = requests.source

    @Suppress("UNCHECKED_CAST")
    override fun invoke(completion: Continuation<*>): Any? {
        val continuation = completion as Continuation<Any?>
        return source.addCard(RequestFactory.buildRequest(orderData, body, 6), continuation)
    }
}
