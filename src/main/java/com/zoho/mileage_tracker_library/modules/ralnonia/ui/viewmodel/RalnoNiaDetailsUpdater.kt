/*
 * Sets selectedRalnoNia in the UI state to the given log, or clears it with null; update retries
 * the copy if the state changes concurrently, keeping other fields.
 */
package com.zoho.mileage_tracker_library.modules.ralnonia.ui.viewmodel

import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNia

import kotlinx.coroutines.flow.update

class RalnoNiaDetailsUpdater(private val vm : RalnoNiaVM){
    suspend operator fun invoke(log: RalnoNia?) {
        vm._uiState.update { currentState ->
            currentState.copy(
                selectedRalnoNia = log
            )
        }
    }
}
