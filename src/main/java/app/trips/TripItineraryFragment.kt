package app.trips

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.listeners.ClickDispatcher2
import app.listeners.ClickListener2
import app.listeners2.ExpenseActionClickListener
import app.listeners2.ExpenseClickListener
import app.listeners2.PurchaseActionClickListener
import app.listeners2.SettingsClickListener
import com.zoho.expense.R
import model.trips.tripDetails.ItinerariesItem
import model.trips.tripDetails.TripDetails
import model.trips.tripDetails.TripItineraryOptions

/**
 * A trip's itineraries by travel mode (flight, hotel, car, bus, train, ferry): a tab a mode, the
 * selected mode's itineraries listed under them. The trip comes as the `tripdetails` argument; the
 * options offered for each itinerary (the trip's `*_option` lists) are kept by itinerary id.
 */
class TripItineraryFragment : Fragment() {

    var tripDetails: TripDetails? = null

    /** The travel options offered for each itinerary, by the itinerary's id. */
    var optionsByItineraryId: HashMap<String, TripItineraryOptions>? = null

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
        highlightTravelMode(savedInstanceState?.getString("selected_mode") ?: firstModeWithItineraries(details))
        resetOtherTravelModes(selectedMode)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("selected_mode", selectedMode)
    }

    private fun optionsOf(details: TripDetails): HashMap<String, TripItineraryOptions> {
        val options = HashMap<String, TripItineraryOptions>()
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

    private fun describe(item: ItinerariesItem): String {
        val route = when (item.travelMode) {
            "flight" -> item.flight?.let { "${it.departureCity} → ${it.arrivalCity}, ${it.departureDateFormatted}" }
            "hotel" -> item.hotel?.let { "${it.city}, ${it.checkInDateFormatted} – ${it.checkOutDateFormatted}" }
            "car" -> item.car?.let { "${it.pickUpLocation}, ${it.pickUpDateFormatted} – ${it.dropOffDateFormatted}" }
            "bus" -> item.bus?.let { "${it.departureCity} → ${it.arrivalCity}, ${it.departureDateFormatted}" }
            "train" -> item.train?.let { "${it.departureCity} → ${it.arrivalCity}, ${it.departureDateFormatted}" }
            "ferry" -> item.ferry?.let { "${it.departureCity} → ${it.arrivalCity}, ${it.departureDateFormatted}" }
            else -> null
        }
        return listOfNotNull(route, item.description?.takeIf { it.isNotEmpty() }).joinToString("\n")
    }
}
