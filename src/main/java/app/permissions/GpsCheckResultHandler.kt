/*
 * After the settings screen returns, reads whether the GPS provider is enabled and hands that flag
 * to the callback through setStorageGranted; the activity result itself is ignored.
 */
package app.permissions

import android.content.Context
import android.location.LocationManager
import androidx.activity.result.ActivityResult
import app.permissions2.ResultCallback

class GpsCheckResultHandler(private val context: Context, private val gpsState:ResultCallback) : (ActivityResult) -> Unit {

    override fun invoke(result: ActivityResult) {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        gpsState.setStorageGranted(locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))
    }
}
