/*
 * Launches the manager's processing of unsynced logs, with the flag true, in the view model scope.
 */
package mileage.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import mileage.tracking.RalnoNiaSync

class TrackingPreferenceViewModel(
    private val offlineLogsManager: RalnoNiaSync
) : ViewModel() {

    fun disableTracking() {
        viewModelScope.launch {
            offlineLogsManager.processUnsyncedLogs(true)
        }
    }
}
