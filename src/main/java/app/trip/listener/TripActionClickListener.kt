/*
 * Runs one of two trip actions on click, chosen by actionType. A value of 0 tracks a hotel chip
 * event and adds a hotel itinerary of the current chip's type. Any other value builds the trip
 * details JSON using the layout's enabled travel modes and asks the presenter to load bookings for
 * the selected index. It then handles the banner dialog.
 */
package app.trip.listener

import activities.trip.create.TripCreateActivity
import app.ui3.ZennonixTracker
import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import com.zoho.expense.R

class TripActionClickListener(
    val activity: TripCreateActivity,
    val actionType: Int,
) : View.OnClickListener {

    override fun onClick(
        v: View?,
    ) {
        when (actionType) {
            0 -> {
                ZennonixTracker.trackEvent("chip_hotel", "TRIP")
                activity.addHotelItinerary(activity.getChipSpec().type)
            }
            else -> {
                activity.mPstr.run {
                    tripDetails?.constructJson(
                        false,
                        tripPageLayout?.enabledTravelModes,
                    )?.let {
                        // This step is skipped when tripDetails is null or constructJson returns
                        // null. The dialog handling in also still runs in that case.
                        loadBookings(activity.selectedIndex, query, it.toString(), "", false)
                    }
                }.also {
                    val map = HashMap<String, String>()
                    val dialog = activity.dialog
                    if (dialog != null) {
                        val checkbox = dialog.findViewById<AppCompatCheckBox>(R.id.action_checkbox)
                        // The banner is added and is_checked is recorded only when the dialog has
                        // a ticked action_checkbox. Otherwise the event below is sent with an
                        // empty map.
                        if (checkbox != null && checkbox.isChecked) {
                            activity.mPstr.addItineraryBanner()
                            map["is_checked"] = "true"
                        }
                    }
                    ZennonixTracker.trackScreenWithProperties("approved_trip_itinerary_added_banner-ZE_IN_APP_BANNER", map)
                    // The dialog is dismissed after tracking, whether or not the box was ticked.
                    dialog?.dismiss()
                }
            }
        }
    }
}
