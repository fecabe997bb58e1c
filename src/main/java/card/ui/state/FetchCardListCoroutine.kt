/*
 * Loads a card list for one card id and keeps the matching view model state updated with each page
 * the sync source emits.
 */
package card.ui.state

import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn

class FetchCardListCoroutine(
    private val viewModel: CardViewModel,
    private val cardId: String,
    private val listName: String
) {
    suspend fun fetch() {
        // Refreshing is marked as stopped before collection starts, because collect below suspends
        // for as long as the source emits.
        viewModel.emitEffect(CardUpdateEffect.CardListRefreshing(false))
        // The list name picks both this filter string and, in CardListUpdater, the target state,
        // so the two stay in step.
        val filter = if (listName == "card_list") {
            "Type.MyCard,Status.All"
        } else {
            "Type.All,Status.All"
        }
        val cardList = viewModel.syncApi.observeSource(cardId, filter, listName)
        cardList
            .cachedIn(viewModel.viewModelScope)
            .collect(CardListUpdater(listName, viewModel))
    }
}
