/*
 * Unlike ActionsCollector, FilterCollector, ReasonCodesCollector and RefreshCollector, passes
 * forceShow true to handleResult, with a new RecentTransactionsResultHandler for success.
 */
package card.ui.state

import core.result.Result
import kotlinx.coroutines.flow.FlowCollector

class RecentTransactionsCollector(
    private val viewModel: CardViewModel
) : FlowCollector<Result<*>> {
    override suspend fun emit(value: Result<*>) {
        viewModel.handleResult(
            data      = value,
            forceShow = true,
            onSuccess = RecentTransactionsResultHandler(viewModel)
        )
    }
}
