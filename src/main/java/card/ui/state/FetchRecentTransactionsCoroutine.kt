package card.ui.state

class FetchRecentTransactionsCoroutine(
    private val viewModel: CardViewModel,
    private val cardId: String
) {
    /**
     * Prefetch runs to completion before recent transactions are requested.
     */
    suspend fun fetch() {
        viewModel.syncApi.prefetch()
        viewModel.syncApi.fetchRecent(cardId).collect(RecentTransactionsCollector(viewModel))
    }
}
