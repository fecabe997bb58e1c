package app.gps.receiver

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.location.LocationRequest
import android.os.Build
import android.os.Looper
import androidx.core.content.ContextCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.zoho.finance.database.ZFinanceDB
import com.zoho.finance.gps.model.ZFLocationObj
import gps.tracking.AddTrackingEventInDB
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Receives the device's locations for the GPS tracking service and hands them, one batch at a
 * time and in order, to [onDeviceLocationChanged], which stores the trip's points. From
 * [minSdkForLocationManager] on the updates come from the LocationManager's GPS provider, before
 * it from the fused location client.
 *
 * Locations are collected while [fetchLocationUpdates] is false and handed on every
 * [BATCH_SIZE] locations or on [release]; while it is true each update is handed on at once.
 */
class ZFLocationReceiver(val context: Context) {

    val db: ZFinanceDB = ZFinanceDB.getInstance(context)
    var spoofDetected = false
    var lastLocation: ZFLocationObj? = null
    var fetchLocationUpdates = false

    val minSdkForLocationManager = Build.VERSION_CODES.S
    val locationClient = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    var locationListener: LocationListener? = null
    var fusedClient: FusedLocationProviderClient? = null
    val mLocationCallback = object : LocationCallback() {
        override fun onLocationResult(result: LocationResult) {
            onLocations(result.locations)
        }
    }

    // One location batch at a time, so lastLocation is read and set in order.
    private val scope = CoroutineScope(Dispatchers.IO.limitedParallelism(1))
    private val pendingLocations = ArrayList<Location>()

    init {
        startUpdates()
    }

    @SuppressLint("MissingPermission")
    fun startUpdates() {
        if (Build.VERSION.SDK_INT >= minSdkForLocationManager) {
            val listener = locationListener ?: LocationListener { location -> onLocations(listOf(location)) }
            locationListener = listener
            val request = LocationRequest.Builder(UPDATE_INTERVAL)
                .setQuality(LocationRequest.QUALITY_HIGH_ACCURACY)
                .build()
            locationClient.requestLocationUpdates(
                LocationManager.GPS_PROVIDER, request, ContextCompat.getMainExecutor(context), listener
            )
        } else {
            val client = fusedClient ?: LocationServices.getFusedLocationProviderClient(context)
            fusedClient = client
            val request = com.google.android.gms.location.LocationRequest.Builder(
                Priority.PRIORITY_HIGH_ACCURACY, UPDATE_INTERVAL
            ).build()
            client.requestLocationUpdates(request, mLocationCallback, Looper.getMainLooper())
        }
    }

    private fun onLocations(locations: List<Location>) {
        synchronized(pendingLocations) {
            pendingLocations.addAll(locations)
            if (!fetchLocationUpdates && pendingLocations.size < BATCH_SIZE) return
        }
        release()
    }

    /**
     * Hands the collected locations on to be stored.
     */
    fun release() {
        val batch: ArrayList<Location>
        synchronized(pendingLocations) {
            if (pendingLocations.isEmpty()) return
            batch = ArrayList(pendingLocations)
            pendingLocations.clear()
        }
        scope.launch { onDeviceLocationChanged(batch) }
    }

    /**
     * Stores [location] in the tracking log under [event], with the time and the device's state.
     */
    fun trackLocation(event: String, location: ZFLocationObj) {
        scope.launch { AddTrackingEventInDB(location, event, context).addTrackingEventInDB() }
    }

    fun log(event: String, location: ZFLocationObj?) {
        scope.launch { AddTrackingEventInDB(location, event, context).addTrackingEventInDB() }
    }

    companion object {
        const val UPDATE_INTERVAL = 5000L
        const val BATCH_SIZE = 10
    }
}
