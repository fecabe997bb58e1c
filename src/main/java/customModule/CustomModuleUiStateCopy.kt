package customModule

import app.status.BaseUiState
import com.zoho.expense.expenseV2.common.model.ErrorState
import com.zoho.expense.expenseV2.ui.customModule.model.HeaderAndSortColumn

/**
 * The custom module list state's and its request state's copies with named fields, as their Kotlin
 * callers update them (the Java classes give only the masked static `copy`).
 */
fun CustomModuleUiState.copy(
    apiState: BaseUiState = this.apiState,
    selectedCustomModuleFilter: String = this.selectedCustomModuleFilter,
    selectedApprovalType: String = this.selectedApprovalType,
    hasApproval: Boolean = this.hasApproval,
    customViewsWithFilters: Map<String, List<HeaderAndSortColumn>> = this.customViewsWithFilters,
    customModuleFilters: Map<String, String> = this.customModuleFilters,
): CustomModuleUiState = CustomModuleUiState(
    apiState, selectedCustomModuleFilter, selectedApprovalType, hasApproval, customViewsWithFilters, customModuleFilters,
)

fun BaseUiState.copy(
    isLoading: Boolean = this.isLoading,
    errorState: ErrorState? = this.errorState,
    toastMessage: String? = this.toastMessage,
    progressDialog: Boolean = this.progressDialog,
): BaseUiState = BaseUiState(isLoading, isTransparentLoading, errorState, toastMessage, progressDialog)
