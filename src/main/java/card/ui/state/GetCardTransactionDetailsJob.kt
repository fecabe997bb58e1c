package card.ui.state

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class GetCardTransactionDetailsJob(
    private val viewModel: CardViewModel,
    private val cardId: String,
) : Function2<CoroutineScope, Continuation<*>, Any?> {
    /** The form the transaction screen's Java effect launches: the continuation argument is not used. */
    constructor(completion: Continuation<*>?, cardId: String, viewModel: CardViewModel) : this(viewModel, cardId)

    suspend fun execute() {
        viewModel.syncApi.fetchSingle(cardId).collect {
            // The second argument is passed as true. Each successful result replaces
            // the transaction details in the UI state.
            viewModel.handleResult(it, true, CardTransactionCollector(viewModel, null))
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, completion: Continuation<*>): Any? =
        (suspend { execute() }).startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)
}
