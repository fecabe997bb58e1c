/*
 * Passes each Result to handleResult without forcing display; on success a new
 * ExcludeRestoreErrorHandler receives the selected flag and filter string this collector was built
 * with.
 */
package card.ui.state

import core.result.Result
import kotlinx.coroutines.flow.FlowCollector

class FilterCollector(
    private val viewModel: CardViewModel,
    private val selected:  Boolean,
    private val filter:    String
) : FlowCollector<Result<*>> {
    override suspend fun emit(value: Result<*>) {
        viewModel.handleResult(
            data      = value,
            forceShow = false,
            onSuccess = ExcludeRestoreErrorHandler(viewModel, selected, filter, null)
        )
    }
}
