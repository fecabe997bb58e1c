/*
 * Acts as a dialog button handler for the ZFMileageGPS screen. It starts tracking only when the
 * GPS provider is already on. Otherwise it shows a short toast asking the user to turn location
 * on, and tracking does not start.
 */
package mileage

import android.content.Context
import android.content.DialogInterface
import android.location.LocationManager
import android.widget.Toast
import com.zoho.expense.R
import com.zoho.finance.gps.activity.ZFMileageGPS

class GpsEnableClickListener(
    private val activity: ZFMileageGPS?
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        val manager = activity!!.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            activity.startTracking()
        } else {
            Toast.makeText(activity, activity.getString(R.string.mileage_tracking_turn_on_location_message), Toast.LENGTH_SHORT)
                .show()
        }
    }
}
