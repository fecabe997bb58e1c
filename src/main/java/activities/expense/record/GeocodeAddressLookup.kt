/*
 * Reverse-geocodes the coordinate strings held in the shared Ref boxes, asking for at most one
 * address in an en-GB locale. It then switches to the main dispatcher to apply the result, or to
 * log the failure.
 */
package activities.expense.record

import android.location.Geocoder
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GeocodeAddressLookup(private val mileage: RecordMileage, private val latitude: Ref.ObjectRef<String>, private val longitude: Ref.ObjectRef<String>, private val flag: Boolean) {
    suspend fun invokeSuspend() {
        try {
            val addresses = Geocoder(mileage, Locale("en", "GB")).getFromLocation(latitude.element.toDouble(), longitude.element.toDouble(), 1)
            withContext(Dispatchers.Main) {
                AddressLookupResultUpdate(addresses, mileage, flag).invokeSuspend()
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                GeocoderErrorLogger(e).invokeSuspend()
            }
        }
    }
}
