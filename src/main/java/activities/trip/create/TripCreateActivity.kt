package activities.trip.create

import activities.base.RootActivity
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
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
import app.dratania.TripItineraryClickListener
import app.expense.listeners.MapActionClickListener
import app.listeners.ExpenseClickListener
import app.trip.listener.ArrivalTimeClickListener
import app.trip.listener.BackPressCallback
import app.trip.listener.BookingTypeListener
import app.trip.listener.ChipClickListener
import app.trip.listener.DepartureAirportClickListener
import app.purchaserequest.listeners.CommentOrTripClickListener
import app.purchaserequest.listeners.MultiActionClickListener
import app.purchaserequest.listeners.PurchaseClickHandler
import app.trip.listener.ArrivalDatePickerClickListener
import app.trip.listener.BusArrivalClickListener
import app.trip.listener.CarDropOffTimeClickListener
import app.trip.listener.CarPickUpTimeClickListener
import app.trip.listener.DepartureAirportItemClickListener
import app.trip.listener.DepartureDatePickerClickListener
import app.trip.listener.FerryDepartureClickListener
import app.trip.listener.FlightClassClickListener
import app.trip.listener.FlightDatePickerClickListener
import app.trip.listener.FlightRemoveClickListener
import app.trip.listener.ItineraryClickListener3
import app.trip.listener.ItineraryDatePickerClickListener
import app.trip.listener.ItineraryDialogClickListener
import app.trip.listener.MealPreferenceItemClickListener
import app.trip.listener.MenuVisibilityListener
import app.trip.listener.PersonalTravelListener
import app.trip.listener.TripActionClickListener
import app.trip.listener.HotelCheckInDateListener
import app.trip.listener.ArrivalDateClickListener
import app.trip.listener.BookingTypeCheckListener
import app.trip.listener.DatePickerClickListener
import app.trip.listener.ItineraryRemoveClickListener
import app.trip.listener.DepartureDateClickListener
import app.trip.listener.MultiPurposeClickListener
import app.trip.listener.TripOptionClickListener
import app.trip.listener.PickUpDateClickListener
import app.trip.listener.TrainArrivalClickListener
import app.trip.listener.TrainDepartureClickListener
import app.trip.listener.TripDetailsClickListener
import app.trip.listener.ItineraryTabClickListener
import app.home.TripClickListener
import app.listeners.AdvanceClickListener
import app.listeners.DialogClickListener4
import binding.TripCreationFlightDetailsBinding
import com.google.android.material.tabs.TabLayout
import mileage.ui.TripCreationBinder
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

    /** Which segment of a round trip a flight's time preference is picked for (the leg's tab). */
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

    /** Whether a round trip's leg shows its departure segment (its tab): the class and time sheets open on its values. */
    @JvmField
    var mIsSingleItinerary: Boolean = true

    /** Which segment of a round trip the class picked is for (the leg's tab). */
    @JvmField
    var isDepartureSegment: Boolean = true

    @JvmField
    var alertDialog: AlertDialog? = null

    /** Yes on the preferred-airport question: the place search opens for another airport. */
    val otherPreferredAirport = DialogInterface.OnClickListener { dialog, _ ->
        dialog.dismiss()
        requestCode = REQUEST_PREFERRED_AIRPORT
        searchPlaces(true, "")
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
        @JvmField val carRentalChip: Chip = carChip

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
        chips.flightChip.setOnClickListener(ChipClickListener(this, 1))
        chips.hotelChip.setOnClickListener(TripActionClickListener(this, 0))
        chips.carChip.setOnClickListener(ItineraryDialogClickListener(this, 0))
        mBinding.actionsMenu.setOnFloatingActionsMenuUpdateListener(MenuVisibilityListener(this))
        onBackPressedDispatcher.addCallback(this, BackPressCallback(this))
        saveButton.setOnClickListener(app.ui.ViewClickListener(3, this))
        mBinding.sheetFooter.closeBottomSheet.setOnClickListener { dismissLocationSheet() }
        mBinding.sheetFooter.root.visibility = View.GONE
        mBinding.sheetFooter.searchText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = refreshPlaces()
        })
        intent.getStringExtra("selected_tab")?.takeIf { it.isNotEmpty() }?.let { addItinerary(it) }
        mPstr.loadTripMeta()
    }

    override fun onDestroy() {
        (mBinding.sheetFooter.locationList.adapter as? CursorAdapter)?.cursor?.close()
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

    /**
     * The flight trip type. One way and a round trip keep the first leg only (a round trip's leg opens on its
     * departure segment, and one way arrives on the day it departs); a multi-city trip keeps its legs and offers
     * another.
     */
    fun selectTripType(type: String, fromUser: Boolean) {
        tripDetails.trip_type = type
        val flights = itineraries.getOrPut("flight") { ArrayList() }
        if (flights.isEmpty()) {
            addItinerary("flight")
        }
        if (type != "multi_city") {
            while (flights.size > 1) flights.removeAt(flights.size - 1)
            selectFlightSegment(true)
        }
        if (type == "one_way") {
            flights[0].flight?.let { it.arrivalDate = it.departureDate; it.arrivalDateFormatted = it.departureDateFormatted }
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

    /** One section per itinerary of each mode, in the form's list; a pick in the sheet ends it. */
    fun onItineraryUpdated() {
        if (tripMode == 2) {
            tripMode = if (isAddItinerary) 1 else 0
        }
        if (mBinding.sheetFooter.root.visibility == View.VISIBLE) {
            dismissLocationSheet()
        }
        val list = mBinding.clientList
        list.removeAllViews()
        for ((type, items) in itineraries) {
            if (type == "flight") {
                list.addView(bindFlightCard(items))
                continue
            }
            val section = LinearLayout(this)
            section.orientation = LinearLayout.VERTICAL
            section.tag = type
            for (item in items) {
                section.addView(bindGroundLeg(type, item, section))
            }
            list.addView(section)
        }
        collectItineraryDetails()
    }

    /** The meal preferences of the trip meta (request 246) in the sheet; the pick is kept on the first flight. */
    fun showMealPreferences() {
        val sheet = mBinding.sheetFooter
        val meals = mPstr.tripMeta?.mealPreferences.orEmpty().map { it.name_formatted }
        placeSearch = null
        tripMode = 2
        sheet.optionsList.adapter = android.widget.ArrayAdapter(this, android.R.layout.simple_list_item_1, meals)
        sheet.optionsList.onItemClickListener = MealPreferenceItemClickListener(this)
        sheet.title.setText(R.string.ze_trip_meal_preference)
        sheet.searchLayout.visibility = View.GONE
        sheet.root.visibility = View.VISIBLE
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

    /** A flight card's time preference (of its return segment on a round trip's return tab). */
    fun bindFlightTimePreference(binding: ContentFormBinding, flight: Flight) {
        binding.titleC.text = if (tripDetails.trip_type == "round_trip" && !isDepartureLeg) flight.arrivalTimePreferenceFormatted else flight.timePreferenceFormatted
    }

    /**
     * The flight card (R.layout.trip_creation_flight_details_cardview through [TripCreationBinder]), tagged
     * "flight": the trip types (one way unless another is chosen), the legs, the multi-city's add-another row and
     * the first flight's meal and seat preferences.
     */
    private fun bindFlightCard(items: ArrayList<ItinerariesItem>): View {
        val card = TripCreationBinder(1, this).invoke() as TripCreationFlightDetailsBinding
        card.rootView.tag = "flight"
        val type = tripDetails.trip_type ?: "one_way"
        card.oneWayOption.isSelected = type == "one_way"
        card.roundTripOption.isSelected = type == "round_trip"
        card.multiCityOption.isSelected = type == "multi_city"
        card.oneWayOption.setOnClickListener(TripClickListener(5, this))
        card.roundTripOption.setOnClickListener(app.home.ExpenseClickListener(7, this))
        card.multiCityOption.setOnClickListener(AdvanceClickListener(7, this))
        for ((index, item) in items.withIndex()) {
            card.flightItineraryHolderLayout.addView(bindFlightLeg(item, index, card.flightItineraryHolderLayout))
        }
        val addAnother = card.addAnotherFlight.rootView as View
        addAnother.visibility = if (type == "multi_city") View.VISIBLE else View.GONE
        addAnother.setOnClickListener(DialogClickListener4(7, this))
        val flight = items.firstOrNull()?.flight
        card.seatPreference.text = flight?.seatTypeFormatted
        card.mealPreference.text = flight?.mealTypeFormatted
        card.mealPreference.setOnClickListener { showMealPreferences() }
        // The first flight's seat preference: the sheet lists the trip meta's, the pick is kept on the flight.
        card.seatPreference.setOnClickListener { v ->
            showSeatPreferences()
            ExpenseClickListener(9, this).onClick(v)
        }
        return card.rootView
    }

    /** A round trip's segment (its leg's tab): the class and time preference picked and shown are the segment's. */
    fun selectFlightSegment(departure: Boolean) {
        isDepartureSegment = departure
        isDepartureLeg = departure
        mIsSingleItinerary = departure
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
        view.tag = index
        leg.iconEnd.setOnClickListener(FlightRemoveClickListener(this, leg, index))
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
        leg.rowThird.setOnClickListener(ItineraryClickListener3(this, item, leg))
        bindFlightTimePreference(leg, flight)
        leg.rowSeventh.setOnClickListener(ArrivalTimeClickListener(this, item, leg))
        val roundTrip = tripDetails.trip_type == "round_trip"
        if (index == 0 && !roundTrip) {
            leg.rowFourth.setOnClickListener(ItineraryDatePickerClickListener(this, item, leg))
        } else {
            // A later leg's departure date (copied to its arrival date, the legs being several), or a round trip's
            // beside its return date.
            leg.rowFourth.visibility = View.GONE
            leg.rowEighth.visibility = View.VISIBLE
            leg.titleO.text = flight.departureDateFormatted
            leg.rowEighth.setOnClickListener(FlightDatePickerClickListener(this, item, leg))
        }
        if (roundTrip) {
            bindFlightSegments(leg, item, flight)
        }
        leg.inputField.setText(item.description)
        leg.inputField.addTextChangedListener(DescriptionWatcher(item))
        view.findViewById<android.widget.CompoundButton>(R.id.personal_travel).let {
            it.isChecked = item.isPersonalTravel == true
            it.setOnCheckedChangeListener(PersonalTravelListener(item))
        }
        leg.rowFifth.setOnClickListener(FlightClassClickListener(this, item, leg))
        leg.checkboxPrimary.isChecked = item.bookingType == "self_booking"
        leg.checkboxPrimary.setOnCheckedChangeListener(BookingTypeListener(item, leg))
        return view
    }

    /**
     * A round trip's leg: its return date beside the departure date (picked in the date picker), and the departure
     * and return tabs, each tab showing its segment's class and time preference.
     */
    private fun bindFlightSegments(leg: ContentFormBinding, item: ItinerariesItem, flight: Flight) {
        leg.titleE.visibility = View.VISIBLE
        leg.titleE.text = flight.arrivalDateFormatted
        leg.titleE.setOnClickListener(app.expense.attachments.MultiActionClickListener(this, item, leg, 2))
        val tabs = leg.tabLayout
        tabs.visibility = View.VISIBLE
        tabs.addTab(tabs.newTab().setText(R.string.ze_trip_departure_segment), isDepartureSegment)
        tabs.addTab(tabs.newTab().setText(R.string.ze_trip_return_segment), !isDepartureSegment)
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                selectFlightSegment(tab.position == 0)
                bindFlightClass(leg, flight)
                bindFlightTimePreference(leg, flight)
            }
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // A tap on a tab moves the leg to the other segment (the tab tapped then selects itself, as tabs do).
        for (i in 0 until tabs.tabCount) {
            tabs.getTabAt(i)?.view?.setOnClickListener(ItineraryTabClickListener(leg, this))
        }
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

    /**
     * Asks for the preferred departure airport: OK keeps the leg's departure airport as the home airport, the other
     * button opens the place search for another one.
     */
    fun showAirportPicker(leg: ContentFormBinding) {
        airportDialog = AlertDialog.Builder(this).setTitle(R.string.ze_preferred_departure_airport)
            .setPositiveButton(R.string.zohoinvoice_android_common_ok, null)
            .setNeutralButton(R.string.ze_set_other_preferred_airport, otherPreferredAirport)
            .setNegativeButton(R.string.zohoinvoice_android_common_cancel, dialogListener).show()
        airportDialog?.getButton(DialogInterface.BUTTON_POSITIVE)
            ?.setOnClickListener(DepartureAirportClickListener(this, leg.imageLogo.tag as? ItinerariesItem))
    }

    // The leg listeners' names for the form's itineraries, sections and dialogs.

    fun getItinerariesOfType(type: String): ArrayList<ItinerariesItem>? = itineraries[type]

    fun getItineraryList(type: String): ArrayList<ItinerariesItem> = itineraries[type] ?: ArrayList()

    /** The flight legs' section: the form's list (legs tagged with their index), the first flight's meal preference. */
    class FlightSection(@JvmField val actionLayout: View, @JvmField val sectionLayout: View?, @JvmField val mealPreference: TextView)

    fun getFlightSectionBinding(): FlightSection {
        val section = mBinding.clientList.findViewWithTag<View>("flight")
        return FlightSection(mBinding.clientList, section, section?.findViewById(R.id.meal_preference) ?: TextView(this))
    }

    fun getFlightBinding(): FlightSection = getFlightSectionBinding()

    fun getBusBinding(): FlightSection = FlightSection(mBinding.clientList, mBinding.clientList.findViewWithTag("bus"), TextView(this))

    /** A chip's section: its mode gets its first itinerary, and the form shows it. */
    fun showSection(section: View?) {
        if (section == null) startFlightCreation()
        section?.let {
            chips.all().firstOrNull { chip -> chip.tag == it.tag }?.isChecked = true
            mBinding.sheetScroll?.smoothScrollTo(0, it.top)
        }
    }

    fun getItineraryTypeBinding(): ItineraryChips = chips

    fun onItineraryTypeSelected(chip: Chip) = selectChip(chip)

    /** The chip the hotel listener adds for. */
    class ChipSpec(val type: String)

    fun getChipSpec(): ChipSpec = ChipSpec("hotel")

    fun addHotelItinerary(type: String) = selectChip(chips.hotelChip)

    /** A leg is being removed: its mode's chip goes off with its last itinerary. */
    fun removeItinerarySection(type: String, fromUser: Boolean) {
        if (itineraries[type].orEmpty().size <= 1) chips.all().firstOrNull { it.tag == type }?.isChecked = false
    }

    fun updateFlightSection(fromUser: Boolean) = updateItineraryView(itineraries["flight"], "flight", fromUser)

    /** A mode's sections again, without the itineraries the trip no longer holds. */
    fun updateItineraryView(list: ArrayList<ItinerariesItem>?, type: String, fromUser: Boolean) {
        val kept = tripDetails.itineraries
        if (kept != null) itineraries[type]?.retainAll(kept.toSet())
        if (itineraries[type].isNullOrEmpty()) itineraries.remove(type)
        onItineraryUpdated()
    }

    @JvmField
    var itineraryAlertDialog: AlertDialog? = null

    @JvmField
    var isItineraryDialogShown: Boolean = false

    fun requireBinding(): FabMenuBinding = mBinding

    /** The form laid out again (after its sections changed). */
    fun refreshLayout(layout: View?) {
        layout?.requestLayout()
    }

    /** Whether a car leg shows its header and action rows while the company books it. */
    @JvmField
    var isHeaderVisible: Boolean = true

    @JvmField
    var isActionVisible: Boolean = true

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
    val itineraryBannerListener: View.OnClickListener
        get() = TripActionClickListener(this, 1)

    /** The banner and the request under the names its listener uses. */
    val dialog: AlertDialog?
        get() = bannerDialog

    val selectedIndex: Int
        get() = bookingType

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
            12 -> airportDialog?.dismiss()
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

    // The hotel, car, train, bus and ferry legs

    /** What the open place search is for, under the names the leg listeners set. */
    @JvmField
    var locationRequestCode: Int = 0

    @JvmField
    var pickerType: Int = 0

    @JvmField
    var searchType: Int = 0

    @JvmField
    var pendingRequestCode: Int = 0

    /**
     * A hotel, car, train, bus or ferry leg's section (R.layout.trip_create_ground_leg through
     * [ExpenseFormBinding2]): the fields of its mode show the leg's values, and each opens the place sheet or
     * the date or time picker that writes it.
     */
    fun bindGroundLeg(type: String, item: ItinerariesItem, parent: ViewGroup): View {
        val view = layoutInflater.inflate(R.layout.trip_create_ground_leg, parent, false)
        val binding = ExpenseFormBinding2.bind(view)
        val index = itineraries[type]?.indexOf(item) ?: 0
        binding.titleText.text = getString(modeLabel(type)) + " " + (index + 1)
        view.tag = index
        binding.iconView.tag = item
        binding.iconView.setOnClickListener(ItineraryRemoveClickListener(this, type, itineraries[type], binding, parent as? LinearLayout, index))
        val selfBooking = view.findViewById<CompoundButton>(R.id.leg_self_booking)
        selfBooking.isChecked = item.bookingType == "self_booking"
        selfBooking.setOnCheckedChangeListener(BookingTypeCheckListener(item, type, binding, this))
        listOf(binding.footerText, binding.errorText, binding.hintText, binding.helperText, binding.labelText,
            binding.subtitleText).forEach { it.visibility = View.GONE }
        when (type) {
            "hotel" -> {
                val hotel = item.hotel
                showLegField(binding.errorText, R.string.ze_trip_leg_city, hotel?.city,
                    citySearch(CommentOrTripClickListener(this, item, binding, 1)))
                showLegField(binding.hintText, R.string.ze_trip_leg_check_in_date, hotel?.checkInDateFormatted,
                    MultiPurposeClickListener(0, item, this, binding))
                showLegField(binding.helperText, R.string.ze_trip_leg_check_out_date, hotel?.checkOutDateFormatted,
                    DatePickerClickListener(0, item, this, binding))
                showLegField(binding.labelText, R.string.ze_trip_leg_check_in_time, hotel?.checkInTime,
                    listeners.TimePickerClickListener(item, this, binding, 1))
                showLegField(binding.subtitleText, R.string.ze_trip_leg_check_out_time, hotel?.checkOutTime,
                    app.dratania.MultiActionClickListener2(item, this, binding, 1))
            }
            "car" -> {
                val car = item.car
                showLegField(binding.footerText, R.string.ze_trip_leg_pick_up_location, car?.pickUpLocation,
                    TripItineraryClickListener(1, item, this, binding))
                showLegField(binding.errorText, R.string.ze_trip_leg_drop_off_location, car?.dropOffLocation,
                    app.dratania.MultiActionClickListener(1, item, this, binding))
                showLegField(binding.hintText, R.string.ze_trip_leg_pick_up_date, car?.pickUpDateFormatted,
                    PickUpDateClickListener(this, item, binding))
                showLegField(binding.helperText, R.string.ze_trip_leg_drop_off_date, car?.dropOffDateFormatted,
                    TripDetailsClickListener(this, item, binding))
                showLegField(binding.labelText, R.string.ze_trip_leg_pick_up_time, car?.pickUpTime,
                    CarPickUpTimeClickListener(this, item, binding))
                showLegField(binding.subtitleText, R.string.ze_trip_leg_drop_off_time, car?.dropOffTime,
                    CarDropOffTimeClickListener(this, item, binding))
            }
            "train" -> {
                val train = item.train
                showLegField(binding.footerText, R.string.ze_trip_leg_departure_city, train?.departureCity,
                    TrainDepartureClickListener(this, item, binding))
                showLegField(binding.errorText, R.string.ze_trip_leg_arrival_city, train?.arrivalCity,
                    TrainArrivalClickListener(this, item, binding))
                showLegField(binding.hintText, R.string.ze_trip_leg_departure_date, train?.departureDateFormatted,
                    MultiActionClickListener(this, item, binding, 1))
                showLegField(binding.helperText, R.string.ze_trip_leg_arrival_date, train?.arrivalDateFormatted,
                    PurchaseClickHandler(this, item, binding, 1))
            }
            "bus" -> {
                val bus = item.bus
                showLegField(binding.footerText, R.string.ze_trip_leg_departure_city, bus?.departureCity,
                    FerryDepartureClickListener(this, item, binding))
                showLegField(binding.errorText, R.string.ze_trip_leg_arrival_city, bus?.arrivalCity,
                    BusArrivalClickListener(this, item, binding))
                showLegField(binding.hintText, R.string.ze_trip_leg_departure_date, bus?.departureDateFormatted,
                    DepartureDatePickerClickListener(this, item, binding))
                showLegField(binding.helperText, R.string.ze_trip_leg_arrival_date, bus?.arrivalDateFormatted,
                    ArrivalDatePickerClickListener(this, item, binding))
            }
            "ferry" -> {
                val ferry = item.ferry
                showLegField(binding.footerText, R.string.ze_trip_leg_departure_city, ferry?.departureCity,
                    citySearch(MapActionClickListener(this, item, binding, 1)))
                showLegField(binding.errorText, R.string.ze_trip_leg_arrival_city, ferry?.arrivalCity,
                    TripOptionClickListener(0, item, this, binding))
                showLegField(binding.hintText, R.string.ze_trip_leg_departure_date, ferry?.departureDateFormatted,
                    DepartureDateClickListener(0, item, this, binding))
                showLegField(binding.helperText, R.string.ze_trip_leg_arrival_date, ferry?.arrivalDateFormatted,
                    ArrivalDateClickListener(0, item, this, binding))
            }
        }
        return view
    }

    /** A leg's field: its label as hint, the leg's value, the listener that opens its sheet or picker. */
    private fun showLegField(field: TextView, hint: Int, value: String?, listener: View.OnClickListener) {
        field.visibility = View.VISIBLE
        field.setHint(hint)
        field.text = value
        field.setOnClickListener(listener)
    }

    /** A leg's place field: the sheet's search opens on the cities, and [listener] sets what a pick writes. */
    private fun citySearch(listener: View.OnClickListener) = View.OnClickListener { view ->
        searchPlaces(false, null)
        listener.onClick(view)
    }

    /** A place row of the sheet's list under the names the leg listeners use. */
    fun getLocationDetails(id: Long): ArrayList<String?> = getCityDetails(id)

    fun getCityParts(id: Long): ArrayList<String?> = getCityDetails(id)

    fun getCityInfo(id: Long): ArrayList<String?> = getCityDetails(id)

    fun dismissBottomSheet() = dismissLocationSheet()

    fun closeSheet() = dismissLocationSheet()

    /** The form as the context its pickers open in, under the names the leg listeners use. */
    fun u0(): Context = this

    companion object {
        const val REQUEST_PREFERRED_AIRPORT = 1020

        const val REQUEST_DEPARTURE_AIRPORT = 1006

        private fun placeText(code: String?, city: String?): String? =
            listOf(code, city).filter { !it.isNullOrEmpty() }.joinToString(" - ").ifEmpty { null }

        /** A flight leg's arrival airport: its code and city. */
        @JvmStatic
        fun showArrivalAirport(leg: ContentFormBinding, flight: Flight) {
            leg.labelK.text = placeText(flight.arrivalAirportCode, flight.arrivalCity)
        }

        /** The arrival airport's place search, opened with the airport it has (the sheet's list, ids the rows'). */
        @JvmStatic
        fun showAirportSuggestions(activity: TripCreateActivity, query: String) = activity.searchPlaces(true, query)

        /**
         * The sheet's options list for the flight field being picked ([mFlightDateFlag]: 1 its time preference, else
         * its class), the current one checked.
         */
        @JvmStatic
        fun showOptionsSheet(activity: TripCreateActivity, selected: String) {
            val sheet = activity.mBinding.sheetFooter
            activity.placeSearch = null
            val time = activity.mFlightDateFlag == 1
            val options = activity.resources.getStringArray(if (time) R.array.ze_trip_time_preferences else R.array.ze_trip_flight_classes).toList()
            sheet.title.setText(if (time) R.string.ze_trip_time_preference else R.string.ze_trip_flight_class)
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
            binding.errorText.text = place
        }

        /** An itinerary card's departure place (a car's pick-up). */
        @JvmStatic
        fun setDepartureCityText(binding: ExpenseFormBinding2, place: String?) {
            binding.footerText.text = place
        }

        /** The first flight's seat preference, shown in the flight section. */
        @JvmStatic
        fun applySeatType(activity: TripCreateActivity, seatType: String) {
            activity.mBinding.clientList.findViewWithTag<View>("flight")
                ?.findViewById<TextView>(R.id.seat_preference)?.text = seatType
        }

        // The hotel, car, train, bus and ferry legs' helpers

        /** A yyyy-MM-dd date's parts under the names the leg listeners use. */
        @JvmStatic
        fun parseDateParts(date: String?): Array<Int> = getDateParts(date)

        @JvmStatic
        fun splitDateString(date: String?): Array<Int> = getDateParts(date)

        /** The place sheet opened for a leg's city, under the names the leg listeners use. */
        @JvmStatic
        fun openLocationSheet(activity: TripCreateActivity, query: String) = activity.searchPlaces(false, query)

        @JvmStatic
        fun showSearchDialog(activity: TripCreateActivity, query: String) = activity.searchPlaces(false, query)

        @JvmStatic
        fun openCitySearch(activity: TripCreateActivity, query: String) = activity.searchPlaces(false, query)

        @JvmStatic
        fun setHotelCity(activity: TripCreateActivity, query: String) = activity.searchPlaces(false, query)

        /** A leg's departure place and arrival place under the names the leg listeners use. */
        @JvmStatic
        fun setCityField(binding: ExpenseFormBinding2, place: String?) = setDepartureCityText(binding, place)

        @JvmStatic
        fun showDepartureCity(binding: ExpenseFormBinding2, place: String?) = setDepartureCityText(binding, place)

        @JvmStatic
        fun setArrivalCityText(binding: ExpenseFormBinding2, place: String?) = setLocationText(binding, place)

        @JvmStatic
        fun setDropOffLocationText(binding: ExpenseFormBinding2, place: String?) = setLocationText(binding, place)

        @JvmStatic
        fun showSelectionSearch(activity: TripCreateActivity, query: String) = activity.searchPlaces(false, query)

        @JvmStatic
        fun setDropOffLocation(activity: TripCreateActivity, query: String) = activity.searchPlaces(false, query)
    }
}
