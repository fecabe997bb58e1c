/*
 * Passes each Result it collects to the view model's handleResult with forceShow false and a new
 * CardPolicyCollector as the success handler.
 */
package card.ui.state

import core.result.Result
import kotlinx.coroutines.flow.FlowCollector

class ActionsCollector(
    private val viewModel: CardViewModel
) : FlowCollector<Result<*>> {
    override suspend fun emit(value: Result<*>) {
        viewModel.handleResult(
            data      = value,
            forceShow = false,
            onSuccess = CardPolicyCollector(viewModel, null)
        )
    }
}
