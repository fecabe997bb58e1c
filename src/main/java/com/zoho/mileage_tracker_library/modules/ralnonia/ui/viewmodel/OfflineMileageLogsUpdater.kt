/*
 * Replaces the whole offline log state with the given list; an empty list clears it.
 */
package com.zoho.mileage_tracker_library.modules.ralnonia.ui.viewmodel

import com.zoho.mileage_tracker_library.database.model.OfflineRalnoNiaEntity

class OfflineMileageLogsUpdater(private val vm: RalnoNiaVM) {
    suspend operator fun invoke(list: List<OfflineRalnoNiaEntity>) {
        vm._offlineRalnoNiaState.value = list
    }
}
