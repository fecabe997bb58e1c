/*
 * Runs a resume-time check: when the tracked lifecycle state is RESUMED and the callback's
 * refreshPermissions returns true, it reads the auto-tracking preference and starts or stops the
 * mileage tracking service depending on the location permission. Afterwards it clears the
 * callback's rationale if that rationale asks to be cleared on resume. In any other lifecycle
 * state the call does nothing.
 */
package app.permissions

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import com.zoho.mileage_tracker_library.service.MileageTrackingService
import app.permissions2.ResultCallback

class MileageAutoStartCoroutine(
    private val viewModel: ResultCallback,
    private val context: Context,
    private val lifecycleState: MutableState<Lifecycle.State>
) {

    fun invokeSuspend() {
        // A call made while not RESUMED does nothing, and that includes skipping the rationale
        // clearing below.
        if (lifecycleState.value == Lifecycle.State.RESUMED) {
            if (viewModel.refreshPermissions()) {
                val prefs = context.getSharedPreferences("MileagePrefs", Context.MODE_PRIVATE)
                // With the key missing this defaults to false, so the service is then neither
                // started nor stopped.
                val isEnabled = prefs.getBoolean("enable_auto_mileage_tracking", false)
                if (isEnabled) {
                    val serviceIntent = Intent(context, MileageTrackingService::class.java)
                    serviceIntent.action = "ACTION_START_DETECTING"
                    
                    // Android 10+ needs the background location permission
                    val hasPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        // On API 29 and up only background location counts, so fine location
                        // granted alone still gives false here.
                        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED
                    } else {
                        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    }

                    if (hasPermission) {
                        // From API 26 a service launched this way has to go through
                        // startForegroundService.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            context.startForegroundService(serviceIntent)
                        } else {
                            context.startService(serviceIntent)
                        }
                    } else {
                        // Permission missing: stop the service
                        serviceIntent.action = "ACTION_STOP_IMMEDIATE"
                        context.stopService(serviceIntent)
                    }
                }
            }

            // This sits outside the refreshPermissions branch, so it runs even when that call
            // returned false.
            val rationale = viewModel.rationaleState.value
            if (rationale != null && rationale.clearOnResume) {
                viewModel.setRationale(null)
            }
        }
    }
}
