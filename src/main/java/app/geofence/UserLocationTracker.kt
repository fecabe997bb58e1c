/*
 * Holds the state of one tracked trip, identified by its offline id. This covers speed,
 * accumulated distance, start and stop locations, start address and time, and the last fix. The
 * trip coroutines read and update these fields and write through the DAO it carries.
 */
package app.geofence

import android.location.Location
import android.text.TextUtils
import com.google.android.gms.location.LocationServices
import concurrency.ApplicationScope as Launcher
import common.Hilt_AppDelegate
import app.data.dao.OfflineMileageLogsDao
import mileage.tracking.AppendDebugLogLambda
import mileage.tracking.reverseGeocode

class UserLocationTracker(
    val context: Hilt_AppDelegate,
    val offlineId: String,
    val offlineMileageLogsDao: OfflineMileageLogsDao,
) {
    var speed: Float = 0f
    var totalDistance: Float = 0f
    var startLocation: Location? = null
    var stopLocation: Location? = null
    var startAddress: String? = null
    var startTime: Long? = null
    var tripStarted: Boolean = false
    var lastLocation: Location? = null

    /**
     * Both initializers are lazy, so nothing runs until a value is first read. The first is the
     * fused location client, through which the service flushes the batched fixes at stop.
     */
    @JvmField
    val startAddressLazy = lazy { LocationServices.getFusedLocationProviderClient(context) }

    private val stopAddressLazy = lazy(Initializer(0, this))

    val locationListener = MileageLocationCallback(this)

    /**
     * Moves the geofence to the trip's start location, not a stop location, and reverse geocodes
     * that same point; it returns at once when no start location is set.
     */
    fun updateStopAddress() {
        val location = startLocation ?: return
        GeofenceManager(context).updateGeofence(location)
        val address = reverseGeocode(context, location.latitude, location.longitude)

        // An empty geocoding result skips the write. The write and its log line run on the
        // application scope, so this method returns before they finish.
        if (!TextUtils.isEmpty(address)) {
            Launcher.launch {
                offlineMileageLogsDao.updateDistance(address, offlineId)
                Launcher.launch(AppendDebugLogLambda(context, null, "Stop Address fetched"))
            }

        }
    }
}
