/*
 * Fills the offline log row for the tracker's offline id with the stored organization id, the
 * current date and start time, and the default time zone.
 */
package app.geofence

import android.content.Context
import com.zoho.mileage_tracker_library.database.model.OfflineRalnoNiaEntity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone

class InsertRecordCoroutine(private val tracker: UserLocationTracker) {
    suspend fun run() {
        val date = Calendar.getInstance().time
        // The trip name is the date as day, short month name and year, in the default locale.
        val tripName = SimpleDateFormat("dd-MMM-yyyy").format(date)
        val tz = TimeZone.getDefault()
        val timeZoneId = tz.id

        // The start time uses a 24-hour clock with hours and minutes only.
        val startTime = SimpleDateFormat("HH:mm").format(date)
        val prefs = tracker.context.getSharedPreferences("MileagePrefs", Context.MODE_PRIVATE)
        val organizationId = prefs.getString("organization_id", "") as String
        val offlineLog = OfflineRalnoNiaEntity(
            orgId = organizationId,
            offlineRalnoNiaId = tracker.offlineId,
            date = tripName,
            timeZone = timeZoneId,
            startTime = startTime
        )
        tracker.offlineMileageLogsDao.updateOfflineLog(offlineLog)
    }
}
