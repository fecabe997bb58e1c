/*
 * Removes one itinerary of the given type when its remove control is clicked. The item kept in the
 * icon view's tag is removed from the caller's list and from the trip details. The row tagged with
 * adapterIndex is hidden, and the view is rebuilt from the reduced list.
 */
package app.trip.listener

import activities.trip.create.TripCreateActivity
import android.view.View
import android.widget.LinearLayout
import app.binding.ExpenseFormBinding2
import model.trips.tripDetails.ItinerariesItem

class ItineraryRemoveClickListener(
    val activity: TripCreateActivity,
    val itineraryType: String,
    val itineraryList: ArrayList<ItinerariesItem>?,
    val addItineraryDetailsBinding: ExpenseFormBinding2,
    val itineraryLayout: LinearLayout?,
    val adapterIndex: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        activity.removeItinerarySection(itineraryType, false)
        // remove matches by equals, so a missing item or a null list leaves things unchanged. The
        // cast throws if the tag isn't an ItinerariesItem.
        itineraryList?.remove(addItineraryDetailsBinding.iconView.tag as ItinerariesItem)
        activity.mPstr.tripDetails?.itineraries?.remove(addItineraryDetailsBinding.iconView.tag as ItinerariesItem)
        itineraryLayout?.findViewWithTag<View>(adapterIndex)?.visibility = View.GONE
        // This runs after both removals, so the redraw sees the shortened list.
        activity.updateItineraryView(itineraryList, itineraryType, false)
    }
}
