package app.card.datasource

import kotlin.coroutines.Continuation

/**
 * The organisation's key for sending a social security number. ExpenseRequestsImpl hands it to handleNetworkRequest, which runs it with its continuation.
 */
class GetEncryptionKey(
    private val requests: ExpenseRequestsImpl,
    completion: Continuation<*>?
) : (Continuation<*>) -> Any? {
    private val source get() = requests.source

    @Suppress("UNCHECKED_CAST")
    override fun invoke(completion: Continuation<*>): Any? {
        val continuation = completion as Continuation<Any?>
        return source.getEncryptionKey(continuation)
    }
}
