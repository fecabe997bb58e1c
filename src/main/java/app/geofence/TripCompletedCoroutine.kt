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
            // The hh pattern is a 12-hour clock without an AM/PM marker, so for example 14:05 is
            // stored as 02:05.
            val time = SimpleDateFormat("hh:mm").format(Calendar.getInstance().time)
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
