/*
 * Sets ralnoNiaState to the latest log, and a null log clears it while other state fields stay
 * unchanged.
 */
package app.ralnonia

import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNia
import kotlinx.coroutines.flow.update

internal class RalnoNiaDetailsUpdater(private val vm: RalnoNiaVM) {
    suspend fun update(log: RalnoNia?) {
        vm.uiState.update { currentState -> currentState.copy(ralnoNiaState = log) }
    }
}
