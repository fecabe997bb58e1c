package card.ui.state

class GetCurrentUserDetailsJob(
    private val viewModel: IssueRequestVirtualCardViewModel,
) {
    suspend fun execute() {
        viewModel.cardRepo.fetchCurrentUser().collect {
            viewModel.handleResult(it, showLoader = true) {
                viewModel.updateState {
                    // The default approver is the current user, labelled "Self Approval", and is
                    // set once the user fetch succeeds.
                    copy(selfDefaultApprover = SelfApprover(viewModel.currentUserId(), "Self Approval"))
                }
            }
        }
    }
}
