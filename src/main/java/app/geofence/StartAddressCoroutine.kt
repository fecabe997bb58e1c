/*
 * Logs that the start address was fetched, writes it to the offline log for the tracker's id, then
 * keeps it on the tracker.
 */
package app.geofence

import concurrency.ApplicationScope as Launcher
import mileage.tracking.AppendDebugLogLambda

class StartAddressCoroutine(private val tracker: UserLocationTracker, private val address: String) {
    suspend fun run() {
        Launcher.launch((AppendDebugLogLambda(tracker.context, null, "Start address fetched")))
        tracker.offlineMileageLogsDao.updateLogStatusAt(address, tracker.offlineId)
        tracker.startAddress = address
    }
}
