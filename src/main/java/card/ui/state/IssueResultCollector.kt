/*
 * Forwards each Result from the virtual card update flow to the view model's handleResult, passing
 * false and an ErrorToastHandler for the view model.
 */
package card.ui.state

import core.result.Result
import kotlinx.coroutines.flow.FlowCollector

class IssueResultCollector(
    private val viewModel: IssueRequestVirtualCardViewModel
) : FlowCollector<Result<*>> {
    override suspend fun emit(value: Result<*>) {
        viewModel.handleResult(value, false, ErrorToastHandler(viewModel))
    }
}
