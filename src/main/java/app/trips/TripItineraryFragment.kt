package app.trips

import activities.base.RootActivity
import advancepayment.details.BottomSheetAlertDialog
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import api.ApiController
import app.autocomplete.CommentsFragment
import app.common.FileUtils
import app.listeners.ClickDispatcher2
import app.listeners.ClickListener2
import app.listeners2.ExpenseActionClickListener
import app.listeners2.ExpenseClickListener
import app.listeners2.PurchaseActionClickListener
import app.listeners2.SettingsClickListener
import app.mileage.ui.ScheduleMenuAction
import app.trip.itinerary.ForegroundRequestHandler
import app.trip.itinerary.TripItineraryPresenter
import app.ui.callbacks.TripItineraryResultListener
import com.zoho.expense.R
import model.trips.tripDetails.ItinerariesItem
import model.trips.tripDetails.TripDetails
import model.trips.tripDetails.TripItineraryOptions
import model.trips.tripDetails.TripOptions
import response.ResponseHolder

/**
 * A trip's itineraries by travel mode (flight, hotel, car, bus, train, ferry): a tab a mode, the
 * selected mode's itineraries listed under them. The trip comes as the `tripdetails` argument; the
 * options offered for each itinerary (the trip's `*_option` lists) are kept by itinerary id.
 * A row opens the itinerary's options sheet, whose choice [TripItineraryResultListener] runs: cancelling
 * (request 246 through [TripItineraryPresenter]) and downloading a booking's document (112) report back here.
 */
class TripItineraryFragment : Fragment(), ForegroundRequestHandler, CommentsFragment.CommentsListener {

    @JvmField
    var tripDetails: TripDetails? = null

    /** The travel options offered for each itinerary, by the itinerary's id. */
    @JvmField
    var optionsByItineraryId: LinkedHashMap<String, TripItineraryOptions>? = null

    /** Whether the trip is shown to its approver (the `is_approval` argument). */
    @JvmField
    var isApproval: Boolean = false

    lateinit var apiController: ApiController

    /** The itinerary requests' presenter. */
    lateinit var presenter: TripItineraryPresenter

    @JvmField
    var commentsListener: CommentsFragment? = null

    var selectedMode: String = "flight"

    private lateinit var modeTabs: Map<String, TextView>

    private lateinit var itineraryList: LinearLayout

    private lateinit var emptyView: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.trip_itinerary, container, false)
        modeTabs = linkedMapOf(
            "flight" to root.findViewById(R.id.mode_flight),
            "hotel" to root.findViewById(R.id.mode_hotel),
            "car" to root.findViewById(R.id.mode_car),
            "bus" to root.findViewById(R.id.mode_bus),
            "train" to root.findViewById(R.id.mode_train),
            "ferry" to root.findViewById(R.id.mode_ferry),
        )
        itineraryList = root.findViewById(R.id.itinerary_list)
        emptyView = root.findViewById(R.id.itinerary_empty)
        // Each tab's listener is the app's own: the case that highlights that travel mode here.
        modeTabs.getValue("flight").setOnClickListener(ClickDispatcher2(7, this))
        modeTabs.getValue("hotel").setOnClickListener(ClickListener2(7, this))
        modeTabs.getValue("car").setOnClickListener(ExpenseClickListener(6, this))
        modeTabs.getValue("bus").setOnClickListener(ExpenseActionClickListener(6, this))
        modeTabs.getValue("train").setOnClickListener(PurchaseActionClickListener(2, this))
        modeTabs.getValue("ferry").setOnClickListener(SettingsClickListener(6, this))
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val details = arguments?.getSerializable("tripdetails") as TripDetails?
        tripDetails = details
        optionsByItineraryId = details?.let { optionsOf(it) }
        isApproval = arguments?.getBoolean("is_approval") ?: false
        apiController = ApiController(requireContext())
        presenter = TripItineraryPresenter(null, apiController, null, getPreferences())
        presenter.view = this
        childFragmentManager.setFragmentResultListener("bottom_alert", viewLifecycleOwner, TripItineraryResultListener(this))
        highlightTravelMode(savedInstanceState?.getString("selected_mode") ?: firstModeWithItineraries(details))
        resetOtherTravelModes(selectedMode)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("selected_mode", selectedMode)
    }

    override fun onDestroyView() {
        presenter.view = null
        super.onDestroyView()
    }

    private fun optionsOf(details: TripDetails): LinkedHashMap<String, TripItineraryOptions> {
        val options = LinkedHashMap<String, TripItineraryOptions>()
        listOfNotNull(details.air_travel_option, details.hotel_reservation_option, details.car_rental_option,
            details.bus_travel_option, details.train_travel_option, details.ferry_travel_option).flatten().forEach { option ->
            option.trip_itinerary_ids?.forEach { options[it] = option }
        }
        return options
    }

    private fun firstModeWithItineraries(details: TripDetails?): String =
        modeTabs.keys.firstOrNull { mode -> itinerariesOf(details, mode).isNotEmpty() } ?: "flight"

    private fun itinerariesOf(details: TripDetails?, mode: String): List<ItinerariesItem> =
        details?.itineraries.orEmpty().filter { it.travelMode == mode }

    /** Selects the travel mode's tab and lists its itineraries. */
    fun highlightTravelMode(mode: String) {
        selectedMode = mode
        modeTabs[mode]?.setTextColor(ContextCompat.getColor(requireContext(), R.color.ze_trip_mode_selected))
        itineraryList.removeAllViews()
        val itineraries = itinerariesOf(tripDetails, mode)
        emptyView.visibility = if (itineraries.isEmpty()) View.VISIBLE else View.GONE
        for (itinerary in itineraries) {
            val row = TextView(requireContext())
            row.setPadding(0, 12, 0, 12)
            row.text = describe(itinerary)
            row.tag = itinerary.itineraryId
            row.setOnClickListener { showItineraryOptions(itinerary) }
            itineraryList.addView(row)
        }
    }

    /** Shows every tab but the given mode's as not selected. */
    fun resetOtherTravelModes(mode: String) {
        for ((other, tab) in modeTabs) {
            if (other != mode) {
                tab.setTextColor(ContextCompat.getColor(requireContext(), R.color.ze_trip_mode_unselected))
            }
        }
    }

    /** The two steps under the names the bus and train tabs' listeners use. */
    fun selectTravelMode(mode: String) = highlightTravelMode(mode)

    fun refreshTravelModeViews(mode: String) = resetOtherTravelModes(mode)

    /** "From → To, date – date" with the parts the itinerary has (a missing one is left out, not shown as null). */
    private fun line(places: List<String?>, vararg dates: String?): String? =
        listOf(places.filterNot { it.isNullOrEmpty() }.joinToString(" → "), dates.filterNot { it.isNullOrEmpty() }.joinToString(" – "))
            .filter { it.isNotEmpty() }.joinToString(", ").takeIf { it.isNotEmpty() }

    private fun describe(item: ItinerariesItem): String {
        val route = when (item.travelMode) {
            "flight" -> item.flight?.let { line(listOf(it.departureCity, it.arrivalCity), it.departureDateFormatted) }
            "hotel" -> item.hotel?.let { line(listOf(it.city), it.checkInDateFormatted, it.checkOutDateFormatted) }
            "car" -> item.car?.let { line(listOf(it.pickUpLocation), it.pickUpDateFormatted, it.dropOffDateFormatted) }
            "bus" -> item.bus?.let { line(listOf(it.departureCity, it.arrivalCity), it.departureDateFormatted) }
            "train" -> item.train?.let { line(listOf(it.departureCity, it.arrivalCity), it.departureDateFormatted) }
            "ferry" -> item.ferry?.let { line(listOf(it.departureCity, it.arrivalCity), it.departureDateFormatted) }
            else -> null
        }
        return listOfNotNull(route, item.description?.takeIf { it.isNotEmpty() }).joinToString("\n")
    }

    /**
     * The itinerary's options sheet: the menu's labels ([ScheduleMenuAction]), its comments and its
     * documents, each shown when it carries what [TripItineraryResultListener] reads for it. An approved
     * trip's itinerary not yet cancelled can be cancelled or sent for rescheduling or cancelling; an
     * itinerary with a travel option offers its booking's document, and its options where the trip
     * can select options.
     */
    fun showItineraryOptions(item: ItinerariesItem) {
        val sheet = BottomSheetAlertDialog()
        @Suppress("UNCHECKED_CAST")
        sheet.priorities = ArrayList(ScheduleMenuAction(3, this).invoke() as List<String>)
        sheet.priorities.add(getString(R.string.trips_comment))
        sheet.priorities.add(getString(R.string.ze_documents))
        val option = optionsByItineraryId?.get(item.itineraryId)
        val chosen = linkedMapOf<ItinerariesItem, TripOptions?>(item to option?.trip_options?.firstOrNull())
        if (tripDetails?.status == "approved" && item.status != "cancelled") {
            sheet.tagMap[getString(R.string.ze_reschedule_cancel_label)] = chosen
            sheet.tagMap[getString(R.string.ze_cancel_itinerary_label)] = chosen
        }
        // A trip that lets its options be picked offers them (the listener reads the itineraries of the group).
        if (option != null && tripDetails?.can_select_options == true) {
            sheet.tagMap[getString(R.string.ze_select_option_label)] = arrayListOf(item)
        }
        if (option != null) {
            val download = if (item.travelMode == "flight") R.string.ze_download_ticket_label else R.string.ze_download_booking_details_label
            sheet.tagMap[getString(download)] = chosen
        }
        item.comments?.let { sheet.tagMap[getString(R.string.trips_comment)] = it }
        sheet.tagMap[getString(R.string.ze_documents)] = arrayListOf(item)
        sheet.show(childFragmentManager, "bottom_alert")
    }

    /** The options sheet of the itinerary with this id (the leg listeners' name for [showItineraryOptions]). */
    fun showBottomAlert(itineraryId: String?, options: HashMap<*, *>?) {
        tripDetails?.itineraries?.firstOrNull { it.itineraryId == itineraryId }?.let { showItineraryOptions(it) }
    }

    fun submitItineraryOptions(itineraryId: String?, options: HashMap<*, *>?) = showBottomAlert(itineraryId, options)

    /** The group option of the itinerary with this id, when it is of this travel mode. */
    fun findTripOption(itineraryId: String, travelMode: String): TripItineraryOptions? =
        optionsByItineraryId?.get(itineraryId)?.takeIf {
            tripDetails?.itineraries.orEmpty().any { item -> item.itineraryId == itineraryId && item.travelMode == travelMode }
        }

    /** A flight's chosen option ([options]: the itinerary and its option) in the options screen, as the presenter reads "flight". */
    fun openOptionSummary(options: Any) {
        val chosen = options as Map<*, *>
        val intent = android.content.Intent(activity, activities.trip.tripoption.TravelOptionSummaryViewActivity::class.java)
        intent.putExtra("&detailedlist=true", ArrayList(chosen.keys))
        intent.putExtra("selected", chosen.values.firstOrNull() as TripOptions?)
        intent.putExtra("action", "flight")
        intent.putExtra("trip_id", tripDetails?.tripId)
        startActivity(intent)
    }

    fun requireRootActivity(): RootActivity = requireActivity() as RootActivity

    fun getPreferences(): SharedPreferences =
        requireContext().getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)

    /** The presenter's answers: a cancel (8) reloads the trip, a downloaded document (6, 7) opens. */
    override fun handleForegroundRequest(requestType: String, requestCode: Int, payload: Any?) {
        val root = activity as? RootActivity ?: return
        root.setProgressVisible(false)
        val holder = payload as? ResponseHolder ?: return
        if (holder.code != 0) {
            root.handleError(holder.code, holder.message, requestType)
        } else if (requestCode == 8) {
            (root as? activities.trip.detail.TripDetailsActivity)?.refreshAfterRejection()
        } else if (requestCode == 6 || requestCode == 7) {
            FileUtils.openFile(holder.uri, holder.path, root)
        }
    }

    // An itinerary's comments go to the trip, as the details screen sends them.
    override fun onCommentAdded(comment: String, commentId: String) {
        (activity as? CommentsFragment.CommentsListener)?.onCommentAdded(comment, commentId)
    }

    override fun onCommentRetry(commentId: String) {
        (activity as? CommentsFragment.CommentsListener)?.onCommentRetry(commentId)
    }

    override fun onCommentUpdated(commentId: String, comment: String) {}

    override fun onCommentDeleted(commentId: String) {}
}
