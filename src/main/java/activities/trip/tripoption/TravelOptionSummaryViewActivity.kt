package activities.trip.tripoption

import activities.base.RootActivity
import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import api.ApiController
import app.binding.TravelOptionSummaryBinding
import app.binding.TripRescheduleCancelItemBinding
import app.common.DialogHelper
import app.listeners2.ReportClickListener
import app.listeners2.TravelOptionClickListener
import app.travel.settings.ClickHandler
import app.trip.itinerary.ForegroundRequestHandler
import app.trip.itinerary.TripItineraryPresenter
import com.zoho.expense.R
import model.trips.tripDetails.ItinerariesItem
import model.trips.tripDetails.OptionSummaryItem
import model.trips.tripDetails.TripOptions
import response.ResponseHolder

/**
 * The travel options of a trip's itinerary group (from the itinerary list's "select option" and
 * "change option"): one row per option, its details in a sheet, and the confirmation that sends the
 * chosen options (request 188 with `option_ids`). The options, the trip and the action come in the
 * extras [TripItineraryPresenter] reads; a confirmed choice ends the screen with RESULT_OK.
 */
class TravelOptionSummaryViewActivity : RootActivity(), ForegroundRequestHandler {

    lateinit var mBinding: TravelOptionSummaryBinding

    lateinit var mPstr: TripItineraryPresenter

    @JvmField
    var alertDialog: AlertDialog? = null

    /** What the open place search is for (the listeners set it before [showSearchDialog]). */
    @JvmField
    var pickerType: Int = 0

    /** Whether a checked option row picks the option bundle. */
    var flagPending: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = TravelOptionSummaryBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        mPstr = TripItineraryPresenter(intent, ApiController(applicationContext), savedInstanceState,
            getSharedPreferences("ServicePrefs", MODE_PRIVATE))
        mPstr.view = this
        mBinding.toggleGroup.selectedOption.isChecked = true
        mBinding.rescheduleButton.setOnClickListener { confirmOptions() }
        showOptions()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putAll(mPstr.toBundle())
    }

    override fun onDestroy() {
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
            bindDepartureInfo(row, itinerary)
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
    fun bindDepartureInfo(binding: TripRescheduleCancelItemBinding, item: ItinerariesItem) {
        val leg = item.flight?.let { it.departureCity to it.arrivalCity }
            ?: (item.bus ?: item.train ?: item.ferry)?.let { it.departureCity to it.arrivalCity }
            ?: item.car?.let { it.pickUpLocation to it.dropOffLocation }
        binding.detailsView.text = if (leg != null) listOfNotNull(leg.first, leg.second).joinToString(" - ") else item.hotel?.city
    }

    /** An itinerary row's dates: departure and arrival, or check-in and check-out. */
    fun bindDateInfo(binding: TripRescheduleCancelItemBinding, item: ItinerariesItem) {
        val hotel = item.hotel
        if (hotel != null) {
            bindHotelCheckIn(binding, item)
            binding.checkOutTimeView.text = hotel.checkOutDateFormatted
            return
        }
        val dates = item.flight?.let { it.departureDateFormatted to it.arrivalDateFormatted }
            ?: (item.bus ?: item.train ?: item.ferry)?.let { it.departureDateFormatted to it.arrivalDateFormatted }
            ?: item.car?.let { it.pickUpDateFormatted to it.dropOffDateFormatted }
        binding.checkInTimeView.text = dates?.first
        binding.checkOutTimeView.text = dates?.second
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
    }

    /** Closes the place search once a place is chosen. */
    fun hideSheet() {
        mBinding.searchSheet.visibility = View.GONE
    }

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
        }
    }

    // Members the shared listeners call

    /** The place search under the listeners' other names. */
    fun showSelectionSearch(query: String?) = showSearchDialog(query)

    fun dismissBottomSheet() = hideSheet()

    fun dismissLocationSheet() = hideSheet()

    /** A bus row's route, after its place is picked. */
    fun updateBusDetails(binding: TripRescheduleCancelItemBinding, item: ItinerariesItem) = bindDepartureInfo(binding, item)

    companion object {
        /** A hotel row's check-in date. */
        @JvmStatic
        fun bindHotelCheckIn(binding: TripRescheduleCancelItemBinding, item: ItinerariesItem) {
            binding.checkInTimeView.text = item.hotel?.checkInDateFormatted
        }

        const val DEFAULT_ROW = 0
        const val CLASS_INIT = 0
        const val companionId = 0

        // Members the shared listeners call

        /** A yyyy-MM-dd date as {day, month (from 0), year}; no date gives today. */
        @JvmStatic
        fun parseDateParts(date: String?): Array<Int> = activities.trip.create.TripCreateActivity.getDateParts(date)

        @JvmStatic
        fun getDateParts(date: String?): Array<Int> = parseDateParts(date)
    }
}
