package app.geofence

import concurrency.ApplicationScope as Launcher
import mileage.tracking.AppendDebugLogLambda
import java.text.SimpleDateFormat
import java.util.Calendar

class TripCompletedCoroutine(private val tracker: UserLocationTracker) {
    suspend fun run() {
        // Trips with a total distance of 100 or less are discarded
        if (tracker.totalDistance > 100) {
            Launcher.launch((AppendDebugLogLambda(tracker.context, null, "\n--Drive Completed--\n\n")))
            // The end time is stored on a 24-hour clock, like the start time.
            val time = SimpleDateFormat("HH:mm").format(Calendar.getInstance().time)
            tracker.offlineMileageLogsDao.updateLogTime(tracker.offlineId, time)
            tracker.updateStopAddress()
            return
        }

        Launcher.launch((AppendDebugLogLambda(tracker.context, null, "\n--Drive Discarded--\n\n")))
        // Discarding a trip deletes its stored locations for this offline id.
        tracker.offlineMileageLogsDao.getLogById(tracker.offlineId)
        tracker.offlineMileageLogsDao.deleteLocations(tracker.offlineId)
    }
}
