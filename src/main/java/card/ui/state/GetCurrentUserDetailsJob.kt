package card.ui.state

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class GetCurrentUserDetailsJob(
    private val viewModel: IssueRequestVirtualCardViewModel,
) : Function2<CoroutineScope, Continuation<*>, Any?> {
    /** The form the view model's Java code launches: the continuation argument is not used. */
    constructor(viewModel: IssueRequestVirtualCardViewModel, completion: Continuation<*>?) : this(viewModel)

    suspend fun execute() {
        viewModel.cardRepo.fetchDefault().collect {
            viewModel.handleState(it, true) { data ->
                // The user's default approver becomes the selected approver once the user fetch
                // succeeds.
                DefaultApproverHandler(viewModel).invoke(data)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, completion: Continuation<*>): Any? =
        (suspend { execute() }).startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)
}
