package card.ui.state

class GetCardPolicyDetailsJob(
    private val viewModel: IssueRequestVirtualCardViewModel,
    private val cardId: String,
) {
    suspend fun execute() {
        viewModel.cardRepo.fetchCardPolicyDetails(cardId).collect {
            viewModel.handleResult(it, showLoader = true) {
                // The current-user lookup only runs for admins once the policy details have
                // loaded.
                if (viewModel.isAdmin) {
                    viewModel.getCurrentUserDetails()
                }
            }
        }
    }
}
