package activities.trip.create

import activities.base.RootActivity
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import api.ApiController
import app.binding.ReportDetailBinding2
import app.common.ExpenseUtil
import app.listeners.ClickDispatcher
import app.listeners.ClickHandler
import app.listeners2.SubmitClickListener
import app.lookup.AutocompleteAdapter
import app.trip.listener.DestinationCountryClickListener
import app.trip.listener.TravelTypeListener
import com.google.android.material.textfield.TextInputLayout
import com.zoho.expense.R
import com.zoho.finance.views.ZFAutocompleteTextview
import com.zoho.finance.autocomplete.model.DefaultAutoCompleteObj
import com.zoho.finance.model.autocomplete.AutocompleteObject
import model.settings.Country
import model.trips.tripDetails.TripDetails
import response.ResponseHolder

/**
 * The trip request form (entity 110, from the dashboard and the traveler profile): the trip's name,
 * business purpose, travel type (domestic or international, with the policy's page layout for it),
 * destination country, project, and the booking type (travel request or a booking). The trip in the
 * `trip_details` extra is edited (`is_edit`). Saving validates the form and sends the trip through
 * [TripCreatePresenter.loadBookings] (request 110, or 270 for a booking); the saved trip ends the
 * screen with RESULT_OK.
 */
class CreateTripsActivity : RootActivity(), CreateTripsView {

    lateinit var presenter: TripCreatePresenter

    lateinit var binding: ReportDetailBinding2

    /** The trip's request entity (110 a trip). */
    @JvmField
    var entityType: Int = 110

    /** What the sheet's list picks: 12 the destination country. */
    var entityType2: Int = 0

    /** The edited trip's id; empty for a new trip. */
    @JvmField
    var currentSearchText: String = ""

    @JvmField
    var isEditMode: Boolean = false

    /** The autocomplete the sheet shows: 1023 projects, 1026 customers. */
    @JvmField
    var pendingRequestType: Int = 0

    @JvmField
    var alertDialog: AlertDialog? = null

    @JvmField
    var isSelected: Boolean = false

    @JvmField
    var isUserTouched: Boolean = false

    /** The banner's "update" button: the trip is saved all the same. */
    @JvmField
    val clickHelper = ClickHandler(8, this)

    var adapter: CountryListAdapter? = null

    var autocompleteAdapter: AutocompleteAdapter? = null

    /** The ids of the other travellers added, left out of the traveller search. */
    var countryList: ArrayList<String>? = ArrayList()

    var attendeeCount: Int = 0

    /** The other-traveller search field and its layout (the error shows there). */
    var attendeesInput: ZFAutocompleteTextview? = null

    var attendeesInputLayout: TextInputLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.create_trips)
        binding = ReportDetailBinding2.bind(findViewById(R.id.create_trips_root))
        presenter = TripCreatePresenter(null, ApiController(applicationContext), getSharedPreferences("ServicePrefs", MODE_PRIVATE))
        presenter.view = this
        entityType = intent.getIntExtra("entity", 110)
        isEditMode = intent.getBooleanExtra("is_edit", false)
        presenter.tripDetails = (intent.getSerializableExtra("trip_details") as? TripDetails) ?: TripDetails()
        currentSearchText = presenter.tripDetails?.tripId.orEmpty()
        showTrip()
        binding.tagSection.root.visibility = View.GONE
        binding.tagSection.closeBottomSheet.setOnClickListener(app.listeners.OptionClickListener(8, this))
        binding.typeGroup.setOnCheckedChangeListener(TravelTypeListener(this))
        binding.typeLabel.setOnClickListener { showDestinations() }
        binding.cashRadio.setOnClickListener { highlightBookingType("travel_request") }
        binding.cardRadio.setOnClickListener { highlightBookingType("booking") }
        binding.saveButtonLabel.setOnClickListener(SubmitClickListener(5, this))
        presenter.loadTripMeta()
    }

    override fun onDestroy() {
        presenter.view = null
        super.onDestroy()
    }

    private fun showTrip() {
        val trip = presenter.tripDetails ?: return
        binding.notesInput.setText(trip.trip_name)
        binding.referenceInput.setText(trip.businessPurpose)
        binding.typeLabel.text = trip.destinationCountryFormatted
        binding.dateLabel.text = trip.projectName
        if (trip.travelType == "international") binding.businessOption.isChecked = true else binding.personalOption.isChecked = true
        highlightBookingType(trip.bookingType ?: "travel_request")
    }

    /** The destination countries in the sheet; the first time, they are asked of the server (248). */
    private fun showDestinations() {
        entityType2 = 12
        if (presenter.countries == null) presenter.loadCountries()
        showCountries()
        expandBottomSheet()
    }

    /** The countries the server sent (248, update 10), listed in the sheet. */
    private fun showCountries() {
        val countries = presenter.countries?.countries ?: ArrayList()
        binding.tagSection.title.text = resources.getString(R.string.ze_trip_destination)
        val countryAdapter = CountryListAdapter(this, ArrayList<Any>(countries), presenter.tripDetails?.destinationCountryCode.toString())
        adapter = countryAdapter
        binding.tagSection.itemList.adapter = countryAdapter
        binding.tagSection.itemList.onItemClickListener = DestinationCountryClickListener(this, countryAdapter)
    }

    fun expandBottomSheet() {
        binding.tagSection.root.visibility = View.VISIBLE
    }

    fun collapseBottomSheet() {
        binding.tagSection.root.visibility = View.GONE
        hideKeyboard()
    }

    fun hideBottomSheet() = collapseBottomSheet()

    /** The project picked in the sheet; empty ids clear it. */
    fun setProject(id: String, name: String) {
        presenter.tripDetails?.projectId = id
        presenter.tripDetails?.projectName = name
        binding.dateLabel.text = name
        collapseBottomSheet()
    }

    /** The booking type: a travel request (the cash radio) or a booking (the card radio). */
    fun highlightBookingType(type: String) {
        presenter.tripDetails?.bookingType = type
        binding.cashRadio.isChecked = type == "travel_request"
        binding.cardRadio.isChecked = type != "travel_request"
    }

    /** A trip needs its name and, for an international trip, its destination. */
    fun validateMandatoryFields(): Boolean {
        if (TextUtils.isEmpty(binding.notesInput.text.toString().trim())) {
            binding.notesInput.error = getString(R.string.ze_trip_name_required)
            binding.notesInput.requestFocus()
            return false
        }
        if (binding.businessOption.isChecked && presenter.tripDetails?.destinationCountryCode.isNullOrEmpty()) {
            binding.typeLabel.error = getString(R.string.ze_trip_destination)
            return false
        }
        return true
    }

    /** The form into the trip. */
    fun validateAndFillTripDetails(): Boolean {
        val trip = presenter.tripDetails ?: return false
        trip.trip_name = binding.notesInput.text.toString().trim()
        trip.businessPurpose = binding.referenceInput.text.toString().trim()
        trip.travelType = if (binding.businessOption.isChecked) "international" else "domestic"
        return true
    }

    fun updateTravelTypeViews() {
        binding.typeLabel.visibility = if (binding.businessOption.isChecked) View.VISIBLE else View.GONE
    }

    override fun update(data: Any?, what: Int) {
        when (what) {
            1 -> setProgressVisible(true)
            2 -> if (presenter.pendingRequests <= 0) setProgressVisible(false)
            10 -> if (adapter != null && binding.tagSection.itemList.adapter === adapter) showCountries()
            8, 16 -> {
                (data as? ResponseHolder)?.tripDetails?.let { presenter.tripDetails = it }
                val result = intent
                result.putExtra("trip_details", presenter.tripDetails)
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

    /** The destination countries, filtered by the sheet's search text. */
    inner class CountryListAdapter(context: Context, val listItems: ArrayList<Any>, val selectedCode: String) :
        ArrayAdapter<Any>(context, android.R.layout.simple_list_item_1, listItems), Filterable {

        var filteredListItems: ArrayList<Any> = listItems

        override fun getCount(): Int = filteredListItems.size

        override fun getItem(position: Int): Any = filteredListItems[position]

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view = convertView ?: LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false)
            val country = filteredListItems[position] as Country
            (view as TextView).text = country.text
            view.isSelected = country.country_code == selectedCode
            return view
        }

        override fun getFilter(): Filter = object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val query = constraint?.toString().orEmpty().trim()
                val matches = if (query.isEmpty()) listItems
                else ArrayList(listItems.filter { (it as Country).text.orEmpty().contains(query, ignoreCase = true) })
                return FilterResults().apply { values = matches; count = matches.size }
            }

            @Suppress("UNCHECKED_CAST")
            override fun publishResults(constraint: CharSequence?, results: FilterResults) {
                filteredListItems = results.values as ArrayList<Any>
                notifyDataSetChanged()
            }
        }
    }

    /** The booking page's script interface: closing the booking ends the screen. */
    class JsBridge(@JvmField val activity: CreateTripsActivity) {
        @JavascriptInterface
        fun closeBooking() {
            activity.runOnUiThread { ClickDispatcher(7, this).onClick(activity.binding.rootLayout) }
        }
    }

    companion object {
        const val DEFAULT_ITEM_TYPE = 0

        /** The projects (1023) or customers (1026) of the server's autocomplete, in the sheet. */
        @JvmStatic
        fun showAutoComplete(activity: CreateTripsActivity, path: String, filter: String,
                             selected: DefaultAutoCompleteObj, requestCode: Int) {
            val prefs = activity.getSharedPreferences("ServicePrefs", MODE_PRIVATE)
            val url = ExpenseUtil.buildApiUrl(path, filter, prefs.getString("dc_basedomain", ""),
                prefs.getString("dc_prefix", "eu"), prefs.getBoolean("is_prefix", false))
            activity.pendingRequestType = requestCode
            val autocomplete = AutocompleteAdapter(activity, url, 0, null)
            activity.autocompleteAdapter = autocomplete
            activity.binding.tagSection.itemList.adapter = autocomplete
            activity.binding.tagSection.itemList.setOnItemClickListener { parent, _, position, _ ->
                val item = parent.getItemAtPosition(position) as AutocompleteObject
                if (requestCode == 1023) {
                    activity.setProject(item.id.toString(), item.text.toString())
                } else {
                    activity.presenter.tripDetails?.customerId = item.id
                    activity.collapseBottomSheet()
                }
            }
            activity.binding.tagSection.searchText.setText(selected.text)
        }
    }
}
