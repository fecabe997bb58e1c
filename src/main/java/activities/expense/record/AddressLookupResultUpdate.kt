/*
 * Takes the first address line of the first geocoder result and, if it is non-empty, passes it
 * with the flag to RecordMileage.updateAddress. A null or empty list, or a blank line, changes
 * nothing.
 */
package activities.expense.record

import android.location.Address
import android.text.TextUtils

class AddressLookupResultUpdate(private val addresses: List<Address>?, private val mileage: RecordMileage, private val flag: Boolean) {
    fun invokeSuspend() {
        var address = ""
        if ((addresses?.size ?: 0) > 0) {
            address = addresses?.get(0)?.getAddressLine(0) ?: ""
            if (!TextUtils.isEmpty(address)) {
                // Read without use
                val position = RecordMileage.DEFAULT_POSITION
                mileage.updateAddress(address, flag)
            }
        }
    }
}
