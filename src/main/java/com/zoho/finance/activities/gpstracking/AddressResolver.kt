package com.zoho.finance.activities.gpstracking

import android.location.Address
import android.text.TextUtils
import kotlinx.coroutines.CoroutineScope

// Shows the first geocoded address line, or the raw coordinates when no usable address was found.
fun addressResolver(
    address: List<Address>?,
    gps: ZFMileageGPS,
    startTracking: Boolean,
    lat: Double,
    lng: Double
): suspend CoroutineScope.() -> Unit = {
    if ((address?.size ?: 0) > 0 && !TextUtils.isEmpty(address!![0].getAddressLine(0))) {
        // The null and size checks above let the non-null assertion and the index 0 read succeed;
        // a blank first line falls through to coordinates.
        ZFMileageGPS.onAddressResolved(gps, startTracking, address[0].getAddressLine(0))
    } else {
        // Coordinates are joined as "lat,lng" using Double's default string form, for example
        // "12.5,77.25".
        ZFMileageGPS.onAddressResolved(gps, startTracking, "$lat,$lng")
    }
}
