package app.card.datasource

import kotlin.coroutines.Continuation
import network.RequestFactory

/**
 * Tells the server a user's card enrolment is done. ExpenseRequestsImpl hands it to handleNetworkRequest, which runs it with its continuation.
 */
class NotifyUserEnrollment(
    private val requests: ExpenseRequestsImpl,
    private val body: HashMap<String, Any?>,
    completion: Continuation<*>?
) : (Continuation<*>) -> Any? {
    private val source get() = requests.source

    @Suppress("UNCHECKED_CAST")
    override fun invoke(completion: Continuation<*>): Any? {
        val continuation = completion as Continuation<Any?>
        return source.notifyEnrollment(RequestFactory.buildRequest("", body, 6), continuation)
    }
}
