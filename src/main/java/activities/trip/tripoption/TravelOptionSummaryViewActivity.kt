package activities.trip.tripoption

import activities.base.RootActivity
import android.app.Activity
import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import api.ApiController
import app.binding.TravelOptionSummaryBinding
import app.binding.TripRescheduleCancelItemBinding
import app.common.DialogHelper
import app.dratania.MultiActionClickListener2
import app.dratania.TripItemSelectListener
import app.dratania.TripItineraryClickListener
import app.kotlin.ItineraryHolder
import app.listeners2.ReportClickListener
import app.listeners2.TravelOptionClickListener
import app.travel.settings.ClickHandler
import app.trip.itinerary.BusArrivalClickListener
import app.trip.itinerary.CarDropOffClickListener
import app.trip.itinerary.CarPickUpLocationListener
import app.trip.itinerary.FlightDepartureDateClickListener
import app.trip.itinerary.ForegroundRequestHandler
import app.trip.itinerary.HotelCheckInDateClickListener
import app.trip.itinerary.HotelCheckInTimeClickListener
import app.trip.itinerary.HotelCheckOutDateListener
import app.trip.itinerary.HotelCheckOutTimeClickListener
import app.trip.itinerary.HotelCityClickListener
import app.trip.itinerary.ItinerarySelectionListener
import app.trip.itinerary.ToggleOffCheckedListener
import app.trip.itinerary.ToggleOnCheckedListener
import app.trip.itinerary.TripItineraryPresenter
import app.trip.itinerary.UserTouchFlagListener
import app.trip.listener.ArrivalDateClickListener
import app.trip.listener.DatePickerClickListener
import app.trip.listener.DepartureDateClickListener
import app.trip.listener.MultiPurposeClickListener
import app.trip.listener.TripOptionClickListener
import activities.trip.create.PlaceTables
import android.widget.CursorAdapter
import android.widget.SimpleCursorAdapter
import android.text.Editable
import android.text.TextWatcher
import com.zoho.expense.R
import kotlin.jvm.internal.Ref
import listeners.DialogMarkerHelper
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import model.trips.tripDetails.ItinerariesItem
import model.trips.tripDetails.OptionSummaryItem
import model.trips.tripDetails.TripOptions
import response.ResponseHolder

/**
 * The travel options of a trip's itinerary group (from the itinerary list's "select option" and
 * "change option"): one row per option, its details in a sheet, and the confirmation that sends the
 * chosen options (request 188 with `option_ids`). The options, the trip and the action come in the
 * extras [TripItineraryPresenter] reads; a confirmed choice ends the screen with RESULT_OK.
 * The toggle's second choice turns the screen into the reschedule form: each itinerary of the group
 * can be chosen, a chosen one shows its fields (places from the place search, dates and times from
 * pickers, description) on a copy the presenter keeps in `rescheduled`, and the button sends the
 * copies for rescheduling (request 246).
 */
class TravelOptionSummaryViewActivity : RootActivity(), ForegroundRequestHandler {

    lateinit var mBinding: TravelOptionSummaryBinding

    /** [mBinding] under the name the row listeners read. */
    lateinit var binding: TravelOptionSummaryBinding

    lateinit var mPstr: TripItineraryPresenter

    /** [mPstr] under the name the row listeners read. */
    lateinit var presenter: TripItineraryPresenter

    /** Whether the screen is the reschedule form (the toggle's second choice). */
    var isRescheduling: Boolean = false
        private set

    @JvmField
    var alertDialog: AlertDialog? = null

    /** What the open place search is for (the listeners set it before [showSearchDialog]). */
    @JvmField
    var pickerType: Int = 0

    /** Whether a checked option row picks the option bundle. */
    @JvmField
    var flagPending: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = TravelOptionSummaryBinding.inflate(layoutInflater)
        binding = mBinding
        setContentView(mBinding.root)
        mPstr = TripItineraryPresenter(intent, ApiController(applicationContext), savedInstanceState,
            getSharedPreferences("ServicePrefs", MODE_PRIVATE))
        presenter = mPstr
        mPstr.view = this
        mBinding.toggleGroup.selectedOption.isChecked = true
        mBinding.toggleGroup.selectedOption.setOnCheckedChangeListener(ToggleOffCheckedListener(this))
        mBinding.toggleGroup.unselectedOption.setOnCheckedChangeListener(ToggleOnCheckedListener(this))
        mBinding.rescheduleButton.setOnClickListener { if (isRescheduling) sendReschedule() else confirmOptions() }
        mBinding.searchLayout.searchText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (mBinding.searchSheet.visibility == View.VISIBLE) refreshPlaces()
            }
        })
        showOptions()
    }

    /** The toggle: the reschedule form, or the option choice; either starts with nothing chosen. */
    fun setRescheduleMode(on: Boolean) {
        isRescheduling = on
        mPstr.selected.clear()
        mPstr.rescheduled.clear()
        mBinding.rescheduleButton.setText(if (on) R.string.ze_reschedule_label else R.string.confirm)
        populateItineraries()
    }

    /** Lists the rows again for the current mode and choice. */
    fun populateItineraries() {
        if (!isRescheduling) {
            showOptions()
            return
        }
        mBinding.optionsList.removeAllViews()
        for (itinerary in mPstr.itineraries) {
            val row = TripRescheduleCancelItemBinding.inflate(layoutInflater, mBinding.optionsList, false)
            val id = itinerary.itineraryId.toString()
            val chosen = mPstr.selected.contains(id)
            row.actionView.visibility = View.GONE
            row.optionCheckBox.isChecked = chosen
            row.optionCheckBox.setOnTouchListener(UserTouchFlagListener(this))
            row.optionCheckBox.setOnCheckedChangeListener(ItinerarySelectionListener(this, itinerary))
            val item = if (chosen) mPstr.rescheduled.getOrPut(id) { copyOf(itinerary) } else itinerary
            bindDepartureInfo(row, item)
            bindArrivalInfo(row, item)
            bindDateInfo(row, item)
            if (chosen) bindFields(row, item)
            mBinding.optionsList.addView(row.root)
        }
        mBinding.rescheduleButton.alpha = if (mPstr.selected.isNotEmpty()) 1f else 0.2f
    }

    /** A copy to edit, so the trip's itinerary stays as it is until the server takes the change. */
    private fun copyOf(item: ItinerariesItem): ItinerariesItem {
        val bytes = ByteArrayOutputStream()
        ObjectOutputStream(bytes).use { it.writeObject(item) }
        return ObjectInputStream(ByteArrayInputStream(bytes.toByteArray())).use { it.readObject() as ItinerariesItem }
    }

    /** A chosen row's fields, each with its picker, on the row's copy. */
    private fun bindFields(row: TripRescheduleCancelItemBinding, item: ItinerariesItem) {
        val holder = ItineraryHolder<ItinerariesItem>()
        holder.value = item
        val ref = Ref.ObjectRef<ItinerariesItem>()
        ref.element = item
        row.editLayout.visibility = View.VISIBLE
        row.descriptionView.setText(item.description)
        row.descriptionView.addTextChangedListener(ItineraryDescriptionWatcher(ref))
        val hotel = item.hotel
        row.checkInTimeView.visibility = if (hotel != null) View.VISIBLE else View.GONE
        row.checkOutTimeView.visibility = if (hotel != null) View.VISIBLE else View.GONE
        item.flight?.let { flight ->
            row.departureView.setOnClickListener(TripOptionClickListener(1, holder, this, row))
            row.arrivalView.setOnClickListener(TripItemSelectListener(2, holder, this, row))
            row.startDateView.setOnClickListener(FlightDepartureDateClickListener(this, row, holder))
            return
        }
        if (hotel != null) {
            row.arrivalView.visibility = View.GONE
            row.departureView.setOnClickListener(HotelCityClickListener(this, row, holder))
            row.startDateView.setOnClickListener(HotelCheckInDateClickListener(this, row, holder))
            row.endDateView.setOnClickListener { showDatePicker(hotel.checkOutDate, HotelCheckOutDateListener(this, row, holder)) }
            row.checkInTimeView.setOnClickListener(HotelCheckInTimeClickListener(this, row, holder))
            row.checkOutTimeView.setOnClickListener(HotelCheckOutTimeClickListener(this, row, holder))
            return
        }
        item.car?.let { car ->
            row.departureView.setOnClickListener { openPlaceSheet(1008, car.pickUpLocation, CarPickUpLocationListener(this, row, holder)) }
            row.arrivalView.setOnClickListener(CarDropOffClickListener(this, row, holder))
            row.startDateView.setOnClickListener(DepartureDateClickListener(2, holder, this, row))
            return
        }
        item.train?.let { train ->
            row.departureView.setOnClickListener(listeners.ActionClickListener(this, holder, row, 0))
            row.arrivalView.setOnClickListener(MultiPurposeClickListener(2, holder, this, row))
            row.startDateView.setOnClickListener(DatePickerClickListener(1, holder, this, row))
            return
        }
        if (item.bus != null) {
            row.departureView.setOnClickListener(ArrivalDateClickListener(2, holder, this, row))
            row.arrivalView.setOnClickListener(BusArrivalClickListener(this, row, holder))
        }
        if (item.ferry != null) {
            row.departureView.setOnClickListener(listeners.TimePickerClickListener(this, holder, row, 2))
            row.arrivalView.setOnClickListener(MultiActionClickListener2(this, holder, row, 2))
            row.startDateView.setOnClickListener(TripItineraryClickListener(2, holder, this, row))
        }
    }

    /** The place search for a row's field; a picked place goes to [listener]. */
    private fun openPlaceSheet(type: Int, query: String?, listener: AdapterView.OnItemClickListener) {
        pickerType = type
        showSearchDialog(query)
        mBinding.locationLayout.locationList.onItemClickListener = listener
    }

    /** A date picker on [date] ("yyyy-MM-dd"; today when there is none), with OK and cancel. */
    private fun showDatePicker(date: String?, listener: DatePickerDialog.OnDateSetListener) {
        val parts = parseDateParts(date)
        val dialog = DatePickerDialog(this, listener, parts[2], parts[1], parts[0])
        dialog.setButton(DatePickerDialog.BUTTON_POSITIVE, getString(R.string.zohoinvoice_android_common_ok), dialog)
        DialogMarkerHelper.showButtonDialog(resources, R.string.zohoinvoice_android_common_cancel, dialog, DatePickerDialog.BUTTON_NEGATIVE, dialog)
    }

    /** Sends the chosen itineraries, as rescheduled here, with the group's option, as the itinerary menu sends one. */
    private fun sendReschedule() {
        val option = mPstr.tripItineraryOptions.trip_options?.firstOrNull()
        val chosen = LinkedHashMap<ItinerariesItem, TripOptions?>()
        mPstr.selected.mapNotNull { mPstr.rescheduled[it] }.forEach { chosen[it] = option }
        if (chosen.isEmpty()) return
        setProgressVisible(true)
        mPstr.cancelItinerary(false, chosen)
    }

    /** An airport row by its id: its code, city and country code (none when there is no such row). */
    fun loadAirportInfo(id: Long): ArrayList<String> =
        PlaceTables.airportDetails(this, id).let { if (it.isEmpty()) it else arrayListOf(it[0], it[1], it[3]) }

    /** The place search's list: the airports (a flight's places, 1007) or the cities matching the typed text. */
    private fun refreshPlaces() {
        val list = mBinding.locationLayout.locationList
        val airports = pickerType == 1007
        (list.adapter as? CursorAdapter)?.cursor?.close()
        list.adapter = SimpleCursorAdapter(this, android.R.layout.simple_list_item_1,
            PlaceTables.search(this, airports, mBinding.searchLayout.searchText.text?.toString()),
            arrayOf(if (airports) "display_name" else "text"), intArrayOf(android.R.id.text1), 0)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putAll(mPstr.toBundle())
    }

    override fun onDestroy() {
        (mBinding.locationLayout.locationList.adapter as? CursorAdapter)?.cursor?.close()
        mPstr.view = null
        super.onDestroy()
    }

    /** The group's itineraries (one row each), then one row per option: choosing it (the radio) and its
     *  details (the row's text). */
    private fun showOptions() {
        mBinding.optionsList.removeAllViews()
        for (itinerary in mPstr.itineraries) {
            val row = TripRescheduleCancelItemBinding.inflate(layoutInflater, mBinding.optionsList, false)
            row.optionCheckBox.visibility = View.GONE
            row.actionView.visibility = View.GONE
            bindRoute(row, itinerary)
            bindDateInfo(row, itinerary)
            mBinding.optionsList.addView(row.root)
        }
        for (option in mPstr.tripItineraryOptions.trip_options.orEmpty()) {
            val tag = option.tripOptionId.toString()
            val row = LinearLayout(this)
            row.orientation = LinearLayout.HORIZONTAL
            val choose = RadioButton(this)
            choose.tag = tag
            choose.isChecked = mPstr.selected.contains(tag)
            choose.setOnClickListener(ReportClickListener(6, this))
            val title = TextView(this)
            title.tag = tag
            title.text = listOfNotNull(option.merchantName, option.amountFormatted).joinToString("  ")
            title.setOnClickListener(TravelOptionClickListener(7, this))
            row.addView(choose)
            row.addView(title)
            mBinding.optionsList.addView(row)
        }
        mBinding.rescheduleButton.alpha = if (isOptionChangeable()) 1f else 0.2f
    }

    /** An itinerary row's route: from where to where (a hotel's city). */
    private fun bindRoute(binding: TripRescheduleCancelItemBinding, item: ItinerariesItem) {
        val leg = item.flight?.let { it.departureCity to it.arrivalCity }
            ?: (item.bus ?: item.train ?: item.ferry)?.let { it.departureCity to it.arrivalCity }
            ?: item.car?.let { it.pickUpLocation to it.dropOffLocation }
        binding.detailsView.text = if (leg != null) listOfNotNull(leg.first, leg.second).joinToString(" - ") else item.hotel?.city
    }

    /** The route and where the leg starts (a flight's departure, a hotel's city, a car's pick-up). */
    fun bindDepartureInfo(binding: TripRescheduleCancelItemBinding, item: ItinerariesItem) {
        bindRoute(binding, item)
        binding.departureView.text = item.flight?.let { it.departureCity ?: it.departureAirportCode }
            ?: item.hotel?.city ?: item.car?.pickUpLocation ?: (item.bus ?: item.train ?: item.ferry)?.departureCity
    }

    /** The route and where the leg ends (a flight's arrival, a car's drop-off). */
    fun bindArrivalInfo(binding: TripRescheduleCancelItemBinding, item: ItinerariesItem) {
        bindRoute(binding, item)
        binding.arrivalView.text = item.flight?.let { it.arrivalCity ?: it.arrivalAirportCode }
            ?: item.car?.dropOffLocation ?: (item.bus ?: item.train ?: item.ferry)?.arrivalCity
    }

    fun updateBusDetails(binding: TripRescheduleCancelItemBinding, item: ItinerariesItem) = bindArrivalInfo(binding, item)

    /** An itinerary row's dates: departure and arrival, or check-in and check-out (and their times). */
    fun bindDateInfo(binding: TripRescheduleCancelItemBinding, item: ItinerariesItem) {
        val hotel = item.hotel
        if (hotel != null) {
            bindHotelCheckIn(binding, item)
            bindHotelCheckOut(binding, item)
            binding.checkInTimeView.text = hotel.checkInTime
            binding.checkOutTimeView.text = hotel.checkOutTime
            return
        }
        val dates = item.flight?.let { it.departureDateFormatted to it.arrivalDateFormatted }
            ?: (item.bus ?: item.train ?: item.ferry)?.let { it.departureDateFormatted to it.arrivalDateFormatted }
            ?: item.car?.let { it.pickUpDateFormatted to it.dropOffDateFormatted }
        binding.startDateView.text = dates?.first
        binding.endDateView.text = dates?.second
    }

    fun findTripOption(tag: String): TripOptions =
        mPstr.tripItineraryOptions.trip_options.orEmpty().first { it.tripOptionId == tag }

    /** A row of an option's details: the leg's route, its dates and its carrier. */
    fun buildOptionSummaryView(summaryItem: OptionSummaryItem, tag: String): View {
        val view = TextView(this)
        view.tag = tag
        view.text = getString(R.string.ze_trip_option_route, summaryItem.departureCity ?: "", summaryItem.arrivalCity ?: "",
            summaryItem.departureDateFormatted ?: "", summaryItem.arrivalDateFormatted ?: "", summaryItem.merchantName ?: "")
        return view
    }

    /** A checked row adds its option to the chosen ones, an unchecked one drops it. */
    fun populateRouteViews(tag: String, isChecked: Boolean) {
        if (isChecked) {
            if (!mPstr.selected.contains(tag)) mPstr.selected.add(tag)
        } else {
            mPstr.selected.remove(tag)
        }
    }

    fun isOptionChangeable(): Boolean = mPstr.selected.isNotEmpty()

    private fun confirmOptions() {
        if (!isOptionChangeable()) return
        alertDialog = DialogHelper.createConfirmationDialog(this, getString(R.string.ze_trip_option_confirm),
            getString(R.string.confirm), getString(R.string.cancel), ClickHandler(7, this), null)
        alertDialog?.show()
    }

    /** The place search, with the query typed in. */
    fun showSearchDialog(query: String?) {
        mBinding.searchSheet.visibility = View.VISIBLE
        mBinding.searchLayout.searchText.setText(query.orEmpty())
        refreshPlaces()
    }

    fun showSelectionSearch(query: String?) = showSearchDialog(query)

    /** Closes the place search once a place is chosen. */
    fun hideSheet() {
        mBinding.searchSheet.visibility = View.GONE
    }

    fun dismissBottomSheet() = hideSheet()

    fun dismissLocationSheet() = hideSheet()

    override fun handleForegroundRequest(requestType: String, requestCode: Int, payload: Any?) {
        when (requestCode) {
            0 -> {
                setProgressVisible(false)
                (payload as? ResponseHolder)?.let { handleError(it.code, it.message, requestType) }
            }
            1 -> setProgressVisible(true)
            3 -> setProgressVisible(false)
            5 -> {
                setResult(Activity.RESULT_OK)
                finish()
            }
            // The reschedule's answer (246): the server's error, or done.
            8 -> {
                setProgressVisible(false)
                val holder = payload as? ResponseHolder
                if (holder != null && holder.code != 0) {
                    handleError(holder.code, holder.message, requestType)
                } else {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        }
    }

    companion object {
        /** A hotel row's check-in date. */
        @JvmStatic
        fun bindHotelCheckIn(binding: TripRescheduleCancelItemBinding, item: ItinerariesItem) {
            binding.startDateView.text = item.hotel?.checkInDateFormatted
        }

        /** A hotel row's check-out date. */
        @JvmStatic
        fun bindHotelCheckOut(binding: TripRescheduleCancelItemBinding, item: ItinerariesItem) {
            binding.endDateView.text = item.hotel?.checkOutDateFormatted
        }

        /** A "yyyy-MM-dd" date as a date picker takes it: day, month (from 0) and year; today when there is none. */
        @JvmStatic
        fun parseDateParts(date: String?): Array<Int> = activities.trip.create.TripCreateActivity.getDateParts(date)

        @JvmStatic
        fun getDateParts(date: String?): Array<Int> = parseDateParts(date)

        const val DEFAULT_ROW = 0
        const val CLASS_INIT = 0
        const val companionId = 0
    }
}
