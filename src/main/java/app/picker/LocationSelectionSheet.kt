package app.picker

import activities.expense.calculatedistancemaps.view.CalculateDistanceMapFragment
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.TextView
import app.ui.SearchObserver
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zoho.expense.R
import model.expense.LocationCoordinates

/**
 * Picks the place of one stop of the distance map ([position]): the saved places first, the
 * places the search text matches (looked up by the map screen's Places client), or the current
 * location. The choice goes to [listener]'s location event.
 */
class LocationSelectionSheet : BottomSheetDialogFragment() {

    @JvmField
    var listener: CalculateDistanceMapFragment? = null
    var selectedAddress: String? = null
    var savedLocations: ArrayList<LocationCoordinates>? = null
    var position: Int = 0

    private var searchText: EditText? = null

    /** The sheet's search field, as the clear listener reads it. */
    class SearchViews(val searchField: EditText?)
    val binding: SearchViews? get() = SearchViews(searchText)
    private var progress: ProgressBar? = null
    private var resultsTitle: TextView? = null
    private var resultsList: ListView? = null
    private var results: List<LocationCoordinates> = emptyList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.location_selection_sheet, container, false)
        searchText = view.findViewById(R.id.search_text)
        progress = view.findViewById(R.id.search_progress)
        resultsTitle = view.findViewById(R.id.results_title)
        resultsList = view.findViewById(R.id.results_list)
        searchText?.setText(selectedAddress)
        view.findViewById<TextView>(R.id.current_location).setOnClickListener(com.zoho.accounts.zohoaccounts.ClickDispatcher2(2, this))
        resultsList?.setOnItemClickListener { _, _, index, _ ->
            val item = results.getOrNull(index) ?: return@setOnItemClickListener
            listener?.vm?.locationEvent?.value = Pair(position, item)
            dismissAllowingStateLoss()
        }
        showSearchResults(savedLocations ?: ArrayList(), null, true)
        searchText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val query = s?.toString()?.trim() ?: ""
                if (query.isEmpty() || query == selectedAddress) {
                    showSearchResults(savedLocations ?: ArrayList(), null, true)
                } else {
                    SearchObserver(this@LocationSelectionSheet, 1).invoke(query)
                }
            }
        })
        return view
    }

    /** Lists [locations] under [title] (none when null); saved places show their stored address. */
    fun showSearchResults(locations: ArrayList<LocationCoordinates>, title: String?, isSaved: Boolean) {
        results = locations
        resultsTitle?.visibility = if (title == null) View.GONE else View.VISIBLE
        resultsTitle?.text = title
        val labels = locations.map {
            if (!isSaved && !TextUtils.isEmpty(it.primaryAddress)) {
                it.primaryAddress + (if (TextUtils.isEmpty(it.secondaryAddress)) "" else ", " + it.secondaryAddress)
            } else {
                it.address ?: ""
            }
        }
        val context = context ?: return
        resultsList?.adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, labels)
    }

    fun setProgressVisible(visible: Boolean) {
        progress?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun hideKeyboard() {
        val field = searchText ?: return
        val manager = field.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        manager?.hideSoftInputFromWindow(field.windowToken, 0)
    }
}
