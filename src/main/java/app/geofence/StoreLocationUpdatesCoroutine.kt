/*
 * Updates the status of the tracker's offline log, then records its current total distance.
 */
package app.geofence

class StoreLocationUpdatesCoroutine(private val tracker: UserLocationTracker) {
    suspend fun run() {
        tracker.offlineMileageLogsDao.updateLogStatus(tracker.offlineId)
        tracker.offlineMileageLogsDao.insertDistanceUpdate(tracker.totalDistance, tracker.offlineId)
    }
}
