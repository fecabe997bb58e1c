/*
 * Adapts the card UI state flow into a flow of filter and date-range pairs by collecting the
 * source through TransactionsMapCollector; since a StateFlow never completes, neither does this
 * flow.
 */
package card.ui.state

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class TransactionsFlow(
    private val source: StateFlow<CardUiState>
) : Flow<Pair<String, Pair<String, String>>> {
    override suspend fun collect(collector: FlowCollector<Pair<String, Pair<String, String>>>) {
        source.collect(TransactionsMapCollector(collector))
    }
}
