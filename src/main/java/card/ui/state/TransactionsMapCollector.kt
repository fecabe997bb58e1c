/*
 * Maps every CardUiState to its selected transactions filter paired with its date range and emits
 * it even when neither changed, leaving deduplication to the downstream.
 */
package card.ui.state

import kotlinx.coroutines.flow.FlowCollector

class TransactionsMapCollector(
    private val downstream: FlowCollector<Pair<String, Pair<String, String>>>
) : FlowCollector<CardUiState> {
    override suspend fun emit(value: CardUiState) {
        val filter = value.selectedCardTransactionsFilter
        val dateRange = value.dateRange
        downstream.emit(filter to dateRange)
    }
}
