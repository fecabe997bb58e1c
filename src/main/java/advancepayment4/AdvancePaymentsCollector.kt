package advancepayment4

import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.transformLatest

// Loads paging data for each distinct (filter, search text) pair of the ui state,
// caches it in the view model's scope and stores every snapshot in the paging state.
class AdvancePaymentsCollector(private val viewModel: AdvancePaymentViewModel) {
    /**
     * Filter changes alone start no load; a collection starts only when this is called, which
     * updateSearchQuery does on every call.
     */
    suspend fun collectPayments() {
        QueryPairFlow(viewModel.uiState)
            .distinctUntilChanged()
            .transformLatest(QueryFlatMapper(viewModel)::invoke)
            .cachedIn(viewModel.viewModelScope)
            .collect(
            PagingStateUpdater(viewModel)
        )
    }
}
