package app.card.datasource

import kotlin.coroutines.Continuation

/**
 * Deletes a card (its bank account). ExpenseRequestsImpl hands it to handleNetworkRequest, which runs it with its continuation.
 */
class DeleteCardContinuation(
    private val requests: ExpenseRequestsImpl,
    private val bankAccountId: String,
    completion: Continuation<*>?
) : (Continuation<*>) -> Any? {
    private val source get() = requests.source

    @Suppress("UNCHECKED_CAST")
    override fun invoke(completion: Continuation<*>): Any? {
        val continuation = completion as Continuation<Any?>
        return source.deleteBankAccount(bankAccountId, continuation)
    }
}
