/*
 * Fills the UI state from a stored offline log, then keeps the state's coordinates in step with
 * that log's locations.
 */
package app.ralnonia

import app.network.ApiCalls
import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNia
import kotlinx.coroutines.flow.update

internal suspend fun offlineCoordinatesFn(vm: RalnoNiaVM, logId: String) {
    val repo = vm.ralnoNiaRepo
    // When no offline log exists for the ID, the state is left as it was; otherwise ralnoNiaState
    // gets a RalnoNia holding only the two addresses.
    repo.getOfflineLog(logId)?.let { log ->
        vm.uiState.update { currentState ->
            currentState.copy(
                ralnoNiaState = RalnoNia(
                    startAddress = log.startAddress,
                    endAddress = log.endAddress,
                )
            )
        }
    }
    val updater = OfflineCoordinatesUpdater(vm)
    // Starts only after the address step, and each emitted location list replaces
    // offlineCoordinates.
    ApiCalls.collectFlow(repo.observeLocations(logId)) { updater.update(it) }
}
