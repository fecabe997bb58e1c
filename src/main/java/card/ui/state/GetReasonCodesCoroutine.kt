/*
 * Fetches the action data for one card and collects it into a ReasonCodesCollector given the same
 * card id.
 */
package card.ui.state

class GetReasonCodesCoroutine(
    private val viewModel: CardViewModel,
    private val cardId: String
) {
    suspend fun fetch() {
        viewModel.syncApi.fetchByAction(cardId).collect(ReasonCodesCollector(cardId, viewModel))
    }
}
