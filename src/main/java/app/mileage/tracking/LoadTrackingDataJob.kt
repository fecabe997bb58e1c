/*
 * Copies every tracked-entity value the repository emits into the view model's mutable entity
 * state for as long as collection runs.
 */
package app.mileage.tracking

import kotlinx.coroutines.flow.update
import com.zoho.mileage_tracker_library.connectors.TrackingVM

suspend fun TrackingVM.loadTrackingData() {

    repository.trackedEntity().collect { data ->

        mutableEntity.update {
            data
        }
    }

}
