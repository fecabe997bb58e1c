package com.zoho.finance.gps.activity

import android.location.Geocoder
import android.text.TextUtils
import com.zoho.zennonix.crash.ZennonixNonFatals
import com.zoho.finance.common.BaseAppDelegate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Locale

class ZFMileageGPS {

    class ReverseGeocodeTask(
        private val gps: ZFMileageGPS,
        private val latitude: Double,
        private val longitude: Double,
        private val flag: Boolean
    ) {
        suspend fun run() {
            try {
                val geocoder = Geocoder(gps, Locale.getDefault())
                val addresses = geocoder.getFromLocation(latitude, longitude, 1)

                withContext(Dispatchers.Main) {
                    // A null result and an empty list are both treated as no address.
                    val addressName = if (addresses?.size ?: 0 > 0)
                        addresses?.getOrNull(0)?.getAddressLine(0)
                    else null

                    // isEmpty also covers a null or blank-length address line, so both fall back
                    // to the "lat,lng" text.
                    if (!TextUtils.isEmpty(addressName)) {
                        gps.setAddressText(flag, addressName)
                    } else {
                        // Fall back to the raw coordinates when no address line is available
                        gps.setAddressText(flag, "$latitude,$longitude")
                    }
                }
            } catch (e: Exception) {
                // Any geocoder failure, such as no backend or no network, still fills the address
                // with coordinates and sets status 19 before the error is reported.
                withContext(Dispatchers.Main) {
                    gps.setAddressText(flag, "$latitude,$longitude")
                    gps.setStatus(19)
                    val appDelegate = BaseAppDelegate.getInstance()
                    // The non-fatal is reported only when the delegate exists and Zennonix is
                    // enabled.
                    if (appDelegate != null && appDelegate.isZennonixEnabled) {
                        ZennonixNonFatals.a(e, null)
                    }
                }
            }
        }

    }

}
