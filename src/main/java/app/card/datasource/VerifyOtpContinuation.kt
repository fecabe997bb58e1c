package app.card.datasource

import kotlin.coroutines.Continuation
import network.RequestFactory

/**
 * Sends the one-time password to verify, with the form data in paramsMap. ExpenseRequestsImpl hands it to handleNetworkRequest, which runs it with its continuation.
 */
class VerifyOtpContinuation(
    private val requests: ExpenseRequestsImpl,
    private val otpUrl: String,
    private val paramsMap: HashMap<String, Any?>,
    completion: Continuation<*>?
) : (Continuation<*>) -> Any? {
    private val source get() = requests.source

    @Suppress("UNCHECKED_CAST")
    override fun invoke(completion: Continuation<*>): Any? {
        val continuation = completion as Continuation<Any?>
        return source.verifyOtp(otpUrl, RequestFactory.buildRequest("", paramsMap, 0), continuation)
    }
}
