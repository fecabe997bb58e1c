package card

import app.card.ui.CardEventHandler

/**
 * Posts the selected user's id with processor "amex" as form_data, then passes each emitted result
 * to handleResult without a loading overlay.
 */
internal suspend fun IssueRequestVirtualCardViewModel.notifyEnrollment() =
    cardRepo.postEnrollment(
        HashMap<String, Any>().apply {
            put(
                "form_data", HashMap<String, String?>().apply {
                    put("user_id", state.value.selectedUserDetails.id)
                    put("processor", "amex")
                }
            )
        }
    ).collect {
        handleResult(it, false, onSuccess = CardEventHandler(viewModel = this))
    }
