/*
 * Routes clicks from several unrelated screens through one listener: the constructor's refPos
 * picks a branch of the when in onClick, and target is cast to the type that branch expects, so a
 * mismatched pair fails with a ClassCastException only when the view is clicked. Several branches
 * just forward the click to a method on the target. Case 1 checks connectivity first, case 5
 * cancels a pending itemization request and restores the line item list, and case 6 opens trip
 * details. The last branch reads a map from the clicked view's tag, pairs rescheduled itineraries
 * with trip options, inflates one history row per pair into the trip details menu and slides that
 * menu up.
 */
package app.listeners

import activities.advancepayment.RecordAdvancePayment
import activities.expense.bulkperdiem.RecordBulkDratania
import activities.expense.record.RecordExpense
import activities.report.ReportViolationsActivity
import activities.trip.create.CreateTripsActivity
import activities.trip.detail.TripDetailsActivity
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import zennonix.analytics.EventTracker
import app.common.CommentsAnimationListener
import app.common.ExpenseUtil
import app.trips.TripItineraryFragment
import com.google.android.flexbox.FlexboxLayout
import com.zoho.expense.R
import com.zoho.expense.activities.attendeesSplit.AttendeesSplit
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.gps.activity.ZFMileageGPS
import androidx.core.content.ContextCompat
import api.ApiController
import model.trips.tripDetails.ItinerariesItem
import model.trips.tripDetails.LineItem
import model.trips.tripDetails.TripDetails
import model.trips.tripDetails.TripOptions
import settings.Settings
import settings.traveldocuments.view.BaseSettingsActivity
import views.textViewUtils.RobotoMediumTextView
import views.textViewUtils.RobotoRegularTextView
import views.ViewFinder

/**
 * One [View.OnClickListener] shared by several screens: [refPos] selects the handler
 * and [target] is the object that handler acts on.
 */
class ClickDispatcher(@JvmField val refPos: Int, @JvmField val target: Any?) : View.OnClickListener {

    /**
     * The clicked view is read only by case 6 and the final branch, which both cast its tag. The
     * other branches act on target alone, so the same listener instance can sit on any view of
     * that screen.
     */
    override fun onClick(view: View) {
        // Any refPos outside 0 to 7, including negative values, falls through to the reschedule
        // history branch, so a new case must be added here before that value is handed out.
        when (refPos) {
            0 -> {
                // The clicked view is ignored here; every click routed to this branch makes the
                // same selectCustomer call on the advance payment screen.
                val activity = target as RecordAdvancePayment
                activity.selectCustomer("", "")
            }

            // Open BaseSettingsActivity only when a network connection is available
            1 -> {
                // The connectivity check runs on each click, so the result reflects the network
                // state at tap time rather than when the listener was built.
                val activity = target as Settings
                if (ExpenseUtil.isNetworkConnected(activity)) {
                    val intent = Intent(activity, BaseSettingsActivity::class.java)
                    intent.putExtra("entity", 239)
                    activity.startActivity(intent)
                } else {
                    // When offline, nothing is launched and only a short toast with the
                    // need-internet message is shown.
                    Toast.makeText(activity, activity.resources.getString(R.string.need_internet_perform_action), Toast.LENGTH_SHORT).show()
                }
            }

            // Add a blank line item and rebuild the views
            2 -> {
                // If lineItems is null, the safe call skips the add, but addItineraryViews still
                // runs and rebuilds the views from the unchanged data.
                val activity = target as RecordBulkDratania
                activity.mPstr.lineItems?.add(LineItem())
                activity.addItineraryViews()
            }

            3 -> {
                // The split type row opens the split-by-type sheet, which ViewClickListener2 sets up.
                val activity = target as AttendeesSplit
                // The split type row is passed as the clicked view, so the sheet opens the same
                // way whichever view carried this listener.
                ViewClickListener2(activity, 3).onClick(activity.mBinding.splitTypeLayout)
            }

            4 -> {
                // Only onGpsButtonClick is called; any checks on GPS state are left to that
                // method.
                val activity = target as ZFMileageGPS
                activity.onGpsButtonClick()
            }

            // Cancel an in-flight receipt itemization
            5 -> {
                val activity = target as RecordExpense
                // The cancelled flag is set only when an expense is loaded; with no expense the
                // rest of the branch still runs.
                activity.state.expense?.let {
                    it.itemizeAutoscanCancelled = true
                }
                val state = activity.state
                // Tracking sits in a try block so that an exception from the delegate or the
                // tracker cannot stop the request from being cancelled and the list from being
                // restored below.
                try {
                    val delegate = BaseAppDelegate.getInstanceOrNull()
                    // The event is sent only when an app delegate exists and diagnostics are
                    // enabled; otherwise nothing is recorded.
                    if (delegate != null && delegate.isDiagnosticsEnabled) {
                        EventTracker.trackEventWithGroup("itemization_api_cancel-EXPENSE", null)
                    }
                } catch (e: Exception) {
                    e.message
                    BaseAppDelegate.getInstanceOrNull()
                }
                (state.networkHandler as ApiController?)?.cancelByTag("CANCELABLE_REQUEST")
                // After the cancel, the list is made visible and the loading layout hidden before
                // reloading, so the screen leaves its spinner state even if no line items come
                // back.
                activity.mBinding.projectSection.lineItemsList.visibility = View.VISIBLE
                activity.mBinding.projectSection.loadingLayout.visibility = View.GONE
                // Line items are reloaded from the receipt into the state first;
                // updateLineItemsView then draws from that state, so these two calls must stay in
                // this order.
                activity.state.loadReceiptLineItems()
                activity.updateLineItemsView()
            }

            // Open the details of the overlapping trip
            6 -> {
                val activity = target as ReportViolationsActivity
                // The tapped row must carry a TripDetails object as its tag; any other tag type
                // throws a ClassCastException here.
                val tripDetails = view.tag as TripDetails
                // The bottom sheet is collapsed before the new screen is launched, so it is
                // already closed when the user returns.
                activity.collapseBottomSheet()
                val intent = Intent(activity, TripDetailsActivity::class.java)
                intent.putExtra("entity_id", tripDetails.tripId)
                // The source extra depends on the entity extra of the current screen. When that
                // extra is missing, the default 47 matches 47, so the trip approvals source is
                // sent; any other stored value sends the trips source.
                intent.putExtra(
                    "src",
                    if (activity.intent.getIntExtra("entity", 47) == 47)
                        "from_page_trip_approvals" else "from_page_trips"
                )
                intent.putExtra("isOverLappedTrip", true)
                // Launched for a result with requestCodeTrip, so the reply is delivered to this
                // activity's result handling under that code.
                activity.startActivityForResult(intent, activity.requestCodeTrip)
            }

            // Finish the hosting activity
            7 -> {
                // The bridge's activity field is cast to Activity and finished; a non-Activity
                // value throws here.
                val bridge = target as CreateTripsActivity.JsBridge
                (bridge.activity as Activity).finish()
            }

            // Show the reschedule history panel
            else -> {
                val fragment = target as TripItineraryFragment
                // The tag must be a map from an itinerary type to a list of itinerary ids. The
                // loop below keeps only the last entry: for a tag of {"flight": ["a", "b"]},
                // itineraryIds becomes [a, b] and itemType becomes flight. An empty map leaves no
                // ids and an empty type, so no rows are built, but the panel still opens.
                val historyItem = view.tag as LinkedHashMap<String, ArrayList<String>>
                var itineraryIds = ArrayList<String>()
                var itemType = ""
                for (item in historyItem.entries) {
                    itineraryIds = item.value
                    itemType = item.key
                }
                // These two lists are filled in step, so index j of each refers to the same
                // itinerary; the row builder below depends on this pairing.
                val rescheduleItineraries = ArrayList<ItinerariesItem>()
                val tripsOptions = ArrayList<TripOptions>()
                // Rows follow the order of the ids in the tag, not the order of
                // rescheduledItineraries. An id listed twice, or matching two itineraries, yields
                // one row per match.
                for (i in itineraryIds) {
                    for (tripItem in fragment.tripDetails?.rescheduledItineraries.orEmpty()) {
                        if (i == tripItem.itineraryId) {
                            // An empty TripOptions is the fallback when the itinerary has no
                            // options or every option is in the added state. The cost and refund
                            // fields then receive whatever that empty object holds.
                            var option = TripOptions()
                            val itineraryOptions = tripItem.itineraryId?.let { fragment.optionsByItineraryId?.get(it) }
                            // Use the first option that is not in the "added" state
                            if ((itineraryOptions?.trip_options?.size ?: 0) > 0) {
                                for (op in itineraryOptions?.trip_options.orEmpty()) {
                                    if (op.status != "added") {
                                        option = op
                                        break
                                    }
                                }
                            }
                            rescheduleItineraries.add(tripItem)
                            tripsOptions.add(option)
                        }
                    }
                }
                val activity = fragment.activity as TripDetailsActivity
                val itineraryLayout: ViewGroup = activity.mBinding.menuLayout.historyItemsLayout
                // Earlier rows are cleared first, so opening the panel again shows only the items
                // for the latest tag.
                itineraryLayout.removeAllViews()
                for (j in rescheduleItineraries.indices) {
                    itineraryLayout.addView(
                        activity.run {
                            // The row is inflated without a parent, so the history layout supplies
                            // its layout params when the row is added.
                            val itemView = layoutInflater.inflate(R.layout.reschedule_history_item_view, null, false)
                            // Each required child is looked up in turn, starting with
                            // arrival_city. The first missing one ends the loop with a
                            // NullPointerException naming its resource, so the layout must keep
                            // every id checked here.
                            val arrivalCity = ViewFinder.findChildView(itemView, R.id.arrival_city) as RobotoMediumTextView?
                            if (arrivalCity != null) {
                                if ((ViewFinder.findChildView(itemView, R.id.date_label) as RobotoRegularTextView?) != null) {
                                    val departureCity = ViewFinder.findChildView(itemView, R.id.departure_city) as RobotoMediumTextView?
                                    if (departureCity != null) {
                                        val departureDate = ViewFinder.findChildView(itemView, R.id.departure_date) as RobotoRegularTextView?
                                        if (departureDate != null) {
                                            val departureDateLabel = ViewFinder.findChildView(itemView, R.id.departure_date_label) as RobotoRegularTextView?
                                            if (departureDateLabel != null) {
                                                val description = ViewFinder.findChildView(itemView, R.id.description) as RobotoRegularTextView?
                                                if (description != null) {
                                                    val itineraryImg = ViewFinder.findChildView(itemView, R.id.itinerary_img) as AppCompatImageView?
                                                    if (itineraryImg != null) {
                                                        if ((ViewFinder.findChildView(itemView, R.id.location_view) as FlexboxLayout?) != null) {
                                                            val refund = ViewFinder.findChildView(itemView, R.id.refund) as RobotoRegularTextView?
                                                            if (refund != null) {
                                                                val ticketCost = ViewFinder.findChildView(itemView, R.id.ticket_cost) as RobotoRegularTextView?
                                                                if (ticketCost != null) {
                                                                    if ((ViewFinder.findChildView(itemView, R.id.ticket_cost_label) as RobotoRegularTextView?) != null) {
                                                                        // The row's root view must be a LinearLayout, or
                                                                        // this cast throws.
                                                                        val linearlayout = itemView as LinearLayout
                                                                        // Types other than the six listed leave the city,
                                                                        // date, label and icon fields as inflated, and still
                                                                        // get cost, refund and description below.
                                                                        when (itemType) {
                                                                            "flight" -> {
                                                                                val flight = rescheduleItineraries[j].flight
                                                                                departureDate.text = flight?.departureDateFormatted
                                                                                departureCity.text = flight?.departureCity
                                                                                arrivalCity.text = flight?.arrivalCity
                                                                                itineraryImg.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_flight_trip))
                                                                            }
                                                                            "hotel" -> {
                                                                                val hotel = rescheduleItineraries[j].hotel
                                                                                departureDate.text = hotel?.checkInDateFormatted
                                                                                // Only hotel and car replace the date label text.
                                                                                // Hotel leaves departureCity as inflated and puts
                                                                                // the hotel city in the arrival field.
                                                                                departureDateLabel.text = requireResources().getString(R.string.ze_check_in_label)
                                                                                arrivalCity.text = hotel?.city
                                                                                itineraryImg.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_trip_hotel))
                                                                            }
                                                                            "car" -> {
                                                                                val car = rescheduleItineraries[j].car
                                                                                departureDate.text = car?.pickUpDateFormatted
                                                                                // For cars, the pick-up location goes in the
                                                                                // departure field and the drop-off location in the
                                                                                // arrival field.
                                                                                departureCity.text = car?.pickUpLocation
                                                                                arrivalCity.text = car?.dropOffLocation
                                                                                departureDateLabel.text = requireResources().getString(R.string.ze_pickup_label)
                                                                                itineraryImg.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_car_itinerary))
                                                                            }
                                                                            "bus" -> {
                                                                                val bus = rescheduleItineraries[j].bus
                                                                                departureDate.text = bus?.departureDateFormatted
                                                                                departureCity.text = bus?.departureCity
                                                                                arrivalCity.text = bus?.arrivalCity
                                                                                itineraryImg.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_trip_bus))
                                                                            }
                                                                            "train" -> {
                                                                                val train = rescheduleItineraries[j].train
                                                                                departureDate.text = train?.departureDateFormatted
                                                                                departureCity.text = train?.departureCity
                                                                                arrivalCity.text = train?.arrivalCity
                                                                                itineraryImg.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_trip_train))
                                                                            }
                                                                            "ferry" -> {
                                                                                val ferry = rescheduleItineraries[j].ferry
                                                                                departureDate.text = ferry?.departureDateFormatted
                                                                                departureCity.text = ferry?.departureCity
                                                                                arrivalCity.text = ferry?.arrivalCity
                                                                                itineraryImg.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_trip_ferry))
                                                                            }
                                                                        }
                                                                        // Cost and refund come from the option paired at the
                                                                        // same index j, which is why the two lists above are
                                                                        // filled together.
                                                                        ticketCost.text = tripsOptions[j].amountFormatted
                                                                        refund.text = tripsOptions[j].refundTypeFormatted
                                                                        // The description is shown only when it is
                                                                        // non-empty; otherwise its view keeps the visibility
                                                                        // set in the row layout.
                                                                        if (!TextUtils.isEmpty(rescheduleItineraries[j].description)) {
                                                                            description.text = rescheduleItineraries[j].description
                                                                            description.visibility = View.VISIBLE
                                                                        }
                                                                        return@run linearlayout
                                                                    }
                                                                    throw NullPointerException("Missing required view with ID: ${itemView.resources.getResourceName(R.id.ticket_cost_label)}")
                                                                }
                                                                throw NullPointerException("Missing required view with ID: ${itemView.resources.getResourceName(R.id.ticket_cost)}")
                                                            }
                                                            throw NullPointerException("Missing required view with ID: ${itemView.resources.getResourceName(R.id.refund)}")
                                                        }
                                                        throw NullPointerException("Missing required view with ID: ${itemView.resources.getResourceName(R.id.location_view)}")
                                                    }
                                                    throw NullPointerException("Missing required view with ID: ${itemView.resources.getResourceName(R.id.itinerary_img)}")
                                                }
                                                throw NullPointerException("Missing required view with ID: ${itemView.resources.getResourceName(R.id.description)}")
                                            }
                                            throw NullPointerException("Missing required view with ID: ${itemView.resources.getResourceName(R.id.departure_date_label)}")
                                        }
                                        throw NullPointerException("Missing required view with ID: ${itemView.resources.getResourceName(R.id.departure_date)}")
                                    }
                                    throw NullPointerException("Missing required view with ID: ${itemView.resources.getResourceName(R.id.departure_city)}")
                                }
                                throw NullPointerException("Missing required view with ID: ${itemView.resources.getResourceName(R.id.date_label)}")
                            }
                            throw NullPointerException("Missing required view with ID: ${itemView.resources.getResourceName(R.id.arrival_city)}")
                        }
                    )
                }
                // The menu root is made visible and slides up over a 200 millisecond animation,
                // which replaces the duration set in the animation resource.
                val menuLayout = activity.mBinding.menuLayout.root
                val slideUp = AnimationUtils.loadAnimation(activity, R.anim.slide_up).apply {
                    duration = 200
                }
                menuLayout.startAnimation(slideUp)
                menuLayout.visibility = View.VISIBLE
                // The animation listener is given the menu layout and is attached right after the
                // animation starts, so it receives that view for this animation's callbacks.
                slideUp.setAnimationListener(CommentsAnimationListener(menuLayout))
            }
        }
    }
}
