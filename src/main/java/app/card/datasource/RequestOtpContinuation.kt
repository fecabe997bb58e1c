package app.card.datasource

import kotlin.coroutines.Continuation
import network.RequestFactory

/**
 * Asks for a one-time password, with the form data in paramsMap. ExpenseRequestsImpl hands it to handleNetworkRequest, which runs it with its continuation.
 */
class RequestOtpContinuation(
    private val requests: ExpenseRequestsImpl,
    private val otpUrl: String,
    private val paramsMap: HashMap<String, Any?>,
    completion: Continuation<*>?
) : (Continuation<*>) -> Any? {
    private val source get() = requests.source

    @Suppress("UNCHECKED_CAST")
    override fun invoke(completion: Continuation<*>): Any? {
        val continuation = completion as Continuation<Any?>
        return source.sendOtp(otpUrl, RequestFactory.buildRequest("", paramsMap, 0), continuation)
    }
}
