/*
 * Helpers that turn automatic mileage tracking on and off and resolve coordinates to an address.
 * enableTracking and disableTracking each write the "MileagePrefs" flag and organization fields,
 * report the feature status through appCoupler, and send a start or stop intent through
 * startTrackingService. startTrackingService decides from the location permission whether that
 * intent reaches the service at all. enableTracking also schedules the periodic
 * "permission_worker", and disableTracking removes it.
 */
package mileage.tracking

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.location.Geocoder
import android.net.ConnectivityManager
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import concurrency.ApplicationScope
import com.zoho.mileage_tracker_library.service.MileageTrackingService
import com.zoho.mileage_tracker_library.worker.PermissionCheckWorker
import common.Hilt_AppDelegate
import coupler.AppCoupler
import java.util.Locale
import java.util.concurrent.TimeUnit

var initialized = false

/**
 * Follows baseContext through wrappers until it reaches an AppCompatActivity; a context that is
 * not a wrapper ends the search with null.
 */
fun Context.findActivity(): AppCompatActivity? {
    return when (this) {
        is AppCompatActivity -> this
        is ContextWrapper -> baseContext.findActivity()
        else -> null
    }
}

/**
 * Returns "" when there is no Geocoder, no network, a null coordinate or no result, or when the
 * lookup throws.
 */
fun reverseGeocode(context: Hilt_AppDelegate, latitude: Double?, longitude: Double?): String {
    var location = ""
    if (Geocoder.isPresent()) {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        if (networkInfo?.isAvailable == true && latitude != null && longitude != null) {
            try {
                // Asks for one address at most; this overload is synchronous.
                val addressList = Geocoder(context, Locale.getDefault()).getFromLocation(latitude, longitude, 1)
                if (!addressList.isNullOrEmpty()) {
                    location = addressList.getOrNull(0)?.getAddressLine(0).orEmpty()
                }
            } catch (_: Exception) {
                // Ignored
            }
        }
    }
    return location
}

fun disableTracking(context: Context, appCoupler: AppCoupler) {
    appCoupler.updateFeatureStatus("disabled", "AUTOMATIC_MILEAGE_TRACKING", null)
    SharedPreferencesUtils.getPreferences(context, "MileagePrefs")
        .putPreference("enable_auto_mileage_tracking", false)
    SharedPreferencesUtils.getPreferences(context, "MileagePrefs")
        .putPreference("organization_id", "")
    SharedPreferencesUtils.getPreferences(context, "MileagePrefs")
        .putPreference("organization_name", "")

    val intent = Intent(context, MileageTrackingService::class.java)
    intent.action = "ACTION_STOP_IMMEDIATE"
    // A stop request also depends on the permission check: with permission it is delivered through
    // a start call, and without it stopService is used.
    startTrackingService(context, intent)

    // The worker removal runs asynchronously, so this function returns before it finishes.
    ApplicationScope.launch {
        checkAndRemoveWork(context, "permission_worker")
    }
}

fun enableTracking(context: Context, appCoupler: AppCoupler) {
    // Unless both checks pass, nothing is stored, started or scheduled.
    if (PermissionChecker.isTrackingReady(context) && DeviceStateUtil.ensureMileageNotificationChannel(context)) {
        appCoupler.updateFeatureStatus("enabled", "AUTOMATIC_MILEAGE_TRACKING", null)
        SharedPreferencesUtils.getPreferences(context, "MileagePrefs")
            .putPreference("enable_auto_mileage_tracking", true)
        SharedPreferencesUtils.getPreferences(context, "MileagePrefs")
            .putPreference("organization_id", appCoupler.getOrganizationId())
        SharedPreferencesUtils.getPreferences(context, "MileagePrefs")
            .putPreference("organization_name", appCoupler.getOrganizationName())

        val intent = Intent(context, MileageTrackingService::class.java)
        intent.action = "ACTION_START_DETECTING"
        startTrackingService(context, intent)

        // The check first runs after a 30-minute delay and then every 15 minutes, which is the
        // shortest interval WorkManager allows.
        val workRequest = PeriodicWorkRequest.Builder(PermissionCheckWorker::class.java, 15L, TimeUnit.MINUTES)
            .setInitialDelay(30L, TimeUnit.MINUTES)
            .build()
        // KEEP leaves an already queued "permission_worker" as it is, so repeated enable calls do
        // not restart its schedule.
        WorkManager.getInstance(context)
            .enqueueUniquePeriodicWork("permission_worker", ExistingPeriodicWorkPolicy.KEEP, workRequest)
    }
}

fun startTrackingService(context: Context, intent: Intent) {
    // From Android Q, background location is a separate permission, so that permission is checked
    // there.
    val locationPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        android.Manifest.permission.ACCESS_BACKGROUND_LOCATION
    } else {
        android.Manifest.permission.ACCESS_FINE_LOCATION
    }
    // 0 is PackageManager.PERMISSION_GRANTED.
    val hasPermission = ContextCompat.checkSelfPermission(context, locationPermission) == 0
    if (hasPermission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ContextCompat.startForegroundService(context, intent)
        } else {
            context.startService(intent)
        }
    } else {
        // Without permission, even a start intent is rewritten into a stop.
        intent.action = "ACTION_STOP_IMMEDIATE"
        context.stopService(intent)
    }
}
