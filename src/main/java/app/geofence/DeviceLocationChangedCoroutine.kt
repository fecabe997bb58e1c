/*
 * Stores a batch of location fixes, then writes the tracker's current total distance against its
 * offline log id, in that order.
 */
package app.geofence

import com.zoho.mileage_tracker_library.database.model.RalnoNiaLocationEntity

class DeviceLocationChangedCoroutine(
    private val tracker: UserLocationTracker,
    private val locations: ArrayList<RalnoNiaLocationEntity>,
) {
    suspend fun run() {
        tracker.offlineMileageLogsDao.insertLocations(locations)
        tracker.offlineMileageLogsDao.insertDistanceUpdate(tracker.totalDistance, tracker.offlineId)
    }
}
