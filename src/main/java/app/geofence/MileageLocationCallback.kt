/*
 * Handles batches of location fixes for a tracked trip and folds each fix into the shared
 * UserLocationTracker state: start, stop and last positions, accumulated distance, and the start
 * time. Every callback builds one debug log string, sends the accepted points to
 * DeviceLocationChangedCoroutine for storage, and may resolve a start address once. It then starts
 * or stops MileageTrackingService depending on the last fix's speed and the granted permissions.
 * Within a fix, the saved-geofence step runs before the accuracy filter, so a seeded stop location
 * is stored ahead of the fix itself.
 */
package app.geofence

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Build
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.zoho.mileage_tracker_library.database.model.RalnoNiaLocationEntity
import com.zoho.mileage_tracker_library.service.MileageTrackingService
import common.Hilt_AppDelegate
import concurrency.ApplicationScope
import mileage.tracking.AppendDebugLogLambda
import mileage.tracking.DateUtils
import mileage.tracking.DeviceStateUtil
import mileage.tracking.reverseGeocode
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.concurrent.TimeUnit

class MileageLocationCallback(val state: UserLocationTracker) : LocationCallback() {

    /**
     * Only logs the availability flag, on a background coroutine; tracking state is left
     * untouched.
     */
    override fun onLocationAvailability(locationAvailability: LocationAvailability) {
        val context: Hilt_AppDelegate = state.context
        val data = "Location Availability-" + locationAvailability.isLocationAvailable
        ApplicationScope.launch(AppendDebugLogLambda(context, null, data))
    }

    override fun onLocationResult(locResult: LocationResult) {
        val mDBLocationList: ArrayList<RalnoNiaLocationEntity> = ArrayList()
        var logString = ""
        // Uses a 12-hour clock with an AM/PM marker and is taken once per batch, so every entry in
        // one log shares this stamp.
        val currentTime = SimpleDateFormat("yyyy-MM-dd hh:mm:ss:aa").format(Calendar.getInstance().time)
        // Written per fix and never reset between fixes, so after the loop it holds the result
        // left by the last fix that was far enough away or long enough apart.
        var speedinMPS: Float? = null
        val context: Hilt_AppDelegate = state.context
        if (locResult.locations != null) {
            for (mLocation in locResult.locations) {
                var mLoc = mLocation
                var readingLocation = false
                // A fix counts as a reading only from startTime onward; the distance code below
                // adds to totalDistance only for fixes that are not readings.
                if (state.startTime != null && state.startTime!! <= mLoc.time) {
                    readingLocation = true
                }
                val accuracy = mLoc.accuracy
                // Seeding from the saved geofence point happens only while no stop location
                // exists; once set, later fixes skip this whole block.
                if ((state.stopLocation == null)) {
                    val sharedPreferences = context.getSharedPreferences(
                        "MileagePrefs",
                        Context.MODE_PRIVATE
                    )
                    val prevGeofenceLatitude = sharedPreferences.getString(
                        "prev_geofence_latitude",
                        ""
                    ) as String
                    // A missing or non-numeric stored value gives null here, which skips the
                    // seeding.
                    val prev_Geofence_Latitude = prevGeofenceLatitude.toDoubleOrNull()

                    val longitude = sharedPreferences.getString(
                        "prev_geofence_longitude",
                        ""
                    ) as String
                    val prev_Geofence_Longitude = longitude.toDoubleOrNull()

                    if (prev_Geofence_Latitude != null && prev_Geofence_Longitude != null) {
                        // Copying the current fix keeps its time and other fields while replacing
                        // the coordinates, so the stored timestamp is the fix time.
                        val prevGeofenceLoc = Location(mLoc).apply {
                            this.longitude = prev_Geofence_Longitude
                            this.latitude = prev_Geofence_Latitude
                        }
                        val distance = mLoc.distanceTo(prevGeofenceLoc)
                        logString = logString + "\nPrev Dist diff-" + distance

                        // Threshold in metres: a fix 1,200 m from the saved point adopts that
                        // point as stopLocation and stores it first; a fix 1,600 m away does not.
                        if (distance <= 1500) {
                            state.stopLocation = prevGeofenceLoc
                            val latitude = prevGeofenceLoc.latitude
                            val longitude = prevGeofenceLoc.longitude
                            val timeStamp = prevGeofenceLoc.time
                            val offlineId = state.offlineId
                            mDBLocationList.add(
                                RalnoNiaLocationEntity(
                                    0,
                                    offlineId,
                                    latitude,
                                    longitude,
                                    timeStamp,
                                    readingLocation
                                )
                            )
                            if (readingLocation == false) {
                                state.totalDistance += state.startLocation?.distanceTo(mLoc) ?: 0f
                            }
                            // startLocation becomes this fix, so if it also passes the accuracy
                            // check below, that step adds distanceTo(itself), which is 0.
                            state.speed += state.startLocation?.distanceTo(mLoc) ?: 0f
                            state.startLocation = mLoc
                        }
                    }
                }

                // Only fixes accurate to 50 m or better are stored and counted; poorer fixes still
                // update lastLocation and the log.
                if (accuracy <= 50.0) {
                    // Without a geofence seed, the first accurate fix becomes the stop location.
                    if (state.stopLocation == null) {
                        state.stopLocation = mLoc
                    }
                    val dbLocation = RalnoNiaLocationEntity(
                        0,
                        state.offlineId,
                        mLoc.latitude,
                        mLoc.longitude,
                        mLoc.time,
                        readingLocation
                    )
                    mDBLocationList.add(dbLocation)

                    // Example: startLocation is 100 m from this fix; a non-reading fix adds 100 to
                    // both totals, and a reading fix adds 100 only to speed.
                    if (readingLocation == false) {
                        state.totalDistance += state.startLocation?.distanceTo(mLoc) ?: 0f
                    }
                    state.speed += state.startLocation?.distanceTo(mLoc) ?: 0f
                    state.startLocation = mLoc
                }
                // A slow reading is only taken once the device has stayed within 200 m for over 10 minutes
                if ((state.lastLocation == null) || (state.lastLocation!!.distanceTo(mLoc) > 200)) {
                    speedinMPS = null
                } else if (TimeUnit.MILLISECONDS.toMinutes(
                        (mLoc.time - state.lastLocation!!.time)
                    ) > 10
                ) {
                    // lastLocation is replaced on every fix, so the gap is measured between
                    // consecutive fixes: a previous fix 150 m and 12 minutes back yields 12 > 10
                    // and takes the speed, while 8 minutes leaves the value unchanged.
                    speedinMPS = mLoc.speed
                }
                state.lastLocation = mLoc

                val previous = logString
                val logTime = DateUtils.formatIsoDate(mLoc.time)
                val totaldist = state.totalDistance
                val allDistance = state.speed
                val logAccuracy = mLoc.accuracy
                val speed = mLoc.speed
                val isMock = mLoc.isFromMockProvider
                val provider = mLoc.provider
                val p0String = DeviceStateUtil.getDeviceStateSummary(context)
                // Each entry has the form {fix time = totalDistance, speed sum} [batch time,
                // accuracy, speed, mock flag, provider, device state].
                logString = previous + "\n{" + logTime + " = " + totaldist + ", " + allDistance + "} [" + currentTime + ", " + logAccuracy + ", " + speed + ", " + isMock + ", " + provider + ", " + p0String + "]"
            }
        }
        // The address is looked up only while none is set, and the reverse geocoding runs on the
        // callback's own thread before its result is handed to a coroutine.
        if (TextUtils.isEmpty(state.startAddress)) {
            if (state.stopLocation != null) {
                val address =
                    reverseGeocode(context, state.stopLocation?.latitude, state.stopLocation?.longitude)
                if (!TextUtils.isEmpty(address)) {
                    ApplicationScope.launch { StartAddressCoroutine(state, address).run() }
                }
            }
        }

        // Launched on every callback, even when no fix passed the filters and the list is empty.
        ApplicationScope.launch { DeviceLocationChangedCoroutine(state, mDBLocationList).run() }

        // The decision uses only the speed of the batch's last fix, in m/s; 4.5 is the cut-off
        // between the slow-stop and resume paths.
        if (state.tripStarted && state.lastLocation != null) {
            val serviceIntent2 = Intent(context, MileageTrackingService::class.java)
            if (state.lastLocation!!.speed < 4.5) {
                logString = logString + "\n" + "Slow movement detected"
                serviceIntent2.action = "ACTION_STOP_ON_SLOW"
                val sdkInt = Build.VERSION.SDK_INT
                // From Android Q on, background location permission is required; on earlier
                // versions, fine location is required. Without the permission, the service is
                // stopped instead of being started.
                if (if (sdkInt >= Build.VERSION_CODES.Q) ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED
                    else ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                ) {
                    // From Android O on, a background start must use startForegroundService.
                    if (sdkInt >= Build.VERSION_CODES.O) {
                        context.startForegroundService(serviceIntent2)
                    } else {
                        context.startService(serviceIntent2)
                    }
                } else {
                    serviceIntent2.action = "ACTION_STOP_IMMEDIATE"
                    context.stopService(serviceIntent2)
                }
            } else if (state.startTime != null) {
                logString = logString + "\n" + "Movement detected-resumed"
                serviceIntent2.action = "ACTION_START_ON_SPEED"
                val sdkInt = Build.VERSION.SDK_INT
                if (if (sdkInt >= Build.VERSION_CODES.Q) ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED
                    else ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                ) {
                    if (sdkInt >= Build.VERSION_CODES.O) {
                        context.startForegroundService(serviceIntent2)
                    } else {
                        context.startService(serviceIntent2)
                    }
                } else {
                    serviceIntent2.action = "ACTION_STOP_IMMEDIATE"
                    context.stopService(serviceIntent2)
                }
                // Clearing startTime means the resume intent is sent once, and later fixes are no
                // longer readings, so their distance goes into totalDistance again.
                state.startTime = null
            }
        }
        // Runs only when the loop left a speed value and activity recognition is granted; that
        // speed is passed to a new LocationTracker before removeUpdates is called.
        if (speedinMPS != null && (ContextCompat.checkSelfPermission(context, Manifest.permission.ACTIVITY_RECOGNITION) == PackageManager.PERMISSION_GRANTED)) {
            logString = logString + "\n" + "ActUpdatesReq: Slow"
            LocationTracker(context, speedinMPS).removeUpdates()
        }
        // Written once per callback, after every decision above has been appended.
        ApplicationScope.launch(AppendDebugLogLambda(context, null, logString))
    }
}
