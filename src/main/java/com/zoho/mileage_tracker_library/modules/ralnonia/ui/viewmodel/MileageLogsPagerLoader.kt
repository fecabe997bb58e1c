/*
 * Builds the paged log stream for one set of filters and a search query, caches it in
 * viewModelScope and hands every emission to MileageLogsPagerCollector.
 */
package com.zoho.mileage_tracker_library.modules.ralnonia.ui.viewmodel

import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn

import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNiaDateFilter
import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNiaStatusFilter

 class MileageLogsPagerLoader(private val vm: RalnoNiaVM, private val orgId: String, private val statusFilter : RalnoNiaStatusFilter, private val dateFilter : RalnoNiaDateFilter, private val searchQuery: String, private val dateRangeValue: Pair<String, String>?) {
    suspend operator fun invoke() {
        // Waits for the repository before asking it for logs; invoke then stays suspended while
        // collection runs.
        vm.ralnoNiaRepo.awaitReady()
        vm.ralnoNiaRepo
            .getMileageLogs(orgId, searchQuery, statusFilter,dateFilter,dateRangeValue)
            .flow
            .cachedIn(vm.viewModelScope)
            .collect(
                MileageLogsPagerCollector(vm)
            )
    }
}
