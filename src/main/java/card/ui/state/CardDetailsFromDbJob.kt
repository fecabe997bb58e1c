/*
 * Takes the value ApiCalls.firstOrNull returns for the repository's card-details fetch and, unless
 * it is null, copies its toCardDetails() form into the view model's UI state.
 */
package card.ui.state

import com.zoho.expense.expenseV2.ui.card.model.toCardDetails
import fq.ApiCalls
import kotlinx.coroutines.flow.update

class CardDetailsFromDbJob(
    private val viewModel: CardViewModel,
    private val cardId: String,
) {
    suspend fun execute() {
        val cardDetails = ApiCalls.firstOrNull(viewModel.cardRepo.fetchCardDetails(cardId))
        if (cardDetails != null) {
            viewModel.uiState.update { uiState ->
                uiState.copy(cardDetails = cardDetails.toCardDetails())
            }
        }
    }
}
