/*
 * Passes each Result to handleResult without forcing display, with a new CardActionsCollector for
 * this card id as the success handler on every emission.
 */
package card.ui.state

import core.result.Result
import kotlinx.coroutines.flow.FlowCollector

class ReasonCodesCollector(
    private val cardId: String,
    private val viewModel: CardViewModel
) : FlowCollector<Result<*>> {
    override suspend fun emit(value: Result<*>) {
        viewModel.handleResult(
            data      = value,
            forceShow = false,
            onSuccess = CardActionsCollector(null, cardId, viewModel)
        )
    }
}
