package app.permissions

import android.content.Context
import android.location.LocationManager
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState
import app.permissions2.ResultCallback

/**
 * Handler for the result of opening the location (GPS) settings.
 */
class GpsStatusResultHandler(
    private val context: Context,
    private val state: ResultCallback,
    private val askNextPermissionDelegate: MutableState<Boolean>
) : (ActivityResult) -> Unit {
    /**
     * The result code is ignored. GPS status is read from the location manager after returning,
     * whatever way settings was closed.
     */
    override fun invoke(result: ActivityResult) {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Check if GPS is enabled after returning from settings
        val isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        state.setStorageGranted(isGpsEnabled)
        // Both values come from one provider check, so they never disagree.
        askNextPermissionDelegate.value = isGpsEnabled
    }
}
