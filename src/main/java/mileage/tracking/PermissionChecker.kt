/*
 * Checks the device settings and runtime permissions that background trip tracking depends on.
 * collectMissingPermissions appends a key for each unmet requirement to a caller's list. It takes
 * the location, activity-recognition and notification results as flags from the caller, but
 * queries system services directly for GPS, battery optimization and power-save state.
 * isTrackingReady combines every check and, when all pass, cancels notification 1001.
 * Version-dependent helpers adjust for Android releases that predate a given permission.
 */
package mileage.tracking

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.os.PowerManager
import androidx.core.content.ContextCompat as PermissionCompat

object PermissionChecker {

    /**
     * Keys are appended in a fixed order, GPS first and location permission last. The list is
     * never cleared here, so reusing one list across calls keeps old entries and can add
     * duplicates.
     */
    @JvmStatic
    fun collectMissingPermissions(
        permissionMap: ArrayList<String>,
        context: Context,
        hasLocationPermission: Boolean,
        hasActivityRecognitionPermission: Boolean,
        hasNotificationPermission: Boolean
    ) {
        if (!isGpsEnabled(context)) permissionMap.add("enable_device_location_permission")
        if (!hasActivityRecognitionPermission) permissionMap.add("activity_recognition_permission")
        if (!isBatteryOptimizationIgnored(context)) permissionMap.add("battery_optimization_permission")
        if (!hasNotificationPermission) permissionMap.add("notification_permission")
        if (!isPowerSaveModeDisabled(context)) permissionMap.add("battery_saver_permission")
        if (!hasLocationPermission) permissionMap.add("location_permission")
    }

    @JvmStatic
    fun isTrackingReady(context: Context): Boolean {
        // && short-circuits, so evaluation stops at the first failing check. Fine location is
        // tested on its own because on Q and above hasBackgroundLocationPermission looks only at
        // the background grant.
        val ready = isGpsEnabled(context) &&
                PermissionCompat.checkSelfPermission(
                    context,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED &&
                hasBackgroundLocationPermission(context) &&
                hasActivityRecognitionPermission(context) &&
                hasNotificationPermission(context) &&
                isBatteryOptimizationIgnored(context) &&
                isPowerSaveModeDisabled(context)

        // The notification with id 1001 is cancelled only when every check passed; on any failure
        // nothing is cancelled.
        if (ready) {
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.cancel(1001)
        }

        return ready
    }

    @JvmStatic
    fun hasBackgroundLocationPermission(context: Context): Boolean {
        // From Q, background location is a separate runtime permission. Below Q, the fine-location
        // grant is checked in its place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (PermissionCompat.checkSelfPermission(
                    context,
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return false
            }
        } else {
            if (PermissionCompat.checkSelfPermission(
                    context,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return false
            }
        }
        return true
    }

    @JvmStatic
    fun hasActivityRecognitionPermission(context: Context): Boolean {
        // Below Q there is no runtime activity-recognition permission, so the result is true
        // without any check.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ||
                PermissionCompat.checkSelfPermission(
                    context,
                    Manifest.permission.ACTIVITY_RECOGNITION
                ) == PackageManager.PERMISSION_GRANTED
    }

    @JvmStatic
    fun isBatteryOptimizationIgnored(context: Context): Boolean {
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        return powerManager.isIgnoringBatteryOptimizations(context.packageName)
    }

    @JvmStatic
    fun isPowerSaveModeDisabled(context: Context): Boolean {
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        // Returns false while battery saver is switched on.
        return !powerManager.isPowerSaveMode
    }

    @JvmStatic
    fun isGpsEnabled(context: Context): Boolean {
        val locationManager =
            context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Only the GPS provider counts; with GPS off and network location on, this still returns
        // false.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    @JvmStatic
    fun hasNotificationPermission(context: Context): Boolean {
        // POST_NOTIFICATIONS is a runtime permission only from API 33; on earlier versions the
        // method returns true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (PermissionCompat.checkSelfPermission(
                    context,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return false
            }
        }
        return true
    }

}
