/*
 * Holds the manage-payments screen state and changes it only through onAction. Sheet, error, toast
 * and refresh events rewrite the state directly. ManageAdvance and ManageRefund launch repository
 * calls through sendApiRequest in viewModelScope. Each Result that the repository flow emits
 * becomes a new state, and on Success the action's own onResult update runs first. Every change
 * goes through StateFlow.update, so each one applies atomically to the latest state.
 */
package app.expense.managepayments

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.status.BaseUiState
import com.zoho.expense.expenseV2.common.model.ErrorState

import core.result.Result

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import paymentsource.PaymentSource as PaymentRepository

class ManagePaymentsViewModel(
    private val repo: PaymentRepository,
) : ViewModel() {

    private val _uiState = MutableStateFlow(ManagePaymentsUiState())
    @JvmField val uiState = _uiState

    fun onAction(action: AdvanceSheetEvent) {
        when (action) {
            is AdvanceSheetEvent.DismissSheet -> {
                _uiState.update { ManagePaymentsUiState.copy(it, null, null, null, false, 2 or 32) }
            }

            is AdvanceSheetEvent.ShowSheet -> {
                _uiState.update {
                    // The sheet and its remove flag come straight from the event, while
                    // ManageAdvance and ManageRefund carry their own isRemove instead of reading
                    // it back from state.
                    ManagePaymentsUiState.copy(it, null, action.sheet, action.isRemove, false, 2 or 32)
                }
            }

            is AdvanceSheetEvent.ManageAdvance -> {
                viewModelScope.sendApiRequest(
                    block = {
                        if (action.isRemove) {
                            // The list is presized to the selection count. A null
                            // advance_payment_id is added as an empty string, so the list keeps
                            // one entry per selected payment.
                            val advanceId = ArrayList<String>(action.selectedIds.size)
                            for (payment in action.selectedIds) {
                                advanceId.add(payment.advance_payment_id ?: "")
                            }
                            repo.advancePayments(action.reportId, advanceId)
                        } else {
                            // Here the selected items themselves are passed, not their ids.
                            repo.loadRecords(action.reportId, action.selectedIds)
                        }

                    },
                    onResult = { result ->
                        _uiState.update {
                            // The returned value is ignored; on success only baseUiState is reset,
                            // and true is passed in the position where RefreshUI also passes true.
                            ManagePaymentsUiState.copy(it, BaseUiState.copy(it.baseUiState, false, null, null, false, 8 or 16), null, null, true, 8 or 16)
                        }
                    },
                )
            }

            is AdvanceSheetEvent.ManageRefund -> {

                // Refund ids are gathered before branching because both cancelRefunds and
                // refundPayments take the same list. For example, two selected refunds with ids r1
                // and null give a two-entry list.
                viewModelScope.sendApiRequest(block = {
                    val refundIds = ArrayList<String>(action.selectedIds.size)
                    for (refund in action.selectedIds) {
                        refundIds.add(refund.refund_id ?: "")
                    }

                    if (action.isRemove) {
                        repo.cancelRefunds(action.reportId, refundIds)
                    } else {
                        repo.refundPayments(action.reportId, refundIds)
                    }
                },
                    onResult = { result ->
                        _uiState.update {
                            ManagePaymentsUiState.copy(it, BaseUiState.copy(it.baseUiState, false, null, null, false, 8 or 16), null, null, true, 8 or 16)
                        }
                    },
                )
            }

            is AdvanceSheetEvent.ErrorEvent -> {
                _uiState.update {
                    // Errors and toasts rebuild baseUiState from the current one and pass false
                    // where RefreshUI passes true.
                    ManagePaymentsUiState.copy(it, BaseUiState.copy(it.baseUiState, false, null, null, false, 1 or 8 or 16), null, null, false, 8 or 16 or 32)
                }
            }

            is AdvanceSheetEvent.RefreshUI -> {
                _uiState.update {
                    ManagePaymentsUiState.copy(it, null, null, null, true, 2 or 8 or 16)
                }
            }

            is AdvanceSheetEvent.ShowToast -> {
                _uiState.update {
                    ManagePaymentsUiState.copy(it, BaseUiState.copy(it.baseUiState, false, null, null, false, 1 or 4 or 16), null, null, false, 8 or 16 or 32)
                }
            }
        }
    }

    /**
     * Lets sendApiRequest apply the same atomic _uiState.update with a shorter call.
     */
    private inline fun update(crossinline transform: (ManagePaymentsUiState) -> ManagePaymentsUiState) {
        _uiState.update { transform(it) }
    }

    private fun <T> CoroutineScope.sendApiRequest(
        block: suspend () -> Flow<Result<T>>,
        onResult: (T) -> Unit,
    ) {
        launch {
            // Every emission is handled, so a flow that emits several results updates the state
            // once for each. Collection ends when the flow completes or viewModelScope is
            // cancelled.
            block.invoke().collect { result ->
                when (result) {
                    // Empty is handled like a success without a value, so onResult is skipped.
                    // Failure wraps its code and message in ErrorState and uses an empty message
                    // when none is given.
                    Result.Empty -> update { ui ->
                        ManagePaymentsUiState.copy(ui, BaseUiState.copy(ui.baseUiState, false, null, null, false, 4 or 8 or 16), null, null, true, 8 or 16)
                    }

                    is Result.Failure -> update { ui ->
                        ManagePaymentsUiState.copy(ui, BaseUiState.copy(ui.baseUiState, false, ErrorState(result.errorCode, result.errorMessage ?: ""), null, false, 8 or 16), null, null, false, 8 or 16)
                    }

                    is Result.Success -> {
                        // onResult updates the state first, and then the shared success update is
                        // applied on top of that state.
                        onResult(result.value)
                        update { ui ->
                            ManagePaymentsUiState.copy(ui, BaseUiState.copy(ui.baseUiState, false, null, null, false, 4 or 8 or 16), null, null, false, 8 or 16)
                        }
                    }
                }
            }
        }
    }
}
