/*
 * Replaces only the offlineCoordinates field of the view model's UI state with the latest list.
 */
package app.ralnonia

import com.zoho.mileage_tracker_library.database.model.RalnoNiaLocationEntity
import kotlinx.coroutines.flow.update

internal class OfflineCoordinatesUpdater(private val vm: RalnoNiaVM) {
    suspend fun update(coordinates: List<RalnoNiaLocationEntity>) {
        // update retries this copy if the state changes at the same time, so other fields are
        // kept.
        vm.uiState.update { currentState -> currentState.copy(offlineCoordinates = coordinates) }
    }
}
