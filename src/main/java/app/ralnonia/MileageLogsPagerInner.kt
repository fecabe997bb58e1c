/*
 * Loads the repository's data and builds a filtered, sorted pager, then feeds its snapshots into
 * the view model.
 */
package app.ralnonia

import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNiaDateFilter
import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNiaStatusFilter

internal suspend fun mileageLogsPagerInner(
    vm: RalnoNiaVM,
    sortOrder: String,
    statusFilter: RalnoNiaStatusFilter,
    dateFilter: RalnoNiaDateFilter,
    selectedMonth: String,
    customDatesTuple: Pair<String, String>,
) {
    // Runs before the paging source is requested, so the pager is built only after loading
    // finishes.
    vm.ralnoNiaRepo.ensureLoaded()
    val pager = vm.ralnoNiaRepo.getPagingSource(
        sortOrder, statusFilter, dateFilter, selectedMonth, customDatesTuple
    )
    // The cache is tied to viewModelScope, and each snapshot is handed to MileageLogsPagerEmitter.
    pager.flow
        .cachedIn(vm.viewModelScope)
        .collect(MileageLogsPagerEmitter(vm))
}
