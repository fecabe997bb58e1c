package app.card.datasource

import kotlin.coroutines.Continuation
import network.RequestFactory

/**
 * Saves an edited virtual card: the card id and the edited card as JSON. ExpenseRequestsImpl hands it to handleNetworkRequest, which runs it with its continuation.
 */
class EditVirtualCardContinuation(
    private val requests: ExpenseRequestsImpl,
    private val cardId: String,
    private val requestBody: String,
    completion: Continuation<*>?
) : (Continuation<*>) -> Any? {
    private val source get() = requests.source

    @Suppress("UNCHECKED_CAST")
    override fun invoke(completion: Continuation<*>): Any? {
        val continuation = completion as Continuation<Any?>
        return source.updateCard(cardId, RequestFactory.buildRequest(requestBody, null, 0), continuation)
    }
}
