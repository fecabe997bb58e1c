package app.card.datasource

import kotlin.coroutines.Continuation

/**
 * A user's profile by id. ExpenseRequestsImpl hands it to handleNetworkRequest, which runs it with its continuation.
 */
class GetSelectedUserDetails(
    private val requests: ExpenseRequestsImpl,
    private val userId: String,
    private val params: HashMap<String, String>,
    completion: Continuation<*>?
) : (Continuation<*>) -> Any? {
    private val source get() = requests.source

    @Suppress("UNCHECKED_CAST")
    override fun invoke(completion: Continuation<*>): Any? {
        val continuation = completion as Continuation<Any?>
        return source.getUserProfile(userId, params, continuation)
    }
}
