package card.ui.state

import kotlinx.coroutines.flow.update

class GetCardTransactionDetailsJob(
    private val viewModel: CardViewModel,
    private val cardId: String,
) {
    suspend fun execute() {
        viewModel.cardRepo.fetchCardTransactionDetails(cardId).collect {
            // The second argument is passed as true. Each successful result replaces
            // cardTransactionDetails in the UI state.
            viewModel.handleResult(it, true) { response ->
                viewModel.uiState.update { uiState -> uiState.copy(cardTransactionDetails = response) }
            }
        }
    }
}
