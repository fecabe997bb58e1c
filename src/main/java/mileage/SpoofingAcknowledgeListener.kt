/*
 * Acts as a dialog button handler that discards the current tracking session. It logs a tracking
 * event when the location_spoofing_detected flag is set in UserPrefs. It then sets tracking state
 * 18, clears GPS preferences, stops location updates and receivers, marks tracking off, and resets
 * the UI, map, route and markers.
 */
package mileage

import android.content.Context
import android.content.DialogInterface
import com.zoho.finance.gps.activity.ZFMileageGPS
import app.ui3.ZennonixTracker
import app.ui3.AppUtils

class SpoofingAcknowledgeListener(
    private val activity: ZFMileageGPS?
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        val preferences = activity!!.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
        val isSpoofed = preferences.getBoolean("location_spoofing_detected", false)
        if (isSpoofed) {
            ZennonixTracker.trackEvent("spoofed_tracking_discarded", "MILEAGE_TRACKING_GPS")
        }
        activity.setTrackingState(18)
        AppUtils.clearGpsPreferences(activity)
        activity.stopLocationUpdates()
        activity.unregisterReceivers()
        activity.isTracking = false
        activity.updateUi()
        activity.resetMap()
        activity.clearRoute()
        if (activity.mapController != null) {
            activity.mapController!!.clear()
        }
    }
}
