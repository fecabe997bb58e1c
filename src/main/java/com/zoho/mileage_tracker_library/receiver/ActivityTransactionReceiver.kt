/*
 * Turns activity broadcasts from Google Play services into start and stop commands for
 * MileageTrackingService, but only while the "enable_auto_mileage_tracking" preference is on.
 * Transition results act on their first enter or exit event; recognition results combine the
 * in-vehicle confidence with an optional "speed" extra. Broadcasts share state through the
 * "MileagePrefs" preferences: "is_movement_detected" and two dwell counters that persist from one
 * broadcast to the next. Every path that sends a command passes the same location-permission gate,
 * and a missing permission turns the command into a stopService call.
 */
package com.zoho.mileage_tracker_library.receiver

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.google.android.gms.location.ActivityRecognitionResult
import com.google.android.gms.location.ActivityTransition
import com.google.android.gms.location.ActivityTransitionEvent
import com.google.android.gms.location.ActivityTransitionResult
import com.google.android.gms.location.DetectedActivity
import com.zoho.mileage_tracker_library.service.MileageTrackingService
import app.geofence.LocationTracker
import app.geofence.RemoveOneTimeUpdateCallback
import mileage.tracking.appendDebugLog as AppendDebugLog
import mileage.tracking.SharedPreferencesUtils.getPreferences
import mileage.tracking.SharedPreferencesUtils.putPreference

/**
 * Holds no fields, so all state between broadcasts lives in preferences. Each decision depends on
 * what earlier broadcasts stored there.
 */
class ActivityTransactionReceiver : BroadcastReceiver() {

    /**
     * A null context skips everything. A null intent only writes the "Activity Callback" log,
     * because the recognition branch's let block does not run.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        context?.also {
            val sharedPref = getPreferences(it, "MileagePrefs")

            // The on/off switch is read first, so broadcasts that arrive after tracking is
            // disabled are logged and make no change to service state or preferences.
            if (!sharedPref.getBoolean("enable_auto_mileage_tracking", false)) {
                AppendDebugLog(it, "Activity Callback After Stopped")
                return
            }
            AppendDebugLog(it, "Activity Callback")
            // This one intent is reused on every path, and its action is overwritten along the
            // way. The last action assigned is the one sent and logged.
            val serviceIntent = Intent(it, MileageTrackingService::class.java)
            
            // Transition results are identified by this extra. Any other intent falls through to
            // the recognition branch.
            if (intent != null && intent.hasExtra("com.google.android.location.internal.EXTRA_ACTIVITY_TRANSITION_RESULT")) {
                val result: ActivityTransitionResult? = ActivityTransitionResult.extractResult(intent)
                if (result != null) {
                    // Only the first transition event is acted on. A null or empty event list
                    // leaves the service untouched.
                    result.transitionEvents
                        ?.takeIf { it.isNotEmpty() }
                        ?.also { events ->
                            val event: ActivityTransitionEvent = events.first()
                            // The log entry has the form
                            // "Activity-<activityType>,<transitionType>", both numbers as reported
                            // by the event.
                            val logFirst = "Activity-" + event.activityType + "," + event.transitionType
                            AppendDebugLog(it, logFirst)
                            when (event.transitionType) {
                                ActivityTransition.ACTIVITY_TRANSITION_ENTER -> {
                                    // The movement flag is stored before the permission check, so
                                    // it reads true even if the service is then stopped for lack
                                    // of permission.
                                    serviceIntent.action = "ACTION_START"
                                    val prefs = getPreferences(it, "MileagePrefs")
                                    putPreference(prefs, "is_movement_detected", true)
                                    // From Q onward the background-location permission is
                                    // required; older releases check fine location. Below Q the
                                    // inner check still picks startService under O and
                                    // startForegroundService from O upward.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                        if (ContextCompat.checkSelfPermission(it, Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) it.startForegroundService(serviceIntent) else it.startService(serviceIntent)
                                        } else {
                                            // Without the needed permission, the service is
                                            // stopped instead of started.
                                            serviceIntent.action = "ACTION_STOP_IMMEDIATE"
                                            it.stopService(serviceIntent)
                                        }
                                    } else {
                                        if (ContextCompat.checkSelfPermission(it, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) it.startForegroundService(serviceIntent) else it.startService(serviceIntent)
                                        } else {
                                            serviceIntent.action = "ACTION_STOP_IMMEDIATE"
                                            it.stopService(serviceIntent)
                                        }
                                    }
                                }

                                // An exit only acts when an earlier enter or recognition result
                                // set the movement flag. The flag is cleared first, so a second
                                // exit in a row sends nothing.
                                ActivityTransition.ACTIVITY_TRANSITION_EXIT -> {
                                    serviceIntent.action = "ACTION_STOP"
                                    val prefs = getPreferences(it, "MileagePrefs")
                                    if (prefs.getBoolean("is_movement_detected", false)) {
                                        putPreference(prefs, "is_movement_detected", false)
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                            if (ContextCompat.checkSelfPermission(it, Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) it.startForegroundService(serviceIntent) else it.startService(serviceIntent)
                                            } else {
                                                serviceIntent.action = "ACTION_STOP_IMMEDIATE"
                                                it.stopService(serviceIntent)
                                            }
                                        } else {
                                            if (ContextCompat.checkSelfPermission(it, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) it.startForegroundService(serviceIntent) else it.startService(serviceIntent)
                                            } else {
                                                serviceIntent.action = "ACTION_STOP_IMMEDIATE"
                                                it.stopService(serviceIntent)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                }
            } else {
                // Intents without a recognition result return here, and the final OneTimeActivity
                // log is skipped.
                intent?.let { receivedIntent ->
                    val hasActivityResult = ActivityRecognitionResult.hasResult(receivedIntent)
                    if (!hasActivityResult) return

                    val result: ActivityRecognitionResult? = ActivityRecognitionResult.extractResult(receivedIntent)

                    // Stop is the default. Only an in-vehicle entry with confidence of at least 60
                    // raises it to start.
                    serviceIntent.action = "ACTION_STOP"

                    // For "current_activity_update" broadcasts, the speed-linked activity updates
                    // are removed after this result arrives, so the request acts as a one-off.
                    // From Q onward this needs ACTIVITY_RECOGNITION to be granted.
                    if (receivedIntent.action == "current_activity_update" && (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || ContextCompat.checkSelfPermission(
                            it,
                            Manifest.permission.ACTIVITY_RECOGNITION
                        ) == PackageManager.PERMISSION_GRANTED)
                    ) {
                        // The removal runs asynchronously. Only its success listener invokes
                        // RemoveOneTimeUpdateCallback, and the rest of this method goes on without
                        // waiting.
                        val tracker = LocationTracker(it, null)
                        tracker.client.removeActivityUpdates(tracker.speedPendingIntent).addOnSuccessListener {
                            RemoveOneTimeUpdateCallback(tracker).invoke(it)
                        }
                    }

                    var shouldStartWorker = false
                    // Collects each examined activity as "{type,confidence}", in list order, up to
                    // and including the first in-vehicle entry.
                    var intentType = ""
                    // Example: with entries (type 7, confidence 30) then (IN_VEHICLE, 75),
                    // intentType becomes "{7,30}{0,75}" and the action becomes start. If the
                    // in-vehicle confidence were 59, the loop would still stop there and the
                    // action would stay stop.
                    for (item in result!!.probableActivities) {
                        intentType += "{" + item.type + "," + item.confidence + "}"
                        // Only the first in-vehicle entry is considered
                        if (item.type == DetectedActivity.IN_VEHICLE) {
                            if (item.confidence >= 60) {
                                shouldStartWorker = true
                                serviceIntent.action = "ACTION_START"
                            }
                            break
                        }
                    }

                    // -1 marks a broadcast that carries no speed and selects the branch below.
                    val speed = receivedIntent.getFloatExtra("speed", -1f)

                    if (speed == -1f) {
                        // With no speed, a command is sent when a vehicle is detected or movement
                        // was flagged before. The flag is then set to this result. So after
                        // movement ends, one stop is sent and later non-vehicle results are
                        // ignored until a vehicle is seen again.
                        if (shouldStartWorker || getPreferences(it, "MileagePrefs").getBoolean(
                                "is_movement_detected", false
                            )
                        ) {
                            putPreference(getPreferences(it, "MileagePrefs"), "is_movement_detected", shouldStartWorker)
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                if (ContextCompat.checkSelfPermission(
                                        it,
                                        Manifest.permission.ACCESS_BACKGROUND_LOCATION
                                    ) == PackageManager.PERMISSION_GRANTED
                                ) {
                                    // Below Q this branch uses fine location instead of background
                                    // location, as in the transition branch.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) it.startForegroundService(serviceIntent) else it.startService(serviceIntent)
                                } else {
                                    serviceIntent.action = "ACTION_STOP_IMMEDIATE"
                                    it.stopService(serviceIntent)
                                }
                            } else {
                                if (ContextCompat.checkSelfPermission(it, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) it.startForegroundService(serviceIntent) else it.startService(serviceIntent)
                                } else {
                                    serviceIntent.action = "ACTION_STOP_IMMEDIATE"
                                    it.stopService(serviceIntent)
                                }
                            }
                        }
                    } else {
                        // Driving at speed resets the dwell counters; otherwise a second dwell in a row stops tracking
                        var shouldStopOnDwell: String? = serviceIntent.action
                        // Starts from the current action. A vehicle detection plus speed above 4.5
                        // resets both dwell counters and sends start. If only one of the two
                        // holds, the matching counter is incremented. If neither holds, a dwell
                        // stop is sent at once.
                        if (serviceIntent.action == "ACTION_START" && speed > 4.5) {
                            val drivePrefs = getPreferences(it, "MileagePrefs")
                            putPreference(drivePrefs, "user_dwell_on_speed_count", 0)
                            putPreference(drivePrefs, "user_dwell_on_activity_count", 0)
                        } else if (serviceIntent.action == "ACTION_START" || speed > 4.5) {
                            val drivePrefs = getPreferences(it, "MileagePrefs")
                            val dwellOnSpeed = drivePrefs.getInt("user_dwell_on_speed_count", 0)
                            val dwellOnActivity = drivePrefs.getInt("user_dwell_on_activity_count", 0)
                            // Example: the speed counter is 0, and a fast broadcast without a
                            // vehicle arrives. nextCount is 1, so it is stored and nothing is
                            // sent. On the next such broadcast nextCount is 2, so a dwell stop is
                            // sent. The counter is not stored on that path, so it stays 1 and
                            // later ones stop again until the reset above.
                            if (speed > 4.5) {
                                val nextCount = dwellOnSpeed + 1
                                if (nextCount > 1) {
                                    shouldStopOnDwell = "ACTION_STOP_ON_DWELL"
                                } else {
                                    putPreference(getPreferences(it, "MileagePrefs"), "user_dwell_on_speed_count", nextCount)
                                    shouldStopOnDwell = null
                                }
                            } else {
                                // A vehicle detection at low speed counts separately, so
                                // alternating fast-without-vehicle and slow-with-vehicle
                                // broadcasts each use up their own counter.
                                val nextCount = dwellOnActivity + 1
                                if (nextCount > 1) {
                                    shouldStopOnDwell = "ACTION_STOP_ON_DWELL"
                                } else {
                                    putPreference(getPreferences(it, "MileagePrefs"), "user_dwell_on_activity_count", nextCount)
                                    shouldStopOnDwell = null
                                }
                            }
                        } else {
                            // Neither a vehicle nor speed above 4.5 stops on dwell at once,
                            // whatever the counters hold.
                            shouldStopOnDwell = "ACTION_STOP_ON_DWELL"
                        }

                        // A null value means this broadcast was absorbed by a dwell counter and
                        // sends no command.
                        if (shouldStopOnDwell != null) {
                            serviceIntent.action = shouldStopOnDwell
                            // Same permission gate as the other paths. Without permission, the
                            // dwell stop becomes an immediate stopService call.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                if (ContextCompat.checkSelfPermission(it, Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) it.startForegroundService(serviceIntent) else it.startService(serviceIntent)
                                } else {
                                    serviceIntent.action = "ACTION_STOP_IMMEDIATE"
                                    it.stopService(serviceIntent)
                                }
                            } else {
                                if (ContextCompat.checkSelfPermission(it, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) it.startForegroundService(serviceIntent) else it.startService(serviceIntent)
                                } else {
                                    serviceIntent.action = "ACTION_STOP_IMMEDIATE"
                                    it.stopService(serviceIntent)
                                }
                            }
                        }
                    }
                    // Example: "OneTimeActivity-{7,30}{0,75},12.0,ACTION_START". When no speed is
                    // present it shows -1.0. The action is the intent's last value, which can be
                    // stop or start even when no command was actually sent.
                    val logLast = "OneTimeActivity-" + intentType + "," + speed + "," + serviceIntent.action
                    AppendDebugLog(it, logLast)
                }
            }
        }
    }
}
