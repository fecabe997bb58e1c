/*
 * Restarts mileage detection after a reboot, and only for ACTION_BOOT_COMPLETED with
 * enable_auto_mileage_tracking true in "MileagePrefs". When location permission is held, it sends
 * ACTION_START_DETECTING to MileageTrackingService. It then enqueues PermissionCheckWorker as
 * unique periodic work.
 */
package com.zoho.mileage_tracker_library.receiver

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.zoho.mileage_tracker_library.service.MileageTrackingService
import com.zoho.mileage_tracker_library.worker.PermissionCheckWorker
import mileage.tracking.SharedPreferencesUtils
import mileage.tracking.appendDebugLog
import java.util.concurrent.TimeUnit

/**
 * BroadcastReceiver that listens for device boot events.
 *
 * - Restarts mileage tracking if it was previously enabled.
 * - Schedules a periodic [PermissionCheckWorker].
 */
class MTBootReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // Any other action, or a null context, is ignored.
        if (intent?.action != Intent.ACTION_BOOT_COMPLETED || context == null) return

        // Opens the same preferences file name that GeoFenceReceiver reads.
        val prefs = context.getSharedPreferences("MileagePrefs", Context.MODE_PRIVATE)
        val autoMileageTracking =
            SharedPreferencesUtils.getPreference(
                prefs,
                "enable_auto_mileage_tracking",
                false
            )
        // When tracking is disabled, neither the service is started nor the worker scheduled.
        if (!autoMileageTracking) return

        appendDebugLog(context, "Device Booted")
        // Start the MileageTrackingService after boot
        val bootPermissionStatus =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION
            ) else ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        // Without permission the service is left alone, but the worker is still scheduled below.
        if (bootPermissionStatus == PackageManager.PERMISSION_GRANTED) {
            val serviceIntent = Intent(context, MileageTrackingService::class.java)
            serviceIntent.action = "ACTION_START_DETECTING"
            val locationPermissionStatus =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION
                ) else ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            if (locationPermissionStatus == PackageManager.PERMISSION_GRANTED) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // From Android O the foreground-service start is required after boot, since a
                    // plain background start is restricted.
                    ContextCompat.startForegroundService(context, serviceIntent)
                } else {
                    context.startService(serviceIntent)
                }
            } else {
                serviceIntent.action = "ACTION_STOP_IMMEDIATE"
                context.stopService(serviceIntent)
            }
        }

        // Schedule periodic permission check
        val workRequest = PeriodicWorkRequest.Builder(
            PermissionCheckWorker::class.java, 15, TimeUnit.MINUTES
        ).setInitialDelay(30, TimeUnit.MINUTES).build()

        // KEEP leaves an existing "permission_worker" schedule in place and drops this request, so
        // repeated boots do not reset its timing. Its first run comes 30 minutes after enqueueing,
        // then every 15 minutes, which is the shortest period WorkManager allows.
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(
            "permission_worker", ExistingPeriodicWorkPolicy.KEEP, workRequest
        )
    }
}
