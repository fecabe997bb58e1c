/*
 * Holds the state of an advance payment list screen: a ui state flow with the filter, search text
 * and approval type, and a paging flow of list items. updateSearchQuery stores the search text and
 * restarts a collection that turns each distinct (filter, search text) pair of the ui state into a
 * repository paging flow, writing every snapshot into pagingState. onEvent changes the filter or
 * approval type in the same ui state, and a running collection picks the change up. pagingFlow
 * stays empty until updateSearchQuery is first called. Flags read once at construction from
 * "ServicePrefs" and the employee permissions decide which filter keys and labels apply.
 */
package advancepayment4

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zoho.expense.R
import com.zoho.expense.expenseV2.ui.advancePayment.model.AdvancePaymentListItem
import common.AppDelegate
import common.Hilt_AppDelegate
import androidx.paging.PagingData as v1_2
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import advancepayment2.AdvancePaymentLister

class AdvancePaymentViewModel(
    val advancePaymentRepo: AdvancePaymentLister,
    context: Hilt_AppDelegate
) : ViewModel() {

    /**
     * Single source for filter, search text and approval type; the collector reads it through
     * uiState, so a change to the filter or search text here starts a new load.
     */
    val mutableUiState: MutableStateFlow<ZalvoZaData> =
        MutableStateFlow(ZalvoZaData())

    /**
     * The same object as mutableUiState, only typed read-only, so readers see every update at
     * once.
     */
    val uiState: StateFlow<ZalvoZaData> = mutableUiState

    /**
     * True only when the stored value is exactly "custom"; a missing key yields "" and so false.
     * It is read once, so later preference changes are not seen.
     */
    val isCustomApproval: Boolean =
        context.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).getString(
            "advance_approval_type",
            ""
        ) == "custom"
    /**
     * QueryFlatMapper sets this to false at the start of each new query.
     */
    val loading: MutableState<Boolean> = mutableStateOf(false)

    // Starts with an empty page snapshot.
    val pagingState: MutableStateFlow<v1_2<AdvancePaymentListItem>> = MutableStateFlow(
        v1_2.empty()
    )
    val pagingFlow: StateFlow<v1_2<AdvancePaymentListItem>> = pagingState.asStateFlow()
    /**
     * True only when the permission map is non-empty and its "can_view_policy_advances" entry is
     * true; computed once at construction.
     */
    val canViewPolicyAdvances: Boolean = AppDelegate.getInstance().employeeAdvancePermissions
        .let { result ->
            result.size > 0 && (result["can_view_policy_advances"] as Boolean)
        }
    /**
     * Defaults to false when the key is missing; it decides whether the advance filters get the
     * four approval statuses.
     */
    val isApprovalEnabled: Boolean =
        context.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
            .getBoolean("is_advance_approval_enabled", false)
    /**
     * Keys are the filter strings passed to the repository, and values are display labels.
     * Insertion order is kept, so there are 4 entries when approval is off and 8 when it is on,
     * with the approval statuses last.
     */
    val advanceFilterLabels: LinkedHashMap<String, String> = linkedMapOf(
        Pair(
            "Type.Advance,Status.UnApplied",
            context.getString(R.string.ze_pending_label)
        ),
        Pair(
            "Type.Advance,Status.All",
            context.getString(R.string.ze_filter_all_advances)
        ),
        Pair(
            "Type.Advance,Status.Applied",
            context.getString(R.string.ze_reported_label)
        ),
        Pair(
            "Type.Advance,Status.Void",
            context.getString(R.string.ze_void_label)
        )
    ).apply {
        if (isApprovalEnabled) {
            put(
                "Type.Advance,Status.Submitted",
                context.getString(R.string.ze_awaiting_approval_label)
            )
            put(
                "Type.Advance,Status.Approved",
                context.getString(R.string.ze_approved_label)
            )
            put(
                "Type.Advance,Status.Rejected",
                context.getString(R.string.ze_rejected_label)
            )
            put(
                "Type.Advance,Status.Paid",
                context.getString(R.string.ze_paid_label)
            )
        }
    }
    /**
     * Filter keys for the "All" view; "Type.All,Status.Submitted" is the filter onEvent falls back
     * to when the approval type changes.
     */
    val allFilterLabels: LinkedHashMap<String, String> = linkedMapOf(
        Pair(
            "Type.All,Status.Submitted",
            context.getString(R.string.ze_pending_label)
        ),
        Pair(
            "Type.All,Status.All",
            context.getString(R.string.ze_filter_all_advances)
        ),
        Pair(
            "Type.All,Status.UnApplied",
            context.getString(R.string.ze_unreported_label)
        ),
        Pair(
            "Type.All,Status.Applied",
            context.getString(R.string.ze_reported_label)
        ),
        Pair(
            "Type.All,Status.Void",
            context.getString(R.string.ze_void_label)
        ),
        Pair(
            "Type.All,Status.Approved",
            context.getString(R.string.ze_approved_label)
        ),
        Pair(
            "Type.All,Status.Rejected",
            context.getString(R.string.ze_rejected_label)
        ),
        Pair(
            "Type.All,Status.Paid",
            context.getString(R.string.ze_paid_label)
        ),
        Pair(
            "Type.Approval,Status.Exported",
            context.getString(R.string.ze_shared_with_me)
        )
    )
    /**
     * Counterpart keys used when the approval type is "My Approvals" and isCustomApproval is true.
     */
    val myApprovalFilterLabels: LinkedHashMap<String, String> = linkedMapOf(
        Pair(
            "Type.MyApproval,Status.Submitted",
            context.getString(R.string.ze_pending_label)
        ),
        Pair(
            "Type.MyApproval,Status.All",
            context.getString(R.string.ze_filter_all_advances)
        ),
        Pair(
            "Type.MyApproval,Status.UnApplied",
            context.getString(R.string.ze_unreported_label)
        ),
        Pair(
            "Type.MyApproval,Status.Applied",
            context.getString(R.string.ze_reported_label)
        ),
        Pair(
            "Type.MyApproval,Status.Void",
            context.getString(R.string.ze_void_label)
        ),
        Pair(
            "Type.MyApproval,Status.Approved",
            context.getString(R.string.ze_approved_label)
        ),
        Pair(
            "Type.MyApproval,Status.Rejected",
            context.getString(R.string.ze_rejected_label)
        ),
        Pair(
            "Type.MyApproval,Status.Paid",
            context.getString(R.string.ze_paid_label)
        ),
        Pair(
            "Type.SharedAdvance",
            context.getString(R.string.ze_shared_with_me)
        )
    )
    /**
     * Keys are compared with the literal "My Approvals" in onEvent and QueryFlatMapper, so they
     * must not be renamed alone.
     */
    val approvalTypes: Map<String, String> = mapOf(
        Pair(
            "My Approvals",
            context.getString(R.string.ze_filter_my_approvals)
        ),
        Pair(
            "All Approvals",
            context.getString(R.string.ze_filter_all_approvals)
        )
    )

    /**
     * Keeps the running collection so that the next search can cancel it.
     */
    private var searchJob: Job? = null

    /**
     * Every call cancels the previous collection and launches a new one in viewModelScope, so
     * only one runs at a time until the scope is cleared.
     */
    fun updateSearchQuery(text: String) {
        // Set before relaunching, so the new collection's first pair, taken from the StateFlow's
        // latest value, already carries this text.
        mutableUiState.update { it.copy(searchText = text) }

        searchJob?.cancel()
        // A fresh collector each time means distinctUntilChanged starts empty, so the current pair
        // loads even if it did not change.
        searchJob = viewModelScope.launch {
            AdvancePaymentsCollector(this@AdvancePaymentViewModel).collectPayments()
        }
    }

    /**
     * Only updates the state; reloading depends on a collection already started by
     * updateSearchQuery.
     */
    fun onEvent(event: ApprovalsUiEvent) {
        mutableUiState.update { oldState ->
            when (event) {
                is ApprovalsUiEvent.UpdateAdvancePaymentFilter -> {
                    oldState.copy(advancePaymentFilter = event.advanceFilter)
                }

                is ApprovalsUiEvent.UpdateApprovalType -> {
                    // For example, "My Approvals" with isCustomApproval true gives
                    // "Type.MyApproval,Status.Submitted", while "All Approvals" or a non-custom
                    // setup gives "Type.All,Status.Submitted". Either way the filter resets to
                    // pending.
                    oldState.copy(
                        approvalType = event.approvalType,
                        advancePaymentFilter = if (event.approvalType == "My Approvals" && isCustomApproval) {
                            "Type.MyApproval,Status.Submitted"
                        } else {
                            "Type.All,Status.Submitted"
                        }
                    )
                }

                // The event class is not sealed on the Java side: any other event keeps the state.
                else -> oldState
            }
        }
    }
}
