package app.card.datasource

import kotlin.coroutines.Continuation
import network.RequestFactory

/**
 * Enrols a user for cards: the user's id, the enrolment as JSON and the form data. ExpenseRequestsImpl hands it to handleNetworkRequest, which runs it with its continuation.
 */
class EnrollUserContinuation(
    private val requests: ExpenseRequestsImpl,
    private val url: String,
    private val requestStringJson: String,
    private val userData: HashMap<String, Any?>,
    completion: Continuation<*>?
) : (Continuation<*>) -> Any? {
    private val source get() = requests.source

    @Suppress("UNCHECKED_CAST")
    override fun invoke(completion: Continuation<*>): Any? {
        val continuation = completion as Continuation<Any?>
        return source.enrollCardUser(url, RequestFactory.buildRequest(requestStringJson, userData, 0), continuation)
    }
}
