/*
 * Stores a list of offline location entities, or null, as offlineCoordinates in the UI state,
 * keeping every other field.
 */
package com.zoho.mileage_tracker_library.modules.ralnonia.ui.viewmodel

import com.zoho.mileage_tracker_library.database.model.RalnoNiaLocationEntity

import kotlinx.coroutines.flow.update

class OfflineCoordinatesUpdater(private val vm : RalnoNiaVM){
    suspend operator fun invoke(coordinates: List<RalnoNiaLocationEntity>?) {
        vm._uiState.update { value ->
            value.copy(
                offlineCoordinates = coordinates
            )
        }
    }
}
