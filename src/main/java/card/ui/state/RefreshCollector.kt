/*
 * Passes each Result from a refresh to handleResult without forcing display, with a new
 * ActiveInactiveCardCollector as the success handler.
 */
package card.ui.state

import core.result.Result
import kotlinx.coroutines.flow.FlowCollector

class RefreshCollector(
    private val viewModel: CardViewModel
) : FlowCollector<Result<*>> {
    override suspend fun emit(value: Result<*>) {
        viewModel.handleResult(
            data      = value,
            forceShow = false,
            onSuccess = ActiveInactiveCardCollector(viewModel, null)
        )
    }
}
