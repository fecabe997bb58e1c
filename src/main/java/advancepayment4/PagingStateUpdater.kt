package advancepayment4

import com.zoho.expense.expenseV2.ui.advancePayment.model.AdvancePaymentListItem
import androidx.paging.PagingData as v1_2
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

// Stores each emitted page snapshot in the view model's paging state.
class PagingStateUpdater(private val viewModel: AdvancePaymentViewModel) :
    FlowCollector<v1_2<AdvancePaymentListItem>> {
    /**
     * Each emission replaces the whole snapshot rather than merging into the previous one.
     */
    override suspend fun emit(value: v1_2<AdvancePaymentListItem>) {
        viewModel.pagingState.update { value }
    }
}
