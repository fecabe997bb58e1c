/*
 * Fetches the policy for one card and hands each emitted result to handleState with true as its
 * second argument. When the success callback runs and the view model reports an admin, it goes on
 * to fetch the current user's details.
 */
package card.ui.state

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class GetCardPolicyDetailsJob(
    private val viewModel: IssueRequestVirtualCardViewModel,
    private val cardId: String,
) : Function2<CoroutineScope, Continuation<*>, Any?> {
    /** The form the view model's Java code launches: the continuation argument is not used. */
    constructor(viewModel: IssueRequestVirtualCardViewModel, cardId: String, completion: Continuation<*>?) : this(viewModel, cardId)

    suspend fun execute() {
        viewModel.cardRepo.fetchByCardPolicy(cardId).collect {
            viewModel.handleState(it, true) { _ ->
                if (viewModel.isAdmin) {
                    viewModel.getCurrentUserDetails()
                }
            }
        }
    }

    /**
     * Starts execute as a suspend block on the caller's continuation, so Java callers can launch
     * the job.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, completion: Continuation<*>): Any? =
        (suspend { execute() }).startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)
}
