/*
 * Turns one filter and date-range pair into a remote transaction query and forwards its pages to
 * the given collector.
 */
package card.ui.state

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class TransactionsFlatMapper(
    private val cardId: String,
    private val viewModel: CardViewModel
) {
    // Emits the transactions for the given filter and date range
    suspend fun transform(
        upstream: FlowCollector<PagedData>,
        pair: Pair<String, Pair<String, String>>
    ) {
        val (filter, dateRange) = pair

        // emitAll suspends until this query's flow ends; under transformLatest, a newer pair
        // cancels it before that.
        val uiStateFlow = viewModel.syncApi.observeRemote(cardId, filter, dateRange)
        upstream.emitAll(uiStateFlow)
    }
}
