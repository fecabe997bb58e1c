package app.tracking

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import androidx.core.content.ContextCompat
import app.data.dao.OfflineMileageLogsDao
import app.geofence.InsertRecordCoroutine
import app.geofence.LocationTracker
import app.geofence.TripCompletedCoroutine
import app.geofence.UserLocationTracker
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.Priority
import common.Hilt_AppDelegate
import coupler.AppCoupler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import mileage.tracking.ExpenseFormState
import mileage.tracking.addLog
import tripsettings.TripSettingsStore
import java.util.UUID

/**
 * The automatic tracking the mileage tracking service drives: a drive starts a trip (an offline
 * log with its own id, fed by fused location fixes), a pause stops the fixes and keeps the trip,
 * a stop ends it (a trip of 100 m or less is discarded). The component sets the fields after
 * construction.
 */
class LocationRepository {

    @JvmField
    var context: Hilt_AppDelegate? = null

    @JvmField
    var offlineLogsDao: OfflineMileageLogsDao? = null

    @JvmField
    var scope: CoroutineScope? = null

    @JvmField
    var appCoupler: AppCoupler? = null

    /** The tracking settings the application component hands over. */
    @JvmField
    var settings: TripSettingsStore? = null

    /** The offline log id of the running trip, "" while none runs. */
    @JvmField
    var currentTripId: String = ""

    /** Set once a drive's speed was seen; a slow-down then no longer pauses the trip. */
    @JvmField
    var speedDetected: Boolean = false

    /** The running trip's tracker, null while none runs. */
    @JvmField
    var session: UserLocationTracker? = null

    /** The activity-recognition client and its broadcasts. */
    val tracker: LocationTracker by lazy { LocationTracker(context!!, null) }

    /**
     * Starts a trip, or resumes the paused one, and asks for location fixes. [onSpeed]: the start
     * comes from a detected driving speed.
     */
    fun startTracking(onSpeed: Boolean) {
        val context = context ?: return
        if (onSpeed) speedDetected = true
        var current = session
        if (current == null) {
            val tripId = UUID.randomUUID().toString()
            current = UserLocationTracker(context, tripId, offlineLogsDao!!)
            current.startTime = System.currentTimeMillis()
            current.tripStarted = true
            session = current
            currentTripId = tripId
            ExpenseFormState.flag = true
            val trip = current
            scope?.launch {
                InsertRecordCoroutine(trip).run()
                addLog(context, "\n--Drive Started--\n\n")
            }
        }
        requestLocationUpdates(context, current)
    }

    /** Stops the location fixes; the trip stays open to resume. */
    fun pauseTracking() {
        val current = session ?: return
        current.startAddressLazy.value.removeLocationUpdates(current.locationListener)
        speedDetected = false
    }

    /** Ends the running trip: no more fixes, and the trip is kept or discarded by its distance. */
    fun stopTracking() {
        val current = session ?: return
        current.startAddressLazy.value.removeLocationUpdates(current.locationListener)
        session = null
        currentTripId = ""
        ExpenseFormState.flag = false
        speedDetected = false
        scope?.launch { TripCompletedCoroutine(current).run() }
    }

    private fun requestLocationUpdates(context: Hilt_AppDelegate, current: UserLocationTracker) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED
        ) return
        val request = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 4000L)
            .setMinUpdateIntervalMillis(2000L)
            .build()
        current.startAddressLazy.value.requestLocationUpdates(request, current.locationListener, Looper.getMainLooper())
    }
}
