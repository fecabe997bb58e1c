package app.card.datasource

import kotlin.coroutines.Continuation

/**
 * The signed-in user's details. ExpenseRequestsImpl hands it to handleNetworkRequest, which runs it with its continuation.
 */
class GetCurrentUserDetails(
    private val requests: ExpenseRequestsImpl,
    private val params: HashMap<String, String>,
    completion: Continuation<*>?
) : (Continuation<*>) -> Any? {
    private val source get() = requests.source

    @Suppress("UNCHECKED_CAST")
    override fun invoke(completion: Continuation<*>): Any? {
        val continuation = completion as Continuation<Any?>
        return source.getUserDetails(params, continuation)
    }
}
