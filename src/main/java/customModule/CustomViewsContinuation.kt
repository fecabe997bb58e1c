package customModule

import androidx.lifecycle.viewModelScope
import com.zoho.expense.expenseV2.common.model.ErrorState
import core.result.Result
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Loads the custom views and mirrors the request state into the UI state.
 */
internal fun CustomModuleViewModel.getCustomViews() {
    viewModelScope.launch {
        customModuleRepo.getCustomModule(currentQuery).collect { result ->
            val updater = CustomViewsUpdater(this@getCustomViews)
            // This runs outside the update lambda, which update may retry on concurrent
            // writes, so the updater is invoked once per result.
            if (result is Result.Success<*>) updater.invoke(result.value)
            mutableUiState.update { prev ->
                when (result) {
                    is Result.Empty -> prev.copy(apiState = prev.apiState.copy(isLoading = true))
                    is Result.Success<*> -> {
                        prev.copy(apiState = prev.apiState.copy(isLoading = false))
                    }
                    is Result.Failure -> prev.copy(
                        apiState = prev.apiState.copy(
                            isLoading = false,
                            errorState = ErrorState(result.errorCode, result.errorMessage.orEmpty()),
                        )
                    )
                }
            }
        }
    }
}
