/*
 * Holds a ViewModel whose single action pauses offline logging, through the injected manager, when
 * tracking is disabled.
 */
package com.zoho.mileage_tracker_library.modules.workhour.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import mp.OfflineLogsManager

class AutomileagePreferenceVM(private val offlineLogsManager : OfflineLogsManager) : ViewModel() {

    fun onTrackingDisabled() {
        // The call returns before pausing finishes, and the launched job is cancelled if the
        // ViewModel is cleared first.
        viewModelScope.launch {
            offlineLogsManager.setPaused(true)
        }
    }
}
