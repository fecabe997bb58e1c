/*
 * After every edit, writes the field's text, with leading and trailing whitespace trimmed, into
 * the description of the itinerary item held by a shared Ref.ObjectRef.
 */
package activities.trip.tripoption

import android.text.Editable
import android.text.TextWatcher

import kotlin.jvm.internal.Ref

import model.trips.tripDetails.ItinerariesItem

class ItineraryDescriptionWatcher(private val holder: Ref.ObjectRef<ItinerariesItem>) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        // The item is read from holder on each edit, so replacing holder.element sends later edits
        // to the new item.
        holder.element.description = s.toString().trim()
    }
}
