/*
 * Hands each Result from the matching-expenses request to MatchExpenseViewModel.reduceApiState,
 * with the validate flag and an ExpenseListCallback built from 2 and the view model.
 */
package card.ui.state

import app.ui2.ExpenseListCallback
import core.result.Result
import kotlinx.coroutines.flow.FlowCollector

class FetchMatchingExpensesCollector(
    private val viewModel: MatchExpenseViewModel,
    private val validate: Boolean
) : FlowCollector<Result<*>> {
    override suspend fun emit(value: Result<*>) {
        MatchExpenseViewModel.reduceApiState(viewModel, value, validate, ExpenseListCallback(2, viewModel))
    }
}
