package app.expense.managepayments

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.zoho.expense.expenseV2.common.model.ErrorState

import core.result.Result

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ManagePaymentVM(
    private val repo: PaymentRepository,
) : ViewModel() {

    /**
     * Every change goes through update, which applies it atomically.
     */
    private val _uiState = MutableStateFlow(ManagePaymentsUiState())
    val uiState: StateFlow<ManagePaymentsUiState> get() = _uiState

    fun onAction(action: AdvanceSheetEvent) {
        when (action) {
            AdvanceSheetEvent.DismissSheet -> {
                // Closing the sheet clears the sheet and its remove flag together.
                _uiState.update { it.copy(action = null, paymentsData = null) }
            }

            is AdvanceSheetEvent.ShowSheet -> {
                // paymentsData holds the sheet's remove/add mode.
                _uiState.update {
                    it.copy(
                        action = action.sheet,
                        paymentsData = action.isRemove
                    )
                }
            }

            is AdvanceSheetEvent.ManageAdvance -> {
                viewModelScope.sendApiRequest(
                    block = {
                        if (action.isRemove) {
                            val advanceId = ArrayList<String>(action.selectedIds.size)
                            for (payment in action.selectedIds) {
                                // A null id becomes an empty string, so the id list keeps the same
                                // size and order as the selection.
                                advanceId.add(payment.advance_payment_id ?: "")
                            }
                            repo.removeAdvances(
                                reportId = action.reportId, advanceIds = advanceId
                            )
                        } else {
                            repo.addAdvances(
                                reportId = action.reportId, selectedItems = action.selectedIds
                            )
                        }

                    },
                    onResult = { result ->
                        _uiState.update {
                            it.copy(
                                baseUiState = it.baseUiState.copy(
                                    errorState = null,
                                    isLoading = false,
                                    isReload = true
                                )
                            )
                        }
                    },
                )
            }

            is AdvanceSheetEvent.ManageRefund -> {

                viewModelScope.sendApiRequest(block = {
                    val refundIds = ArrayList<String>(action.selectedIds.size)
                    for (refund in action.selectedIds) {
                        // Ids are built before branching because add and remove take the same
                        // list. A null id becomes an empty string.
                        refundIds.add(refund.refund_id ?: "")
                    }

                    if (action.isRemove) {
                        repo.removeRefunds(
                            reportId = action.reportId, refundIds = refundIds
                        )
                    } else {
                        repo.addRefunds(
                            reportId = action.reportId, refundIds = refundIds
                        )
                    }
                },
                    onResult = { result ->
                        _uiState.update {
                            it.copy(
                                baseUiState = it.baseUiState.copy(
                                    errorState = null,
                                    isLoading = false,
                                    isReload = true
                                )
                            )
                        }
                    },
                )
            }

            is AdvanceSheetEvent.ErrorEvent -> {
                // Clears the error after it has been handled, so the same error state is not
                // reported twice.
                _uiState.update {
                    it.copy(
                        baseUiState = it.baseUiState.copy(
                            errorState = null
                        )
                    )
                }
            }

            AdvanceSheetEvent.RefreshUI -> {
                _uiState.update {
                    it.copy(
                        refreshUI = true
                    )
                }
            }

            is AdvanceSheetEvent.ShowToast -> {
                // Clears the toast after it has been shown.
                _uiState.update {
                    it.copy(
                        baseUiState = it.baseUiState.copy(
                            toastMessage = null
                        )
                    )
                }
            }
        }
    }

    /**
     * MutableStateFlow.update may rerun transform on contention, so transform must not have side
     * effects.
     */
    private inline fun update(crossinline transform: (ManagePaymentsUiState) -> ManagePaymentsUiState) {
        _uiState.update { transform(it) }
    }

    /**
     * Runs in the given scope. With viewModelScope, the request is cancelled when the ViewModel is
     * cleared. Every emission of the flow is handled.
     */
    private fun <T> CoroutineScope.sendApiRequest(
        block: suspend () -> Flow<Result<T>>,
        onResult: (T) -> Unit,
    ) {
        launch {
            block.invoke().collect { result ->
                when (result) {
                    // An empty result stops loading and asks for a reload.
                    Result.Empty -> update { ui ->
                        ui.copy(
                            baseUiState = ui.baseUiState.copy(
                                isLoading = false,
                                isReload = true,
                            )
                        )
                    }

                    is Result.Failure -> update { ui ->
                        ui.copy(
                            baseUiState = ui.baseUiState.copy(
                                isLoading = false,
                                errorState = ErrorState(result.errorCode, result.errorMessage),
                                isReload = false,
                            )
                        )
                    }

                    is Result.Success -> {
                        // onResult runs before the shared success update below.
                        onResult(result.value)
                        update { ui ->
                            ui.copy(
                                baseUiState = ui.baseUiState.copy(
                                    isLoading = false,
                                    isReload = false,
                                ),
                            )
                        }
                    }
                }
            }
        }
    }
}
