package card.ui.state

class GetCardTransactionDetailsJob(
    private val viewModel: CardViewModel,
    private val cardId: String,
) {
    suspend fun execute() {
        viewModel.syncApi.fetchSingle(cardId).collect {
            // The second argument is passed as true. Each successful result replaces
            // the transaction details in the UI state.
            viewModel.handleResult(it, true, CardTransactionCollector(viewModel, null))
        }
    }
}
