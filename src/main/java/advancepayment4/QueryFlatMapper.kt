/*
 * Turns one (filter, search text) pair into the repository's paging flow and forwards its
 * snapshots to the collector passed in by transformLatest. A newer pair cancels this call. With a
 * non-empty search, the filter is replaced by the all-statuses key of the current view.
 */
package advancepayment4

import android.text.TextUtils
import com.zoho.expense.expenseV2.ui.advancePayment.model.AdvancePaymentListItem
import androidx.paging.PagingData as v1_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

// Switches to the repository's paging flow for a (filter, search text) pair.
// While searching, the filter is widened to all statuses of the current view.
class QueryFlatMapper(private val viewModel: AdvancePaymentViewModel) {
    suspend operator fun invoke(
        collector: FlowCollector<v1_2<AdvancePaymentListItem>>,
        query: Pair<String, String>
    ) {
        val advanceFil = query.first
        val searchText = query.second
        viewModel.loading.value = false
        var label = advanceFil
        // TextUtils.isEmpty is true for null or "", so text made only of spaces still counts as a
        // search. For example, an admin with "My Approvals" and custom approval gets
        // "Type.MyApproval,Status.All", and a non-admin gets "Type.Advance,Status.All".
        if (!TextUtils.isEmpty(searchText)) {
            label =
                if (viewModel.uiState.value.adminView) {
                    if (viewModel.uiState.value.approvalType == "My Approvals" && viewModel.isCustomApproval) {
                        "Type.MyApproval,Status.All"
                    } else {
                        "Type.All,Status.All"
                    }
                } else {
                    "Type.Advance,Status.All"
                }
        }
        val paging: Flow<v1_2<AdvancePaymentListItem>> =
            viewModel.advancePaymentRepo.loadAdvancePayments(
                label,
                searchText
            )
        // Suspends until the paging flow completes or transformLatest cancels it because a new
        // pair arrived.
        collector.emitAll(paging)
    }
}
