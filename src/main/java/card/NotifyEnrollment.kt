/*
 * Posts an enrolment notification for the view model's selected user, with the processor fixed to
 * amex, and passes every emitted result to handleResult; NotifyUserAction starts this in
 * viewModelScope, so it is cancelled with the view model.
 */
package card

import androidx.lifecycle.viewModelScope
import app.card.ui.CardEventHandler
import card.ui.state.IssueRequestVirtualCardViewModel
import card.ui.state.getState
import card.ui.state.postEnrollment
import kotlinx.coroutines.launch

internal suspend fun IssueRequestVirtualCardViewModel.notifyEnrollment() =
    cardRepo.postEnrollment(
        HashMap<String, Any>().apply {
            put(
                "form_data", HashMap<String, String?>().apply {
                    // The id is read from the state when the call runs; a null id is sent as a
                    // null entry.
                    put("user_id", getState().value.selectedUserDetails.id)
                    put("processor", "amex")
                }
            )
        }
    ).collect {
        handleResult(it, false, CardEventHandler(this, 1))
    }

/** The card request sheet's notify button: sends the notification in the view model's scope. */
class NotifyUserAction(private val viewModel: IssueRequestVirtualCardViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch { viewModel.notifyEnrollment() }
    }
}
