/*
 * Builds the transaction pipeline for one card: the selected filter state is mapped to filter and
 * date-range pairs, each new pair starts a remote query, and every page is written to
 * transactionsState.
 */
package card.ui.state

import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.transformLatest

class FetchCardTransactionsCoroutine(
    private val viewModel: CardViewModel,
    private val cardId: String
) {
    /**
     * distinctUntilChanged drops state updates that leave the pair equal, and transformLatest
     * cancels the running query when a new pair arrives, so only the latest pair's pages reach the
     * updater.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    suspend fun fetch() {
        // Reloads the transactions whenever the filter or date range changes
        val transactionFlow =
            TransactionsFlow(viewModel.selectedFilter).distinctUntilChanged()
                .transformLatest<Pair<String, Pair<String, String>>, PagedData> { pair ->
                    TransactionsFlatMapper(cardId, viewModel).transform(this, pair)
                }
        // The source is a StateFlow, so this collect never finishes on its own and fetch suspends
        // until its coroutine is cancelled.
        transactionFlow.cachedIn(viewModel.viewModelScope).collect(CardTransactionsUpdater(viewModel))
    }
}
