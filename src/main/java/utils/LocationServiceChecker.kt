package utils

import android.content.Context
import android.location.LocationManager
import androidx.core.location.LocationManagerCompat

/**
 * Tells whether the device can give a location now: the location setting is on and a GPS or
 * network provider is enabled.
 */
class LocationServiceChecker(private val context: Context) {

    fun isLocationAvailable(): Boolean {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return false
        if (!LocationManagerCompat.isLocationEnabled(manager)) return false
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
            manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }
}
