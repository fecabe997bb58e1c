/*
 * Removes one flight itinerary when its remove control is clicked. The ItinerariesItem stored as
 * the logo's tag is dropped from the trip details' itineraries. The row tagged with adapterIndex
 * is hidden, and then the flight section is refreshed.
 */
package app.trip.listener

import activities.trip.create.TripCreateActivity
import android.view.View
import app.binding.ContentFormBinding
import model.trips.tripDetails.ItinerariesItem

class FlightRemoveClickListener(
    val activity: TripCreateActivity,
    val formBinding: ContentFormBinding,
    val adapterIndex: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        activity.removeItinerarySection("flight", false)
        ArrayList(activity.getItineraryList("flight")).also { result ->
            result.remove(formBinding.imageLogo.tag as ItinerariesItem)
            activity.mPstr.tripDetails?.itineraries?.remove(formBinding.imageLogo.tag as ItinerariesItem)
            // The row is found by its adapterIndex tag, searching from the action layout's root
            // view. It is only hidden, so it stays in the layout.
            activity.getFlightSectionBinding().actionLayout.rootView?.findViewWithTag<View>(adapterIndex)?.visibility = View.GONE
        }.also {
            activity.updateFlightSection(false)
        }
    }
}
