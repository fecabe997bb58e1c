package app.expense.listeners

import activities.advancepayment.DetailsFragmentViewerActivity
import activities.expense.expensedetails.ExpenseDetailsActivity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.binding.ReportDetailBinding
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.zoho.expense.R
import com.zoho.expense.activities.attendeesSplit.AttendeesSplit
import listeners.ExpenseRecord as ExpenseDetails
import model.trips.tripDetails.AttendeesDetails
import model.expense.LocationCoordinates

/**
 * The details tab of the expense details screen: the expense's fields (date, amount, merchant,
 * category, description, reference, report, distance), the route of a GPS mileage with its start
 * and stop addresses (the route opens on the map screen), and the attendees split of a line item.
 * The screen hands it the expense as the "expense_details" argument.
 */
class ExpenseDetailsPagerFragment : Fragment() {

    @JvmField
    var expenseDetails: ExpenseDetails? = null

    /** The details screen that holds the tab; it fetches the expense again after an edit. */
    lateinit var expenseDetailInterface: ExpenseDetailsActivity

    var expenseDetailsActivity: ExpenseDetailsActivity
        get() = expenseDetailInterface
        set(value) {
            expenseDetailInterface = value
        }

    /** The route map's views, while a route map is shown. */
    @JvmField
    var mBinding: ReportDetailBinding? = null

    /** The address lookups of the route's points still running. */
    @JvmField
    var pendingAddressCount = 0

    private var detailsLayout: LinearLayout? = null
    private var startAddressView: TextView? = null
    private var stopAddressView: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.expense_details_pager, container, false)
        detailsLayout = view.findViewById(R.id.details_layout)
        startAddressView = view.findViewById(R.id.start_address)
        stopAddressView = view.findViewById(R.id.stop_address)
        view.findViewById<View>(R.id.view_route).setOnClickListener(app.listeners.ActionClickListener3(3, this))
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        expenseDetails = arguments?.getSerializable("expense_details") as? ExpenseDetails
        val expense = expenseDetails ?: return
        addRow(R.string.date, expense.dateFormatted ?: expense.date)
        addRow(R.string.amount, expense.totalFormatted ?: expense.amountFormatted ?: expense.amount)
        addRow(R.string.merchant, expense.merchantName)
        addRow(R.string.zohoinvoice_android_expense_category_name_label, expense.category)
        addRow(R.string.description, expense.description)
        addRow(R.string.ze_common_invoiceno, expense.referenceNumber)
        addRow(R.string.report, expense.reportName)
        if (!TextUtils.isEmpty(expense.distance)) {
            addRow(R.string.mt_distance, expense.distance + " " + (expense.mileageUnit ?: ""))
        }
        val waypoints = expense.gpsWaypoints
        view.findViewById<View>(R.id.route_layout).visibility = if (waypoints.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (!waypoints.isNullOrEmpty()) {
            updateAddressViews()
        }
    }

    private fun addRow(labelId: Int, value: String?) {
        if (TextUtils.isEmpty(value)) return
        val layout = detailsLayout ?: return
        val row = layoutInflater.inflate(R.layout.expense_details_pager_row, layout, false)
        row.findViewById<TextView>(R.id.label).setText(labelId)
        row.findViewById<TextView>(R.id.value).text = value
        layout.addView(row)
    }

    /** The start and stop addresses of the route, as its first and last points have them. */
    fun updateAddressViews() {
        val waypoints: ArrayList<LocationCoordinates> = expenseDetails?.gpsWaypoints ?: return
        if (waypoints.isEmpty()) return
        setGpsAddress(waypoints.first().address ?: "", true)
        setGpsAddress(waypoints.last().address ?: "", false)
    }

    /** The address found for the route's start ([isStart]) or stop. */
    fun setGpsAddress(address: String, isStart: Boolean) {
        (if (isStart) startAddressView else stopAddressView)?.text = address
    }

    /** A marker lettered by the point's place on the route: A, B, C … */
    fun addLetterMarker(index: Int, googleMap: GoogleMap, latLng: LatLng) {
        googleMap.addMarker(MarkerOptions().position(latLng).title(('A' + index).toString()))
    }

    /** A tap on the route's map opens the route viewer. */
    fun handleMapClick() {
        openGpsRouteViewer()
    }

    /** The route on the map screen: its points, its start and stop addresses and its distance. */
    fun openGpsRouteViewer() {
        val expense = expenseDetails ?: return
        val intent = Intent(requireContext(), DetailsFragmentViewerActivity::class.java)
        intent.putExtra("entity", "gmaps")
        intent.putExtra("gps_way_points", expense.gpsWaypoints)
        intent.putExtra("start_address", startAddressView?.text?.toString())
        intent.putExtra("stop_address", stopAddressView?.text?.toString())
        intent.putExtra("distance", expense.distance + " " + (expense.mileageUnit ?: ""))
        startActivity(intent)
    }

    /** The attendees of line item [position] and how its amount is split among them. */
    fun showSplitDetails(position: Int, splitType: String, attendees: ArrayList<AttendeesDetails>) {
        openAttendeesSplit(position, splitType, attendees)
    }

    fun openAttendeesSplit(position: Int, splitType: String, attendees: ArrayList<AttendeesDetails>) {
        val expense = expenseDetails ?: return
        val lineItem = expense.lineItems?.getOrNull(position)
        val intent = Intent(requireContext(), AttendeesSplit::class.java)
        intent.putExtra("attendees", attendees)
        intent.putExtra("split_type", splitType)
        intent.putExtra("src", "from_page_expense_details")
        intent.putExtra("entity_id", expense.expenseId)
        intent.putExtra("line_item_id", lineItem?.lineItemID)
        intent.putExtra("amount", lineItem?.itemAmount ?: expense.amount)
        intent.putExtra("currency", expense.currencyCode)
        startActivity(intent)
    }
}
