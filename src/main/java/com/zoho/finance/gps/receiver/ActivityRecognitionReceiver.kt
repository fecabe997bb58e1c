/*
 * Answers activity-transition broadcasts from Play services. While the "is_gps_enabled" preference
 * is false, each broadcast is counted and reported to the tracker, and the transition updates
 * aimed at this receiver are withdrawn. Otherwise the transitions in the intent decide whether
 * ZFLocationForegroundService is told to stop or start its location updates.
 */
package com.zoho.finance.gps.receiver

import android.Manifest
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import app.ui3.ZennonixTracker
import androidx.core.content.ContextCompat
import app.ui3.PreferencesKt.getPreferences
import app.ui3.PreferencesKt.putPreference
import com.google.android.gms.location.ActivityRecognition
import com.google.android.gms.location.ActivityTransitionResult
import com.google.android.gms.location.DetectedActivity
import com.zoho.finance.gps.service.ZFLocationForegroundService

class ActivityRecognitionReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if(context != null) {
            val sharedPreference = getPreferences(context, "UserPrefs")
            // A missing key reads as true, so transitions are acted on unless tracking was
            // switched off.
            val isActivityUpdatesEnabled = sharedPreference.getBoolean("is_gps_enabled", true)
            if(!isActivityUpdatesEnabled) {
                val sharedPreferences = getPreferences(context, "UserPrefs")
                val count = sharedPreferences.getInt("activity_callback_count_after_gps_stopped", 0)
                // The first stray callback (stored count 0) sends the plain event; later ones send
                // the count, so the third one after a stop reports "2".
                if(count > 0) {
                    ZennonixTracker.trackEventWithProperties("MILEAGE_TRACKING_GPS", "motion_detected_after_activity_updates_stopped", hashMapOf("count" to count.toString()))
                } else {
                    ZennonixTracker.trackEvent("MILEAGE_TRACKING_GPS", "motion_detected_callback_after_gps_stopped")
                }

                if(ContextCompat.checkSelfPermission(context, Manifest.permission.ACTIVITY_RECOGNITION) == PackageManager.PERMISSION_GRANTED) {
                    Intent(context, ActivityRecognitionReceiver::class.java).apply {
                        // Removal matches a PendingIntent by its intent and request code 0, so
                        // only updates registered with an equal broadcast PendingIntent are
                        // dropped.
                        val flag = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                        val pendingIntent = PendingIntent.getBroadcast(context, 0, this, flag)
                        ActivityRecognition.getClient(context).removeActivityTransitionUpdates(pendingIntent)
                        val sharedPreferences = getPreferences(context, "UserPrefs")
                        // The count grows only when the permission check passes, that is, after
                        // removal was asked for.
                        putPreference(sharedPreferences, "activity_callback_count_after_gps_stopped", count + 1)
                    }
                }
                return
            }
        }
        if(intent != null && intent.hasExtra("com.google.android.location.internal.EXTRA_ACTIVITY_TRANSITION_RESULT")) {
            val result = ActivityTransitionResult.extractResult(intent)
            val locationForegroundIntent = Intent(context, ZFLocationForegroundService::class.java)
            if (result != null) {
                // Each event overwrites the action, so the last one decides: WALKING then STILL
                // ends as "stop_location_updates". With no events the intent goes out with no
                // action.
                result.transitionEvents.forEach { event->
                    if(event.activityType == DetectedActivity.STILL) {
                        locationForegroundIntent.action = "stop_location_updates"
                    } else {
                        locationForegroundIntent.action = "start_location_updates"
                    }
                }
                // A null context skips the disabled check above and reaches here, but then no
                // service is started.
                context?.let { ContextCompat.startForegroundService(it, locationForegroundIntent) }
            }
        }
    }
}
