/*
 * Handles geofence broadcasts while auto mileage tracking is on in "MileagePrefs": it re-registers
 * the geofence, then, for an error-free event with a triggering location, estimates speed and
 * starts MileageTrackingService with ACTION_START_ON_SPEED when moving fast. Speed is the larger
 * of the fix's own speed and an average from the previous callback's location and time. Those
 * previous values live in the same prefs under the prev_geofence_* keys and are overwritten on
 * each such event. Starting the service needs location permission; without it the service is
 * stopped instead. Each outcome is written to the debug log.
 */
package com.zoho.mileage_tracker_library.receiver

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Build
import androidx.core.content.ContextCompat
import com.google.android.gms.location.GeofencingEvent
import com.zoho.mileage_tracker_library.service.MileageTrackingService
import app.geofence.GeofenceManager
import app.geofence.LocationTracker
import mileage.tracking.DeviceStateUtil
import mileage.tracking.SharedPreferencesUtils
import mileage.tracking.DateUtils
import mileage.tracking.appendDebugLog

class GeoFenceReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // Without a context neither prefs nor services can be reached, so the broadcast is
        // dropped.
        if (context == null) return
        //reregister only if autotracking enabled
        val prefs = SharedPreferencesUtils.getPreferences(context, "MileagePrefs")
        val autoMileageTracking =
            SharedPreferencesUtils.getPreference(
                prefs,
                "enable_auto_mileage_tracking",
                false
            )
        // When tracking is off, the receiver returns before re-registering the fence.
        if (!autoMileageTracking) {
            appendDebugLog(context, "Fence callback after stopped")
            return
        }
        // Runs before the event is parsed, so it happens even when the event later turns out to
        // carry an error or no location.
        GeofenceManager(context).updateGeofence(null)
        val geofencingEvent = intent?.let { GeofencingEvent.fromIntent(it) }
        appendDebugLog(context, "Fence callback")
        geofencingEvent?.let { event ->
            // -1 means the event carries no error
            if (event.errorCode != -1) {
                appendDebugLog(context, "Fence error-${event.errorCode}")
            } else {
                // The location updates are removed only when activity recognition permission is
                // granted.
                if (ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.ACTIVITY_RECOGNITION
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    LocationTracker(context, null).removeUpdates()
                }
                // Without a triggering location the stored previous values are left unchanged, so
                // the next average spans back to the last fence that had one.
                val loc = event.triggeringLocation ?: return
                //check avg speed since the previous fence callback, then fire service
                val prefs = SharedPreferencesUtils.getPreferences(context, "MileagePrefs")
                val prevLat:String = SharedPreferencesUtils.getPreference(prefs, "prev_geofence_latitude", "")?:""
                val prevLon: String = SharedPreferencesUtils.getPreference(prefs, "prev_geofence_longitude", "")?:""
                val prevTime: Long = SharedPreferencesUtils.getPreference(prefs, "prev_geofence_time", 0L) ?: 0L

                var geofenceSpeed = 0F

                val prevLatDouble: Double? = prevLat.toDoubleOrNull()
                val prevLonDouble: Double? = prevLon.toDoubleOrNull()
                // On the first callback, or if the stored strings do not parse, the average stays
                // 0 and only the fix's own speed counts.
                if(prevLatDouble!=null && prevLonDouble!=null) {
                    val prevLoc = Location("prev_loc").apply {
                        latitude = prevLatDouble
                        longitude = prevLonDouble
                    }
                    val distance = prevLoc.distanceTo(loc) // in meters
                    val timeDiff = (loc.time - prevTime) / 1000F // in seconds
                    // Gaps over 15 minutes give 0 rather than a diluted average. Example: 1500 m
                    // in 300 s is 5 min, so 1500 / 300 = 5 m/s; the same distance after 1200 s (20
                    // min) gives 0.
                    val avgSpeed = if (timeDiff / 60 > 15F) 0f else (distance / timeDiff)
                    geofenceSpeed = avgSpeed
                }

                // Location.getSpeed returns 0 when the fix has no speed, so a fast average alone
                // can still trigger the start.
                val maxSpeed = if (geofenceSpeed > loc.speed) geofenceSpeed else loc.speed // use both average and instantaneous speeds to check
                // start the service when moving faster than 4.5 m/s
                if (maxSpeed > 4.5) {
                    val serviceIntent = Intent(
                        context,
                        MileageTrackingService::class.java
                    )
                    serviceIntent.action = "ACTION_START_ON_SPEED"
                        // From Android Q the background location permission is checked, and below
                        // it fine location.
                        val locationPermissionStatus =
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) ContextCompat.checkSelfPermission(
                                context,
                                android.Manifest.permission.ACCESS_BACKGROUND_LOCATION
                            ) else ContextCompat.checkSelfPermission(
                                context,
                                android.Manifest.permission.ACCESS_FINE_LOCATION
                            )
                    if (locationPermissionStatus == PackageManager.PERMISSION_GRANTED) {
                        // From Android O a background start must go through
                        // startForegroundService, and the service is then required to call
                        // startForeground.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            ContextCompat.startForegroundService(
                                context,
                                serviceIntent
                            )
                        } else {
                            context.startService(serviceIntent)
                        }
                    } else {
                        serviceIntent.action = "ACTION_STOP_IMMEDIATE"
                        context.stopService(serviceIntent)
                    }
                }
                // Save current location for next comparison
                SharedPreferencesUtils.putPreference(
                    prefs,
                    "prev_geofence_latitude",
                    loc.latitude.toString()
                )
                SharedPreferencesUtils.putPreference(
                    prefs,
                    "prev_geofence_longitude",
                    loc.longitude.toString()
                )
                // Stored in epoch milliseconds, the same unit as loc.time in the next average.
                SharedPreferencesUtils.putPreference(
                    prefs,
                    "prev_geofence_time",
                    loc.time
                )
                // The logged speed is the average alone, not the maximum used for the start
                // decision.
                appendDebugLog(
                    context,
                    "Fence($geofenceSpeed)- {${DateUtils.formatIsoDate(loc.time)}} [${loc.accuracy}, ${loc.speed}, ${loc.isFromMockProvider}, ${loc.provider}, ${
                        DeviceStateUtil.getDeviceStateSummary(
                            context
                        )
                    }]"
                )
            }
        }
    }
}
