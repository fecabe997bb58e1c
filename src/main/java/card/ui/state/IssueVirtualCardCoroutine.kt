/*
 * Creates or updates a virtual card, depending on the view model's edit flag, and collects the
 * repository flow so each Result goes back to the view model. For a new card, the request JSON
 * becomes the order text and form_data holds an optional approver id. For an edit, the same JSON
 * is sent as update params for the parent card. invoke starts execute on the continuation it is
 * given.
 */
package card.ui.state

import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Sends the issue screen's request [requestField]; the issue task launches it (the continuation argument is not used). */
class IssueVirtualCardCoroutine(
    private val viewModel: IssueRequestVirtualCardViewModel,
    private val requestField: JSONObject,
    completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<*>, Any?> {
suspend fun execute() {
    val state = viewModel.getState()
    if (!state.value.isEditCase) {
        val textContent = requestField.toString()
        val value = HashMap<String, Any?>()
        val map = HashMap<String, Any?>()
        // The approver is only sent when the request needs one
        if (state.value.isApproverRequired) {
            map.put("approver_id", state.value.selectedUserDetails.id)
        }
        // form_data is always sent; it is an empty map when no approver is required.
        value.put("form_data", map)
        viewModel.cardRepo.requestVirtualCard(
            orderData = textContent,
            formData = value
        ).collect(IssueErrorCollector(viewModel))
    } else {
        // A null parentCardId is sent as an empty card id rather than skipping the update.
        val resultFlow = viewModel.cardRepo.updateVirtualCard(
            cardId = state.value.parentCardId ?: "",
            params = requestField.toString()
        )
        resultFlow.collect(IssueResultCollector(viewModel))
    }
}

    /**
     * The scope argument is ignored, and completion is cast so that execute resumes it directly
     * when it finishes.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, completion: Continuation<*>): Any? =
        (suspend { execute() }).startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)
}
