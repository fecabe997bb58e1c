package app.card.datasource

import kotlin.coroutines.Continuation

/**
 * The expenses already matched with a transaction. ExpenseRequestsImpl hands it to handleNetworkRequest, which runs it with its continuation.
 */
class FetchMatchedExpenseContinuation(
    private val requests: ExpenseRequestsImpl,
    private val paramsMap: HashMap<String, String>,
    completion: Continuation<*>?
) : (Continuation<*>) -> Any? {
    private val source get() = requests.source

    @Suppress("UNCHECKED_CAST")
    override fun invoke(completion: Continuation<*>): Any? {
        val continuation = completion as Continuation<Any?>
        return source.getMatchedExpenses(paramsMap, continuation)
    }
}
