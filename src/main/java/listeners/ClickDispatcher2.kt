/*
 * Routes one View click to one of several screen actions, chosen by the integer kind, and casts
 * target to the type that action needs. Each instance is fixed to one kind and one target when it
 * is built, so the caller must pair them correctly. A mismatched target throws ClassCastException
 * on click. Any kind outside 0 to 6 falls to the trip details case.
 */
package listeners

import activities.expense.baseexpense.BaseRecordExpense
import activities.expense.record.RecordMileage
import activities.trip.create.TripCreateActivity
import activities.trip.detail.TripDetailsActivity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.animation.AnimationUtils
import app.ui3.ZennonixTracker as AnalyticsTracker
import app.picker.LocationSelectionSheet
import app.travel.settings.TravelDocumentsFragment
import com.zoho.expense.R
import presenter.ViewActionRunnable
import presenter.ZiaAssistantFragment
import settings.traveldocuments.view.BaseSettingsActivity
import traveldetails.view.EditTravelDetailsFragment

// Shared click listener: kind selects which handler runs on target.
class ClickDispatcher2(
    val kind: Int,
    val target: Any
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> (target as BaseRecordExpense).setSlideBannerVisible(false)
            1 -> {
                val f = target as LocationSelectionSheet
                // Clears the search field only when it already holds text, so an empty field is
                // left untouched.
                if (!TextUtils.isEmpty(f.binding?.searchField?.text.toString())) {
                    f.binding?.searchField?.setText("")
                }
            }
            2 -> {
                val f = target as TravelDocumentsFragment
                val args = Bundle()
                args.putString("travel_documents", "")
                (f.activity as BaseSettingsActivity).showCreateTravelDocuments(args)
            }
            3 -> {
                val f = target as EditTravelDetailsFragment
                f.setupPickerList(1012)
            }
            4 -> {
                (target as RecordMileage).setMileageType("odometer")
            }
            5 -> {
                // Toggle the collapsible header section and its arrow icon.
                val f = target as ZiaAssistantFragment
                // The body's visibility sets the direction: GONE means expand, and any other state
                // collapses it.
                if (f.mBinding.header.body.visibility == View.GONE) {
                    f.mBinding.header.body.visibility = View.VISIBLE
                    val slideDown = AnimationUtils.loadAnimation(f.requireContext(), R.anim.slide_down)
                    f.mBinding.header.body.startAnimation(slideDown)
                    // Posted rather than run at once, so the runnable runs on the UI thread after
                    // the current message, once the body is visible.
                    f.mBinding.root.post(ViewActionRunnable(0, f))
                    f.mBinding.header.arrow.setImageDrawable(f.resources.getDrawable(R.drawable.ic_arrow_up))
                } else {
                    f.mBinding.header.body.visibility = View.GONE
                    val slideUp = AnimationUtils.loadAnimation(f.requireContext(), R.anim.slide_up)
                    f.mBinding.header.body.startAnimation(slideUp)
                    f.mBinding.header.arrow.setImageDrawable(f.resources.getDrawable(R.drawable.ic_down_arrow))
                }
            }
            // The analytics event is recorded first, then the FAB is marked expanded before flight
            // creation starts.
            6 -> {
                val a = target as TripCreateActivity
                AnalyticsTracker.trackEvent("fab_flight_creation", "TRIP")
                a.setFabExpanded(true)
                a.startFlightCreation()
            }
            else -> {
                (target as TripDetailsActivity).also { it.collapseBottomSheet() }.startTripServiceRequest()
            }
        }
    }
}
