package app.card.datasource

import kotlin.coroutines.Continuation

/**
 * Marks a card (its bank account) active or inactive. ExpenseRequestsImpl hands it to handleNetworkRequest, which runs it with its continuation.
 */
class ActiveInactiveCardContinuation(
    private val requests: ExpenseRequestsImpl,
    private val cardId: String,
    private val action: String,
    completion: Continuation<*>?
) : (Continuation<*>) -> Any? {
    private val source get() = requests.source

    @Suppress("UNCHECKED_CAST")
    override fun invoke(completion: Continuation<*>): Any? {
        val continuation = completion as Continuation<Any?>
        return source.performBankAccountAction(cardId, action, continuation)
    }
}
