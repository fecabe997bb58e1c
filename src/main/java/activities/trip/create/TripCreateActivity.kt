package activities.trip.create

import activities.base.RootActivity
import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.CursorAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.SimpleCursorAdapter
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import api.ApiController
import app.binding.ContentFormBinding
import app.binding.ExpenseFormBinding2
import app.binding.FabMenuBinding
import app.listeners.ExpenseClickListener
import app.trip.listener.BookingTypeListener
import app.trip.listener.DepartureAirportItemClickListener
import app.trip.listener.FlightClassClickListener
import app.trip.listener.ItineraryDatePickerClickListener
import app.trip.listener.ItineraryItemSelectionListener
import app.trip.itinerary.TripItineraryPresenter
import app.ui3.ZennonixTracker
import com.google.android.material.chip.Chip
import com.zoho.expense.R
import model.trips.tripDetails.BusTrainFerry
import model.trips.tripDetails.Car
import model.trips.tripDetails.Flight
import model.trips.tripDetails.Hotel
import model.trips.tripDetails.ItinerariesItem
import model.trips.tripDetails.TripDetails
import response.ResponseHolder
import java.util.Calendar

/**
 * The trip form: a new trip (its name, business purpose and itineraries), or more itineraries for the
 * trip in the `tripdetails` extra (`is_add_itinerary`, opening on the kind in `selected_tab`). The
 * itinerary chips add a section per travel mode (flight, hotel, car, train, bus, ferry) to the form's
 * list, each section tagged with its mode; places are picked in the bottom sheet (search text,
 * suggestions and the use-typed-text button). Saving sends the trip as JSON through
 * [TripCreatePresenter.saveJson]; the saved trip ends the screen with RESULT_OK.
 */
class TripCreateActivity : RootActivity(), CreateTripsView {

    lateinit var mBinding: FabMenuBinding

    lateinit var mPstr: TripCreatePresenter

    /** The trip being written; new, or the one itineraries are added to. */
    var tripDetails: TripDetails = TripDetails()

    /** The itineraries by travel mode, in the order their sections were added. */
    val itineraries = LinkedHashMap<String, ArrayList<ItinerariesItem>>()

    /** What the open place search is for (the listeners set it before [showLocationSearch]). */
    @JvmField
    var requestCode: Int = 0

    /** 0 a new trip, 1 adding itineraries to a trip, 2 a flight's seat preference being picked. */
    @JvmField
    var tripMode: Int = 0

    /** Which leg of a round trip a flight preference is picked for. */
    @JvmField
    var isDepartureLeg: Boolean = true

    var isAddItinerary: Boolean = false

    @JvmField
    var airportDialog: AlertDialog? = null

    private lateinit var chips: ItineraryChips

    private lateinit var tripName: EditText

    private lateinit var businessPurpose: EditText

    private lateinit var saveButton: View

    /** The presenter and the menu's binding under the names the leg listeners use. */
    @JvmField
    var presenter: TripCreatePresenter? = null

    @JvmField
    var binding: FabMenuBinding? = null

    /** The place search open in the sheet: true the airports, false the cities, null none. */
    private var placeSearch: Boolean? = null

    /** What the sheet's options list shows: 5 a flight's class, 1 its time preference. */
    @JvmField
    var mFlightDateFlag: Int = 0

    /** Whether the form holds one itinerary only (a round trip's legs then share one section). */
    @JvmField
    var mIsSingleItinerary: Boolean = false

    /** Which leg of a round trip the class or time picked is for. */
    @JvmField
    var isDepartureSegment: Boolean = true

    @JvmField
    var alertDialog: AlertDialog? = null

    /** Yes on the preferred-airport question: the place search opens for another airport. */
    val otherPreferredAirport = DialogInterface.OnClickListener { dialog, _ ->
        dialog.dismiss()
        requestCode = REQUEST_PREFERRED_AIRPORT
        showLocationSearch(this, "")
    }

    /** No on the preferred-airport question. */
    val dialogListener = DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }

    /** The itinerary mode chips of the form. */
    class ItineraryChips(root: View) {
        @JvmField val flightChip: Chip = root.findViewById(R.id.flight_chip)
        @JvmField val hotelChip: Chip = root.findViewById(R.id.hotel_chip)
        @JvmField val carChip: Chip = root.findViewById(R.id.car_chip)
        @JvmField val trainChip: Chip = root.findViewById(R.id.train_chip)
        @JvmField val busChip: Chip = root.findViewById(R.id.bus_chip)
        @JvmField val ferryChip: Chip = root.findViewById(R.id.ferry_chip)

        fun all(): List<Chip> = listOf(flightChip, hotelChip, carChip, trainChip, busChip, ferryChip)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.trip_create)
        mBinding = FabMenuBinding.bind(findViewById(R.id.trip_menu))
        chips = ItineraryChips(findViewById(R.id.itinerary_chips))
        tripName = findViewById(R.id.trip_name)
        businessPurpose = findViewById(R.id.trip_purpose)
        saveButton = findViewById(R.id.save_trip)
        mPstr = TripCreatePresenter(null, ApiController(applicationContext), getSharedPreferences("ServicePrefs", MODE_PRIVATE))
        mPstr.view = this
        presenter = mPstr
        binding = mBinding
        (intent.getSerializableExtra("tripdetails") as? TripDetails)?.let { tripDetails = it }
        isAddItinerary = intent.getBooleanExtra("is_add_itinerary", false)
        if (isAddItinerary) {
            tripMode = 1
            findViewById<androidx.appcompat.widget.Toolbar>(R.id.trip_create_toolbar).setTitle(R.string.ze_trip_add_itinerary)
            tripName.setText(tripDetails.trip_name)
            businessPurpose.setText(tripDetails.businessPurpose)
        }
        mPstr.tripDetails = tripDetails
        mPstr.tripId = tripDetails.tripId
        chips.all().forEach { chip -> chip.setOnClickListener { selectChip(chip) } }
        chips.trainChip.setOnClickListener(app.listeners.ClickDispatcher4(8, this))
        chips.busChip.setOnClickListener(app.forms.ClickActionListener(3, this))
        saveButton.setOnClickListener(app.ui.ViewClickListener(3, this))
        mBinding.sheetFooter.closeBottomSheet.setOnClickListener { dismissLocationSheet() }
        mBinding.sheetFooter.root.visibility = View.GONE
        mBinding.sheetFooter.searchText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = refreshPlaces()
        })
        PlaceTables.fill(this) { refreshPlaces() }
        intent.getStringExtra("selected_tab")?.takeIf { it.isNotEmpty() }?.let { addItinerary(it) }
        mPstr.loadTripMeta()
    }

    override fun onDestroy() {
        mPstr.view = null
        super.onDestroy()
    }

    fun getTripState(): ItineraryChips = chips

    /** The itineraries of one travel mode, or null when the form has none of it. */
    fun getItineraries(type: String): ArrayList<ItinerariesItem>? = itineraries[type]

    /** A chip of the form: its mode gets a (first) itinerary section. */
    fun selectChip(chip: Chip) {
        val type = chip.tag?.toString() ?: return
        chip.isChecked = true
        if (itineraries[type].isNullOrEmpty()) {
            addItinerary(type)
        }
    }

    /** The flight trip type; a round trip gets its return leg, one way keeps the first leg only. */
    fun selectTripType(type: String, fromUser: Boolean) {
        tripDetails.trip_type = type
        val flights = itineraries.getOrPut("flight") { ArrayList() }
        if (flights.isEmpty()) {
            addItinerary("flight")
        }
        when (type) {
            "round_trip" -> if (flights.size < 2) addItinerary("flight")
            "one_way" -> while (flights.size > 1) flights.removeAt(flights.size - 1)
        }
        if (fromUser) {
            ZennonixTracker.trackEvent("trip_type_$type", "TRIP")
        }
        onItineraryUpdated()
    }

    fun addFlightItinerary(fromUser: Boolean) {
        addItinerary("flight")
        if (fromUser) {
            ZennonixTracker.trackEvent("add_flight", "TRIP")
        }
    }

    fun startFlightCreation() {
        selectChip(chips.flightChip)
    }

    /** The hotel section is added when shown; hiding it drops the hotel itineraries. */
    fun toggleHotelSection(show: Boolean) {
        if (show) {
            selectChip(chips.hotelChip)
        } else {
            itineraries.remove("hotel")
            chips.hotelChip.isChecked = false
            onItineraryUpdated()
        }
    }

    /** The bus section, with the itinerary form's page layout from the server. */
    fun launchForm() {
        selectChip(chips.busChip)
        mPstr.loadEntityPolicy(null, "bus", tripDetails.tripId)
    }

    fun setFabExpanded(expanded: Boolean) {
        if (expanded) mBinding.actionsMenu.expand() else mBinding.actionsMenu.collapse()
    }

    fun closeFabMenu() = setFabExpanded(false)

    fun collapseFabMenu(animate: Boolean) = setFabExpanded(false)

    fun addFerryItinerary() = addItinerary("ferry")

    fun setSubmitEnabled(enabled: Boolean) {
        saveButton.isEnabled = enabled
    }

    /** One section per itinerary of each mode, in the form's list; a seat preference picked ends its sheet. */
    fun onItineraryUpdated() {
        if (tripMode == 2) {
            tripMode = if (isAddItinerary) 1 else 0
            dismissLocationSheet()
        }
        val list = mBinding.clientList
        list.removeAllViews()
        for ((type, items) in itineraries) {
            val section = LinearLayout(this)
            section.orientation = LinearLayout.VERTICAL
            section.tag = type
            for ((index, item) in items.withIndex()) {
                if (type == "flight") {
                    section.addView(bindFlightLeg(item, index, section))
                    continue
                }
                val row = layoutInflater.inflate(R.layout.trip_create_itinerary_row, section, false)
                row.findViewById<TextView>(R.id.itinerary_title).text = getString(modeLabel(type)) + " " + (index + 1)
                row.findViewById<TextView>(R.id.seat_preference).visibility = View.GONE
                section.addView(row)
            }
            list.addView(section)
        }
    }

    private fun addItinerary(type: String) {
        val item = ItinerariesItem()
        item.travelMode = type
        when (type) {
            "flight" -> item.flight = Flight()
            "hotel" -> item.hotel = Hotel()
            "car" -> item.car = Car()
            "train" -> item.train = BusTrainFerry()
            "bus" -> item.bus = BusTrainFerry()
            "ferry" -> item.ferry = BusTrainFerry()
        }
        itineraries.getOrPut(type) { ArrayList() }.add(item)
        onItineraryUpdated()
    }

    private fun modeLabel(type: String): Int = when (type) {
        "hotel" -> R.string.ze_trip_mode_hotel
        "car" -> R.string.ze_trip_mode_car
        "train" -> R.string.ze_trip_mode_train
        "bus" -> R.string.ze_trip_mode_bus
        "ferry" -> R.string.ze_trip_mode_ferry
        else -> R.string.ze_trip_mode_flight
    }

    /** The seat preferences of the trip meta (request 246) in the sheet, in their order. */
    fun showSeatPreferences() {
        val sheet = mBinding.sheetFooter
        val seats = mPstr.tripMeta?.seatPreferences.orEmpty().map { it.name_formatted }
        sheet.seatList.adapter = android.widget.ArrayAdapter(this, android.R.layout.simple_list_item_1, seats)
        sheet.title.setText(R.string.ze_trip_seat_preference)
        placeSearch = null
        sheet.searchLayout.visibility = View.GONE
        sheet.root.visibility = View.VISIBLE
    }

    /** A flight card's time preference. */
    fun bindFlightTimePreference(binding: ContentFormBinding, flight: Flight) {
        binding.descriptionText.text = flight.timePreferenceFormatted
    }

    /** A place row of the sheet's list: its city, country and country code. */
    fun getCityDetails(id: Long): ArrayList<String?> = TripItineraryPresenter.getLocationInfo(id, this)

    fun hideLocationSheet() = dismissLocationSheet()

    fun dismissLocationSheet() {
        placeSearch = null
        mBinding.sheetFooter.root.visibility = View.GONE
        hideKeyboard()
    }

    /** A flight leg's section, bound through [ContentFormBinding], each field with its listener. */
    private fun bindFlightLeg(item: ItinerariesItem, index: Int, parent: ViewGroup): View {
        val view = layoutInflater.inflate(R.layout.trip_create_flight_leg, parent, false)
        val leg = ContentFormBinding.bind(view)
        val flight = item.flight ?: Flight().also { item.flight = it }
        view.findViewById<TextView>(R.id.itinerary_title).text = getString(R.string.ze_trip_mode_flight) + " " + (index + 1)
        leg.imageLogo.tag = item
        bindDepartureAirport(leg, flight)
        showArrivalAirport(leg, flight)
        if (!flight.departureDateFormatted.isNullOrEmpty()) {
            leg.descriptionText.visibility = View.GONE
            leg.titleText.visibility = View.VISIBLE
            leg.titleText.text = flight.departureDateFormatted
        }
        bindFlightClass(leg, flight)
        leg.rowSecond.setOnClickListener {
            requestCode = REQUEST_DEPARTURE_AIRPORT
            searchPlaces(true, "")
            mBinding.sheetFooter.locationList.onItemClickListener = DepartureAirportItemClickListener(this, item, index, false, leg)
        }
        leg.rowThird.setOnClickListener {
            requestCode = REQUEST_ARRIVAL_AIRPORT
            searchPlaces(true, "")
            mBinding.sheetFooter.locationList.onItemClickListener = ItineraryItemSelectionListener(0, item, this, leg)
        }
        leg.rowFourth.setOnClickListener(ItineraryDatePickerClickListener(this, item, leg))
        leg.rowFifth.setOnClickListener(FlightClassClickListener(this, item, leg))
        leg.checkboxPrimary.isChecked = item.bookingType == "self_booking"
        leg.checkboxPrimary.setOnCheckedChangeListener(BookingTypeListener(item, leg))
        val seat = view.findViewById<TextView>(R.id.seat_preference)
        seat.text = flight.seatTypeFormatted
        if (index == 0) {
            // The first flight's seat preference: the sheet lists the trip meta's, the pick is kept on the flight.
            seat.setOnClickListener { v ->
                showSeatPreferences()
                ExpenseClickListener(9, this).onClick(v)
            }
        } else {
            seat.visibility = View.GONE
        }
        return view
    }

    /** Opens the sheet's place search on the airports or the cities; its list follows the typed text. */
    fun searchPlaces(airports: Boolean, query: String?) {
        placeSearch = null
        mBinding.sheetFooter.title.setText(if (airports) R.string.ze_trip_search_airports else R.string.ze_trip_search_cities)
        showLocationSearch(this, query.toString())
        placeSearch = airports
        refreshPlaces()
    }

    /** The sheet's list: the rows of the open place search that match its text, their ids the rows' _id. */
    fun refreshPlaces() {
        val airports = placeSearch ?: return
        val list = mBinding.sheetFooter.locationList
        (list.adapter as? CursorAdapter)?.cursor?.close()
        list.adapter = SimpleCursorAdapter(this, android.R.layout.simple_list_item_1,
            PlaceTables.search(this, airports, mBinding.sheetFooter.searchText.text?.toString()),
            arrayOf(if (airports) "display_name" else "text"), intArrayOf(android.R.id.text1), 0)
    }

    /** A picked airport row: its code, city, country and country code. */
    fun getAirportDetails(id: Long): ArrayList<String> = PlaceTables.airportDetails(this, id)

    fun getAirportInfo(id: Long): ArrayList<String> = getAirportDetails(id)

    /** A flight leg's departure airport: its code and city. */
    fun bindDepartureAirport(leg: ContentFormBinding, flight: Flight) {
        leg.labelH.text = placeText(flight.departureAirportCode, flight.departureCity)
    }

    /** A flight leg's class (of its return leg on a round trip's return tab). */
    fun bindFlightClass(leg: ContentFormBinding, flight: Flight) {
        leg.titleM.text = if (tripDetails.trip_type == "round_trip" && !isDepartureSegment) flight.arrivalFlightClassFormatted else flight.flightClassFormatted
    }

    /** After a pick in the sheet: the sheet closes and the form's menu is redrawn. */
    fun refreshView() {
        dismissLocationSheet()
        invalidateOptionsMenu()
    }

    fun hideSheet() = dismissLocationSheet()

    fun requireActivity(): TripCreateActivity = this

    fun requireContext(): TripCreateActivity = this

    /** The departure airport is kept as the traveller's home airport (request 233). */
    fun saveHomeAirport(code: String?) = mPstr.saveHomeAirport(code)

    /** Asks whether another airport is the preferred one: yes opens the place search for it. */
    fun showAirportPicker(leg: ContentFormBinding) {
        airportDialog = AlertDialog.Builder(this).setTitle(R.string.ze_preferred_departure_airport)
            .setMessage(R.string.ze_set_other_preferred_airport)
            .setPositiveButton(R.string.zohoinvoice_android_common_ok, otherPreferredAirport)
            .setNegativeButton(R.string.zohoinvoice_android_common_cancel, dialogListener).show()
    }

    /** Saves the trip: a name is required; the form's itineraries go with it. */
    fun submitTrip() {
        val name = tripName.text.toString().trim()
        if (TextUtils.isEmpty(name)) {
            tripName.error = getString(R.string.ze_trip_name_required)
            return
        }
        tripDetails.trip_name = name
        tripDetails.businessPurpose = businessPurpose.text.toString().trim()
        val all = ArrayList<ItinerariesItem>()
        itineraries.values.forEach { all.addAll(it) }
        tripDetails.itineraries = all
        mPstr.saveJson(tripDetails.constructJson(!isAddItinerary, ArrayList(itineraries.keys)))
    }

    /** Saves the trip the way the form's save button does. */
    fun saveTrip(fromUser: Boolean) = submitTrip()

    /** The request the itineraries are sent with through [TripCreatePresenter.loadBookings] (110 a trip). */
    @JvmField
    var bookingType: Int = 110

    /** The banner shown before itineraries are added to an approved trip. */
    @JvmField
    var bannerDialog: AlertDialog? = null

    /** This screen while it is still shown; null once it is finishing. */
    val mActivity: TripCreateActivity?
        get() = if (isFinishing) null else this

    /** The banner's "update" button: the itineraries are sent all the same. */
    val itineraryBannerListener = View.OnClickListener {
        bannerDialog?.dismiss()
        mPstr.loadBookings(bookingType, mPstr.query,
            mPstr.tripDetails?.constructJson(false, mPstr.tripPageLayout?.enabledTravelModes).toString(), "", false)
    }

    /** The form's itineraries, in the order of their sections, into the presenter's trip. */
    fun collectItineraryDetails() {
        val all = ArrayList<ItinerariesItem>()
        itineraries.values.forEach { all.addAll(it) }
        tripDetails.itineraries = all
        mPstr.tripDetails = tripDetails
    }

    /** A flight needs its departure and arrival city; otherwise the alert is shown and false returned. */
    fun validateItineraries(): Boolean {
        val incomplete = itineraries["flight"].orEmpty().any {
            TextUtils.isEmpty(it.flight?.departureCity) || TextUtils.isEmpty(it.flight?.arrivalCity)
        }
        if (incomplete) {
            Toast.makeText(this, R.string.ze_incorrect_itinerary_alert, Toast.LENGTH_SHORT).show()
        }
        return !incomplete
    }

    override fun update(data: Any?, what: Int) {
        when (what) {
            1 -> setProgressVisible(true)
            2 -> if (mPstr.pendingRequests <= 0) setProgressVisible(false)
            16 -> {
                setProgressVisible(false)
                (data as? ResponseHolder)?.tripDetails?.let { tripDetails = it }
                val result = intent
                result.putExtra("tripdetails", tripDetails)
                setResult(Activity.RESULT_OK, result)
                finish()
            }
        }
    }

    override fun showResult(requestTag: String, code: Int, data: Any?) {
        setProgressVisible(false)
        val holder = data as? ResponseHolder ?: return
        handleError(holder.code, holder.message, requestTag)
    }

    // Members the shared listeners call

    /** What the open place search is for, under the names the shared listeners set. */
    @JvmField
    var pickerType: Int = 0

    @JvmField
    var pendingRequestCode: Int = 0

    /** A city row of the place sheet: its city, country and country code. */
    @Suppress("UNCHECKED_CAST")
    fun getCityParts(id: Long): ArrayList<String> = getCityDetails(id) as ArrayList<String>

    fun dismissBottomSheet() = dismissLocationSheet()

    companion object {
        const val REQUEST_PREFERRED_AIRPORT = 1020

        const val REQUEST_DEPARTURE_AIRPORT = 1006

        const val REQUEST_ARRIVAL_AIRPORT = 1007

        private fun placeText(code: String?, city: String?): String? =
            listOf(code, city).filter { !it.isNullOrEmpty() }.joinToString(" - ").ifEmpty { null }

        /** A flight leg's arrival airport: its code and city. */
        @JvmStatic
        fun showArrivalAirport(leg: ContentFormBinding, flight: Flight) {
            leg.labelK.text = placeText(flight.arrivalAirportCode, flight.arrivalCity)
        }

        /** The sheet's options list for the flight field being picked (its class), the current one checked. */
        @JvmStatic
        fun showOptionsSheet(activity: TripCreateActivity, selected: String) {
            val sheet = activity.mBinding.sheetFooter
            activity.placeSearch = null
            val options = activity.resources.getStringArray(R.array.ze_trip_flight_classes).toList()
            sheet.title.setText(R.string.ze_trip_flight_class)
            sheet.optionsList.adapter = android.widget.ArrayAdapter(activity, android.R.layout.simple_list_item_single_choice, options)
            sheet.optionsList.choiceMode = android.widget.ListView.CHOICE_MODE_SINGLE
            sheet.optionsList.setItemChecked(options.indexOf(selected), true)
            sheet.searchLayout.visibility = View.GONE
            sheet.root.visibility = View.VISIBLE
        }

        /** A yyyy-MM-dd date as {day, month (from 0), year}; no date gives today. */
        @JvmStatic
        fun getDateParts(date: String?): Array<Int> {
            val calendar = Calendar.getInstance()
            val parts = date?.split("-")
            if (parts != null && parts.size == 3) {
                return arrayOf(parts[2].toInt(), parts[1].toInt() - 1, parts[0].toInt())
            }
            return arrayOf(calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.MONTH), calendar.get(Calendar.YEAR))
        }

        /** Opens the place sheet with the query typed in. */
        @JvmStatic
        fun showLocationSearch(activity: TripCreateActivity, query: String) {
            val sheet = activity.mBinding.sheetFooter
            sheet.root.visibility = View.VISIBLE
            sheet.searchLayout.visibility = View.VISIBLE
            sheet.searchText.setText(if (query == "null") "" else query)
            sheet.searchText.requestFocus()
        }

        /** An itinerary card's place: where it arrives, the hotel's city. */
        @JvmStatic
        fun setLocationText(binding: ExpenseFormBinding2, place: String?) {
            binding.subtitleText.text = place
        }

        /** An itinerary card's departure place (a car's pick-up). */
        @JvmStatic
        fun setDepartureCityText(binding: ExpenseFormBinding2, place: String?) {
            binding.labelText.text = place
        }

        /** The first flight's seat preference, shown in the flight section. */
        @JvmStatic
        fun applySeatType(activity: TripCreateActivity, seatType: String) {
            activity.mBinding.clientList.findViewWithTag<View>("flight")
                ?.findViewById<TextView>(R.id.seat_preference)?.text = seatType
        }

        // Members the shared listeners call

        /** A yyyy-MM-dd date as {day, month (from 0), year}, under the listeners' other names. */
        @JvmStatic
        fun splitDateString(date: String?): Array<Int> = getDateParts(date)

        @JvmStatic
        fun parseDateParts(date: String?): Array<Int> = getDateParts(date)

        /** The place sheet's city search opened with the text typed in, under the listeners' other names. */
        @JvmStatic
        fun showSearchDialog(activity: TripCreateActivity, query: String) = activity.searchPlaces(false, query)

        @JvmStatic
        fun showSelectionSearch(activity: TripCreateActivity, query: String) = activity.searchPlaces(false, query)

        @JvmStatic
        fun setDropOffLocation(activity: TripCreateActivity, query: String) = activity.searchPlaces(false, query)

        /** A leg's departure place (a car's pick-up), under the listeners' other name. */
        @JvmStatic
        fun setCityField(binding: ExpenseFormBinding2, place: String?) = setDepartureCityText(binding, place)
    }
}
