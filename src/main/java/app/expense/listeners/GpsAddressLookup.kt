/*
 * Looks up a street address for a latitude and longitude with Geocoder in an en-GB locale, asking
 * for at most one result. On the main thread it passes that result's first address line, with bool
 * unchanged, to fragment.setGpsAddress, and only when the line is non-empty. Any exception,
 * including one from a non-numeric coordinate, is logged on the main thread instead.
 */
package app.expense.listeners

import android.location.Address
import android.location.Geocoder
import android.text.TextUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.LogUtil
import java.util.Locale

internal suspend fun lookupGpsAddress(
    fragment: ExpenseDetailsPagerFragment,
    latitude: String,
    longitude: String,
    bool: Boolean
) {
    try {
        val geoCoder = Geocoder(fragment.requireContext(), Locale("en", "GB"))
        // Runs on the caller's dispatcher; only the UI and logging steps switch to Main.
        val addresses: List<Address>? = geoCoder.getFromLocation(
            latitude.toDouble(),
            longitude.toDouble(),
            1
        )
        withContext(Dispatchers.Main) {
            val addressOne = if ((addresses?.size ?: 0) > 0) (addresses?.get(0)
                ?.getAddressLine(0).orEmpty()) else ""
            if (!TextUtils.isEmpty(addressOne)) fragment.setGpsAddress(
                if (addresses?.get(
                        0
                    ) != null
                ) addresses[0]?.getAddressLine(0)
                    .orEmpty() else "", bool
            )
        }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            LogUtil.logEvent("geocoder_fetch_address_exception_in_detail-MAP_VIEW")
            LogUtil.logNonFatal(e)
        }
    }
}
