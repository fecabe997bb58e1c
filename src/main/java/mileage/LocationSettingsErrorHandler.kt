/*
 * Acts only on a ResolvableApiException whose status is RESOLUTION_REQUIRED, and ignores every
 * other failure. It refreshes the activity's GPS status and wires the enable-GPS button to a
 * ResolutionRetryClickListener that holds the exception. The resolution therefore runs when the
 * button is tapped, not here.
 */
package mileage

import android.content.Context
import android.content.IntentSender
import android.location.LocationManager
import com.google.android.gms.common.api.CommonStatusCodes.RESOLUTION_REQUIRED
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.tasks.OnFailureListener
import com.zoho.finance.gps.activity.ZFMileageGPS

class LocationSettingsErrorHandler(
    private val activity: ZFMileageGPS?
) : OnFailureListener {

    override fun onFailure(e: Exception) {
        if (e !is ResolvableApiException) return
        val statusCode = e.statusCode
        if (statusCode == RESOLUTION_REQUIRED) {
            try {
                val manager = activity!!.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                // The flag passed to updateGpsStatus is the inverse of the provider state: false
                // when GPS is on, true when it is off.
                if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    activity.updateGpsStatus(false)
                } else {
                    activity.updateGpsStatus(true)
                }
                activity.binding.enableGpsButton.setOnClickListener(ResolutionRetryClickListener(e, activity))
            } catch (sendEx: IntentSender.SendIntentException) {
                sendEx.message
            }
        }
    }
}
