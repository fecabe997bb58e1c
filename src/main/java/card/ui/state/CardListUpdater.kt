/*
 * Stores each emitted page of cards in one of two view model states, chosen by the list name given
 * at construction.
 */
package card.ui.state

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class CardListUpdater(
    private val listName: String,
    private val viewModel: CardViewModel
) : FlowCollector<PagedData> {
    override suspend fun emit(value: PagedData) {
        // Only the exact name "card_list" goes to cardListState; any other name writes
        // allCardsState.
        if (listName == "card_list") {
            viewModel.cardListState.update { value }
        } else {
            viewModel.allCardsState.update { value }
        }
    }
}
