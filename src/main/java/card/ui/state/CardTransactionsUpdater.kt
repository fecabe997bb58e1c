/*
 * Replaces the view model's transactionsState with each page of transactions it collects, dropping
 * the previous value.
 */
package card.ui.state

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class CardTransactionsUpdater(private val viewModel: CardViewModel) : FlowCollector<PagedData> {
    override suspend fun emit(value: PagedData) {
        viewModel.transactionsState.update { value }
    }
}
