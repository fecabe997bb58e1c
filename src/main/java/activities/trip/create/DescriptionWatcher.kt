/*
 * Copies an edit field's text, trimmed, into an itinerary item's description after every change;
 * with a null item each edit is ignored.
 */
package activities.trip.create

import android.text.Editable
import android.text.TextWatcher

import model.trips.tripDetails.ItinerariesItem

public class DescriptionWatcher public constructor(public val item: ItinerariesItem?) : TextWatcher {

    public override fun afterTextChanged(s: Editable?) {
        if (item != null) {
            item.description = java.lang.String.valueOf(s).trim()
        }
    }

    /**
     * Only the final text matters, so the before and during hooks stay empty.
     */
    public override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    public override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
