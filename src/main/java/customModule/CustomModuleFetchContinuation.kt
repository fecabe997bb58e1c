/*
 * Builds a paged list stream for the custom module screen, re-fetching whenever the selected
 * module filter or approval type changes and pushing each PagingData into pagingState.
 * flatMapLatest cancels the previous fetch when a new pair arrives.
 */
package customModule

import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Collects the paged custom module list for the selected module and approval type.
 */
internal fun CustomModuleViewModel.fetchCustomModuleList() {
    viewModelScope.launch {
        // distinctUntilChanged skips UI state updates that leave the module and approval pair
        // unchanged.
        mutableUiState
            .map { Pair(it.selectedCustomModuleFilter, it.selectedApprovalType) }
            .distinctUntilChanged()
            .flatMapLatest { (moduleId, _) ->
                val vm = this@fetchCustomModuleList
                // Filters and hasApproval are read from the current state, not from the emitted
                // pair.
                val state = vm.mutableUiState.value
                // Only columns with a value are sent as filters
                val filtersForFetch = state.customViewsWithFilters[moduleId]?.mapNotNull { it.value } ?: emptyList()
                val type = if (state.hasApproval) {
                    // Example: hasApproval true, "My Records", module "m1" gives
                    // "Type.MyRecord,m1"; any other approval type gives "Type.MyApproval,m1".
                    if (state.selectedApprovalType == "My Records") "Type.MyRecord,$moduleId"
                    else "Type.MyApproval,$moduleId"
                } else {
                    "Status.All"
                }
                vm.customModuleRepo.fetchItems(vm.currentQuery, type, filtersForFetch)
            }
            .cachedIn(viewModelScope)
            .collect { pagingData ->
                pagingState.update { pagingData }
            }
    }
}
