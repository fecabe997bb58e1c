package app.trips

import activities.trip.detail.TripDetailsActivity
import android.view.View

/**
 * A tap on a trip's attachment custom field (the field at [index] of the trip's custom fields):
 * the trip details screen hosting [fragment] downloads its file. [kind] 0 is the trip summary.
 */
class CustomFieldFileClickListener(val index: Int, val kind: Int, val fragment: TripMoreDetailsFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        if (kind == 0) {
            (fragment.requireActivity() as TripDetailsActivity).downloadCustomFieldFile(index)
        }
    }
}
