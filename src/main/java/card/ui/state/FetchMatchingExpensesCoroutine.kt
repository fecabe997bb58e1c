package card.ui.state

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import android.text.TextUtils
import com.zoho.expense.R
import kotlinx.coroutines.flow.update

class FetchMatchingExpensesCoroutine(
    private val viewModel: MatchExpenseViewModel,
    private val validate: Boolean
) {
    /**
     * Pages are fixed to the first 1000 matches; filter fields are sent only when the filter panel
     * is expanded.
     */
    suspend fun fetch() {
        val params = hashMapOf<String, String>()
        params["formatneeded"] = "true"
        params["page"] = "1"
        params["per_page"] = "1000"
        if (viewModel.mutableUiState.value.isFilterSelectionExpanded) {
            // Stops at the first invalid field: a missing minimum, then a missing maximum, then an
            // inverted range, and no request is made.
            if (TextUtils.isEmpty(viewModel.mutableUiState.value.minAmount)) {
                viewModel.mutableUiState.update { state ->
                    state.copy(
                        fieldError = state.fieldError.copy(
                            minAmountError = R.string.ze_min_amount_error,
                            requestFocus = mutableStateOf(true)
                        )
                    )
                }
                return
            }

            if (TextUtils.isEmpty(viewModel.mutableUiState.value.maxAmount)) {
                viewModel.mutableUiState.update { state ->
                    state.copy(
                        fieldError = state.fieldError.copy(
                            maxAmountError = R.string.ze_max_amount_error,
                            requestFocus = mutableStateOf(true)
                        )
                    )
                }
                return
            }

            // A value that is not a number counts as 0.0, so "abc" to "5" passes while "7" to
            // "abc" fails as 7 > 0.
            val min = viewModel.mutableUiState.value.minAmount?.toDoubleOrNull() ?: 0.0
            val max = viewModel.mutableUiState.value.maxAmount?.toDoubleOrNull() ?: 0.0
            if (min > max) {
                viewModel.mutableUiState.update { state ->
                    state.copy(
                        fieldError = state.fieldError.copy(
                            minAmountError = R.string.ze_valid_range,
                            requestFocus = mutableStateOf(true)
                        )
                    )
                }
                return
            }

            params["date_start"] = viewModel.mutableUiState.value.selectedDateRangeFilter.first
            params["date_end"] = viewModel.mutableUiState.value.selectedDateRangeFilter.second
            // The raw strings are sent as typed, not the parsed numbers.
            params["amount_start"] = (viewModel.mutableUiState.value.minAmount ?: "")
            params["amount_end"] = (viewModel.mutableUiState.value.maxAmount ?: "")
        }
        // A missing transaction id is sent as an empty string.
        viewModel.cardRepo.fetchWithMapParams(
            viewModel.mutableUiState.value.transactionId ?: "", params
        ).collect(FetchMatchingExpensesCollector(viewModel, validate))
    }
}

/** A copy of the state with its field errors replaced. */
private fun MatchExpenseUiState.copy(fieldError: MatchExpenseFieldError) = MatchExpenseUiState(
    apiState, fieldError, isFilterSelectionExpanded, minAmount, maxAmount, transactionId, transactionAmount,
    isPersonalCard, toCloseCurrentScreen, selectedDateRangeFilterFormatted, selectedDateRangeFilter,
    matchingExpenseList, matchedExpenseList,
)

/** A copy of the field errors with the named ones replaced. */
private fun MatchExpenseFieldError.copy(
    minAmountError: Int? = this.minAmountError,
    maxAmountError: Int? = this.maxAmountError,
    requestFocus: MutableState<Boolean> = this.requestFocus,
) = MatchExpenseFieldError(minAmountError, maxAmountError, requestFocus)
