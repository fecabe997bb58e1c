/*
 * Forwards each Result from the virtual card request flow to the view model's handleResult,
 * passing false and a CardEventHandler built with the view model and 2.
 */
package card.ui.state

import app.card.ui.CardEventHandler
import core.result.Result
import kotlinx.coroutines.flow.FlowCollector

class IssueErrorCollector(
    private val viewModel: IssueRequestVirtualCardViewModel
) : FlowCollector<Result<*>> {
    override suspend fun emit(value: Result<*>) {
        viewModel.handleResult(value, false, CardEventHandler(viewModel, 2))
    }
}
