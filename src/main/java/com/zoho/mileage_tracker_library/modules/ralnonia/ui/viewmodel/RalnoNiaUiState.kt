package com.zoho.mileage_tracker_library.modules.ralnonia.ui.viewmodel

import com.zoho.mileage_tracker_library.database.model.RalnoNiaLocationEntity
import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNia
import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNiaDateFilter
import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNiaStatusFilter
import jp.ApiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import java.io.Serializable

/**
 * Screen state for the mileage log list, replaced through copy() rather than edited in place. The
 * var fields (selectedFilter, selectedDateFilter, fetchedAddress) still count in equals and
 * hashCode, so changing one in place changes the instance's equality. A null showBottomSheet,
 * currentSnackbar or logIdsToDelete means nothing is pending, which is different from an empty
 * list. A fresh state starts with the list loading, the unexpensed status filter and the AsOfNow
 * date filter.
 */
data class RalnoNiaUiState(
    val apiState: ApiState = ApiState(),
    // For screen level UI states
    val showBottomSheet: String? = null,
    val isMultiSelectEnabled: Boolean = false,
    val selectedIds: List<String> = emptyList(),
    val uploadedIds: List<String> = emptyList(),

    // For searching
    val searchUiState: StateFlow<RalnoNiaSearchResultUiState> = MutableStateFlow<RalnoNiaSearchResultUiState>(RalnoNiaSearchResultUiState.EmptyQuery),

    // For getting progress bar ui status for the following components
    val canShowNotesProgressBar: Boolean = false,

    val canShowAddressProgressBar: Boolean = false,
    val dateRange: Pair<String, String>? = null,
    val dateFormatted: String? = null,
    // For rendering mileage logs
    val mileageLogsListState: MileageLogsListState? = MileageLogsListState.Loading,
    // For setting results of destructive actions
    val logIdsToDelete: List<String>? = null,
    val hiddenLogIds: List<String> = emptyList(),

    val currentSnackbar: String? = null,
    // For sending data to UI
    val ralnoNiaState: RalnoNia? = null,
    //for getting offline coordinates
    val offlineCoordinates: List<RalnoNiaLocationEntity>? = null,

    // For storing the selected filter of log listing.
    var selectedFilter: RalnoNiaStatusFilter = RalnoNiaStatusFilter.unexpensed,

    // For storing the selected date filter.
    var selectedDateFilter: RalnoNiaDateFilter = RalnoNiaDateFilter.AsOfNow,

    var fetchedAddress:String? = null
) : Serializable
