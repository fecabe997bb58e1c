/*
 * Shows a trip's expense reports and advance payments as two stacked lists, loading both from the
 * server in parallel. fetchTripData sends two fetches on one ApiController, tagged 4 and 116; the
 * answers come back through the NetworkCallback methods, which store the lists, redraw each
 * section and count answers so the spinner hides after both arrive. showExpenseReports and
 * showAdvancePayments rebuild their sections from scratch from the stored lists, tagging each row
 * with its id for the click listeners. The listeners open other screens with request codes, and
 * onActivityResult uses those codes to patch the report list in place or ask the host
 * TripDetailsActivity to refresh. onCreateView must run before onViewCreated, because the binding
 * it builds is used by every drawing and fetching step.
 */
package app.trips

import activities.advancepayment.AdvancePaymentsDetailsActivity as AdvanceDetailsActivity
import activities.advancepayment.RecordAdvancePayment as RecordAdvanceActivity
import activities.base.RootActivity
import activities.report.CreateReport as CreateReportActivity
import activities.trip.detail.TripDetailsActivity
import activities.expense.expensedetails.ExpenseDetailsActivity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import api.ApiController
import app.binding.LoadingSpinnerBinding
import app.binding.RecentReportCardBinding
import app.binding.TripTransactionsBinding
import app.common.ExpenseUtil
import app.mention.CircleTransform
import app.network2.NetworkCallback
import app.ui3.AppUtils
import app.ui3.ImageLoader
import requests.RequestOptions
import common.AppDelegate
import com.zoho.expense.database.ZExpenseRoomDatabase
import com.zoho.finance.common.BaseAppDelegate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.AdvancePayment.Payment
import model.ExpenseReport.ExpenseReportDetails
import model.trips.tripDetails.TripDetails
import response.ResponseHolder
import views.textViewUtils.RobotoLightTextView
import views.textViewUtils.RobotoMediumTextView
import views.textViewUtils.RobotoRegularTextView
import views.textViewUtils.RobotoSlabRegularTextView
import com.zoho.expense.R

class TripTransactionsFragment : Fragment(), NetworkCallback {

    /**
     * Built by hand in onCreateView from views found one by one; every drawing and fetching method
     * reads it, so none of them may run before onCreateView.
     */
    lateinit var mBinding: TripTransactionsBinding
    /**
     * Created in onViewCreated with this fragment as its callback, so the answers to both fetches
     * arrive in onResult and onError below.
     */
    lateinit var mAPIController : ApiController
    lateinit var mActivity: RootActivity
    /**
     * Copied from the arguments or the saved state; 125 adds an approval type to the fetch URL and
     * changes which permission shows the create-report button, and 113 is the only value that can
     * show the record-advance button.
     */
    private var entity = 0
    /**
     * Counts answered fetches since the last fetchTripData, which resets it to zero; the spinner
     * is hidden when it reaches 2.
     */
    private var responseCount = 0
    private var tripDetails: TripDetails? = null
    private var expenseReports: ArrayList<ExpenseReportDetails>? = null
    private var advancePayments: ArrayList<Payment>? = null
    private var prefs: SharedPreferences? = null
    /**
     * Taken only from the arguments' src key; when it equals from_page_advance_payment_details,
     * advance rows get no click listener.
     */
    private var source: String? = null
    var selectedReport: ExpenseReportDetails? = null
    /**
     * Holds the report_id extra from the last requestDelete result, which the database reload
     * reads.
     */
    private var reportId: String? = null
    /**
     * Request codes passed to startActivityForResult and matched again in onActivityResult to
     * decide how to refresh.
     */
    private val requestReport = 1
    private val requestDelete = 2
    private val requestAdvance = 3
    private val requestAdvanceDetails = 4

    /**
     * Hands the answer's code and message to the host's handleError with its request tag, whatever
     * the tag is.
     */
    override fun onResult(integer: Int?, any: Any?, requestTag: String) {
        var responseHolder = any as ResponseHolder
        mActivity.handleError(responseHolder.code, responseHolder.message, requestTag)
        // A failed answer ends its part of the loading too: the spinner goes once both have answered.
        if (integer == 4 || integer == 116) {
            responseCount++
            if (responseCount == 2) {
                mBinding.progress.root.visibility = View.GONE
            }
        }
    }
    
    /**
     * Dispatches on the request code only; resultCode is not checked, so each branch also runs
     * when the opened screen closes without a result, and a null data intent skips the branches
     * that need extras.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == requestReport) {
            // Replaces the whole list with the single returned report rather than adding to it: a
            // list of three reports becomes one.
            val result = data?.getSerializableExtra("expenseReportDetails")
            if (result is ExpenseReportDetails) {
                expenseReports = arrayListOf()
                expenseReports?.add(result)
                showExpenseReports()
            }
        } else if (requestCode == requestDelete) {
            // Stored in the field before the deleted check, so the reload branch below can read it
            // from the coroutine.
            reportId = data?.getStringExtra("report_id")
            if (data != null && data.getBooleanExtra("deleted", false)) {
                // The deleted report is matched by the entity_id extra, while the reload branch
                // uses report_id.
                val reportId: String? = data.getStringExtra("entity_id")
                // The !! requires the report list to be loaded by now; the break right after
                // remove matters, because going on with a for-each loop over a list just changed
                // throws ConcurrentModificationException.
                for (expenseReport in expenseReports!!) {
                    if (expenseReport.report_id == reportId) {
                        expenseReports?.remove(expenseReport)
                        break
                    }
                }
                showExpenseReports()
            } else if (!TextUtils.isEmpty(reportId)) {
                // Reload the edited report from the local database and replace it in the list
                lifecycleScope.launch(Dispatchers.IO) {
                    // The database read and JSON parse run on the IO dispatcher; the list and view
                    // work moves back to Main below, since views may only be touched on the main
                    // thread.
                    selectedReport = BaseAppDelegate.logger.fromJson(ExpenseReportDetails::class.java,
                            ZExpenseRoomDatabase.getInstance(mActivity).reportRepository().fetchById(reportId ?: ""))

                    withContext(Dispatchers.Main) {
                        if (selectedReport != null) {
                            for (report in expenseReports!!) {
                                if (report.report_id == selectedReport?.report_id) {
                                    // Removing and inserting at the same index keeps the report's
                                    // place: in [A, B, C] with B edited, the index is 1 and the
                                    // list becomes [A, B', C]; the break again stops the loop
                                    // before it touches the changed list.
                                    val index = expenseReports!!.indexOf(report)
                                    expenseReports?.remove(report)
                                    expenseReports?.add(index, selectedReport ?: ExpenseReportDetails())
                                    break
                                }
                            }
                            showExpenseReports()
                        }
                    }
                }
            }
        } else if (requestCode == requestAdvance) {
            // Only an explicit true isAdvancePaymentUpdated triggers a refresh here, while the
            // advance details branch refreshes whatever the screen returns; both cast the host to
            // TripDetailsActivity, so any other RootActivity host makes them throw
            // ClassCastException.
            if (data != null && data.getBooleanExtra("isAdvancePaymentUpdated", false)) {
                (mActivity as TripDetailsActivity).refreshAfterRejection()
            }
        } else if (requestCode == requestAdvanceDetails) {
            (mActivity as TripDetailsActivity).refreshAfterRejection()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without attaching to the container, as fragment views must be; the fragment
        // manager attaches it.
        val itemView = inflater.inflate(R.layout.trip_transactions_details_fragment, container, false)
        val createReportButton = requireChildView<AppCompatButton>(itemView, R.id.create_report)
        // Looked up only so that a layout without the scroll view fails here instead of later.
        requireChildView<NestedScrollView>(itemView, R.id.nested_scroll_view)
        val progressBinding = LoadingSpinnerBinding.bind(requireChildView<View>(itemView, R.id.progressbar))
        val recordAdvanceButton = requireChildView<AppCompatButton>(itemView, R.id.record_advance)
        val advanceEmptyView = requireChildView<RobotoLightTextView>(itemView, R.id.trip_advance_payment_empty_view)
        val advanceHolderLayout = requireChildView<LinearLayout>(itemView, R.id.trip_advance_payment_holder_layout)
        val advancePaymentsView = requireChildView<LinearLayout>(itemView, R.id.trip_advance_payments_view)
        val expenseEmptyView = requireChildView<RobotoLightTextView>(itemView, R.id.trip_expense_report_empty_view)
        val expenseHolderLayout = requireChildView<LinearLayout>(itemView, R.id.trip_expense_report_holder_layout)
        val expenseReportsView = requireChildView<LinearLayout>(itemView, R.id.trip_expense_reports_view)
        // The root must be a LinearLayout or the cast throws, and the arguments must stay in the
        // constructor's order, since several share the same view types and a swap would still
        // compile.
        mBinding = TripTransactionsBinding(
                itemView as LinearLayout,
                createReportButton,
                progressBinding,
                recordAdvanceButton,
                advanceEmptyView,
                advanceHolderLayout,
                advancePaymentsView,
                expenseEmptyView,
                expenseHolderLayout,
                expenseReportsView)
        return itemView
    }

    // Finds a child view that the layout must contain, failing with the view's resource name otherwise.
    private fun <T : View> requireChildView(rootView: View, id: Int): T =
            ViewBindings.findChildViewById<T>(rootView, id)
                    ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

    /**
     * Saves the trip and both lists so a recreated fragment can redraw without fetching; a null
     * list is saved as null, which onViewCreated treats as a reason to fetch again.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable("tripdetails", tripDetails)
        outState.putSerializable("expense_report_list", expenseReports)
        outState.putSerializable("advance_array_list", advancePayments)
        outState.putInt("entity", entity)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // The host must be a RootActivity; the controller and prefs are set before the branches
        // below because fetchTripData needs the controller and showAdvancePayments dereferences
        // prefs with !!.
        mActivity = activity as RootActivity
        mAPIController = ApiController(mActivity.applicationContext, this)
        prefs = context?.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
        if (bundle != null) {
            // The non-null cast throws if the saved state lacks the trip.
            tripDetails = bundle.getSerializable("tripdetails") as TripDetails
            expenseReports = bundle.getSerializable("expense_report_list") as? ArrayList<ExpenseReportDetails>
            advancePayments = bundle.getSerializable("advance_array_list") as? ArrayList<Payment>
            entity = bundle.getInt("entity")
            // If either list is missing both are fetched again, since fetchTripData always sends
            // both requests and hides both sections until they answer.
            if (expenseReports == null || advancePayments == null) {
                fetchTripData()
            } else {
                showExpenseReports()
                showAdvancePayments()
            }
        } else {
            if (arguments != null) {
                // A missing trip in the arguments makes this cast throw; with no arguments at all,
                // tripDetails stays null and the fetch URL carries the text null as trip id.
                tripDetails = arguments?.getSerializable("tripdetails") as TripDetails
                entity = arguments!!.getInt("entity")
                source = arguments?.getString("src")
            }
            fetchTripData()
        }
        val themeColor = ExpenseUtil.getThemeColor(mActivity)
        // mutate gives each button its own drawable state, so the tint does not spread to other
        // views using the same background resource.
        mBinding.createReport.background?.mutate()?.setTint(themeColor)
        mBinding.recordAdvance.background?.mutate()?.setTint(themeColor)
        mBinding.progress.spinner.indeterminateTintList      = ColorStateList.valueOf(themeColor)
    }

    /**
     * Takes the fetched lists for both requests: tag 4 carries the expense reports and tag 116 the
     * advance payments. A list is stored even when the fragment is not visible but drawn only when
     * it is, and the count rises either way so the spinner still hides.
     */
    override fun onError(integer: Int?, any: Any?) {
        val responseHolder = any as ResponseHolder
        when (integer) {
            // The unchecked cast assumes the holder's report list is an ArrayList.
            4 -> {
                responseCount++
                expenseReports = responseHolder.expenseReportDetails as ArrayList<ExpenseReportDetails>
                if (this.isVisible) {
                    showExpenseReports()
                }
            }
            116 -> {
                responseCount++
                advancePayments = responseHolder.paymentArrayList
                if (this.isVisible) {
                    showAdvancePayments()
                }
            }
        }
        // Example: reports answer first and the count becomes 1, then payments make it 2 and the
        // spinner hides.
        if (responseCount == 2) {
            mBinding.progress.root.visibility = View.GONE
        }
    }

    /**
     * Clears the count and hides both sections behind the spinner before sending, so old rows are
     * not shown while the new lists load.
     */
    private fun fetchTripData() {
        responseCount = 0
        mBinding.expenseHolder.visibility = View.GONE
        mBinding.advanceHolder.visibility = View.GONE
        mBinding.progress.root.visibility = View.VISIBLE
        // For trip id T1 and entity 125 the URL is &trip_id=T1&formatneeded=true&type=approval;
        // other entities leave off the last part.
        val reqId = "&trip_id=" + tripDetails?.tripId + "&formatneeded=true"
        var url = reqId
        if (entity == 125) {
            url += "&type=approval"
        }
        val params = HashMap<String, Any>()
        params["doNotPersistInDB"] = true
        // Both requests share the URL and params and differ only in the tag 4 or 116, which the
        // callbacks use to tell the answers apart.
        mAPIController.submitFetch(4, "", url, "BACKGROUND_REQUEST", RequestOptions.RequestPriority.IMMEDIATE, "", params, "", 0)
        mAPIController.submitFetch(116, "", url, "BACKGROUND_REQUEST", RequestOptions.RequestPriority.IMMEDIATE, "", params, "", 0)
    }

    /**
     * Draws the advance section only when the is_advance_enabled preference is true, otherwise
     * hides it whatever the list holds; prefs must be set first, because the !! throws when it is
     * null.
     */
    private fun showAdvancePayments() {
        if (!prefs?.getBoolean("is_advance_enabled", false)!!) {
            mBinding.advanceHolder.visibility = View.GONE
        } else {
            mBinding.advanceHolder.visibility = View.VISIBLE
            mBinding.advanceHolder.visibility = View.VISIBLE
            mBinding.advanceEmptyView.visibility = View.GONE
            // The create-report button is hidden on every draw and shown again only in the
            // empty-list case below.
            mBinding.createReport.visibility = View.GONE
            mBinding.advancePaymentsView.visibility = View.GONE
            // Old rows are removed first, so a redraw replaces the rows instead of adding a second
            // copy.
            mBinding.advancePaymentsView.removeAllViews()
            if ((advancePayments?.size ?: 0) > 0) {
                mBinding.advancePaymentsView.visibility = View.VISIBLE
                for (i in 0 until advancePayments!!.size) {
                    val advancePayment = advancePayments!![i]
                    val isLastChild = i == advancePayments!!.size - 1
                    // Inflated with no parent and added at the end of the loop; each required view
                    // is checked so a row layout missing one fails at once.
                    val advanceView = this.layoutInflater.inflate(R.layout.trip_advance_details_view, null, false)
                    val amount_display = requireChildView<RobotoMediumTextView>(advanceView, R.id.advance_amount)
                    val date_display = requireChildView<RobotoRegularTextView>(advanceView, R.id.advance_date)
                    requireChildView<LinearLayout>(advanceView, R.id.advance_header)
                    requireChildView<RobotoLightTextView>(advanceView, R.id.advance_recorded_by_label)
                    val recorded_by_image = requireChildView<AppCompatImageView>(advanceView, R.id.advance_recorded_by_photo)
                    val recorded_by_name = requireChildView<RobotoRegularTextView>(advanceView, R.id.advance_recorded_by_username)
                    val status = requireChildView<RobotoSlabRegularTextView>(advanceView, R.id.advance_status)
                    val horizontalDivider = requireChildView<View>(advanceView, R.id.horizontal_divider)
                    date_display.text = advancePayment.date_formatted
                    amount_display.text = advancePayment.amount_formatted
                    recorded_by_name.text = advancePayment.user_name
                    // The tag carries the payment id that advancePaymentClickListener reads back.
                    advanceView.tag = advancePayment.advance_payment_id
                    // A row is clickable only when the screen was not opened from that source, the
                    // trip status is approved and the trip is not archived; a null isArchived
                    // counts as not archived.
                    if (source != "from_page_advance_payment_details") {
                        if (tripDetails?.status == "approved") {
                            if (tripDetails?.isArchived != true) {
                                advanceView.setOnClickListener(advancePaymentClickListener)
                            }
                        }
                    }
                    // Any exception while loading the photo is caught, so the row is still added
                    // with its other fields.
                    try {
                        if (!TextUtils.isEmpty(advancePayment.user_photo_url)) {
                            // The photo URL's ID query parameter feeds the contacts thumbnail URL;
                            // a payment with no photo URL gets the placeholder drawable through
                            // the ImageLoader instead.
                            val imageId = Uri.parse(advancePayment.user_photo_url).getQueryParameter("ID")
                            val imageUrl = AppUtils.buildContactsThumbUrl(context, imageId)!!
                            ImageLoader.instance.loadImage(recorded_by_image,
                                    0, imageUrl, R.drawable.zf_empty_user_photo, R.drawable.zf_empty_user_photo, CircleTransform(recorded_by_image.width, recorded_by_image.height, false))
                        } else {
                            ImageLoader.instance.loadImage(recorded_by_image,
                                    4, R.drawable.zf_empty_user_photo.toString(), null, null,
                                    CircleTransform(recorded_by_image.width, recorded_by_image.height, false))
                        }
                    } catch (e: Exception) {
                    }
                    // With advance approval enabled the row shows status_formatted colored by
                    // status, otherwise advance_status_formatted colored by advance_status; an
                    // empty formatted text leaves the status view as laid out.
                    if (prefs?.getBoolean("is_advance_approval_enabled", false) == true) {
                        if (!TextUtils.isEmpty(advancePayment.status_formatted)) {
                            status.text = advancePayment.status_formatted
                            // The color array is used as fill at index 0, text at 1 and stroke at
                            // 2; the status background must be a GradientDrawable or the cast
                            // throws.
                            val statusColors = ExpenseUtil.getStatusColors(resources, advancePayment.status)
                            val gradientDrawable = status.background as GradientDrawable
                            status.setTextColor(statusColors[1])
                            gradientDrawable.setStroke(2, statusColors[2])
                            gradientDrawable.setColor(statusColors[0])
                        }
                    } else {
                        if (!TextUtils.isEmpty(advancePayment.advance_status_formatted)) {
                            status.text = advancePayment.advance_status_formatted
                            val statusColors = ExpenseUtil.getStatusColors(resources, advancePayment.advance_status)
                            val gradientDrawable = status.background as GradientDrawable
                            status.setTextColor(statusColors[1])
                            gradientDrawable.setStroke(2, statusColors[2])
                            gradientDrawable.setColor(statusColors[0])
                        }
                    }
                    // Every row but the last shows a divider: with three payments, rows 0 and 1
                    // get one and row 2 does not.
                    if (!isLastChild) {
                        horizontalDivider.visibility = View.VISIBLE
                    }
                    mBinding.advancePaymentsView.addView(advanceView)
                }
            } else {
                mBinding.advanceEmptyView.visibility = View.VISIBLE
                // equals with ignoreCase false is case-sensitive, so only the exact lowercase
                // approved can show the button. An empty permission map hides it; a non-empty map
                // must hold a Boolean under the key read, since casting a missing entry to Boolean
                // throws.
                if (tripDetails?.status.equals("approved", false)) {
                    if (entity == 125) {
                        // For entity 125 the permission depends on whether the trip's creator
                        // matches the user_id in the prefs: can_create for the user's own trip,
                        // can_create_for_others otherwise.
                        if (tripDetails?.createdById == prefs?.getString("user_id", "")) {
                            mBinding.createReport.visibility = if (AppDelegate.getInstance().employeeAdvancePermissions.size <= 0 || !(AppDelegate.getInstance().employeeAdvancePermissions["can_create"] as Boolean)) View.GONE else View.VISIBLE
                        } else {
                            mBinding.createReport.visibility = if (AppDelegate.getInstance().employeeAdvancePermissions.size <= 0 || !(AppDelegate.getInstance().employeeAdvancePermissions["can_create_for_others"] as Boolean)) View.GONE else View.VISIBLE
                        }
                    } else {
                        mBinding.createReport.visibility = if (AppDelegate.getInstance().employeeAdvancePermissions.size <= 0 || !(AppDelegate.getInstance().employeeAdvancePermissions["can_create"] as Boolean)) View.GONE else View.VISIBLE
                    }
                    // The listener is attached even when the button ends up hidden.
                    mBinding.createReport.setOnClickListener(createReportListener)
                }
            }
        }
    }

    /**
     * Unlike the advance section this one is shown with no preference check; rows are cleared
     * first so a redraw does not duplicate them.
     */
    private fun showExpenseReports() {
        mBinding.expenseHolder.visibility = View.VISIBLE
        mBinding.expenseEmptyView.visibility = View.GONE
        mBinding.recordAdvance.visibility = View.GONE
        mBinding.expenseReports.visibility = View.GONE
        mBinding.expenseReports.removeAllViews()
        if ((expenseReports?.size ?: 0) > 0) {
            mBinding.expenseReports.visibility = View.VISIBLE
            for (i in 0 until expenseReports!!.size) {
                val reportDetails = expenseReports!![i]
                val isLastChild = i == expenseReports!!.size - 1
                // Each card's loading views are hidden and its name and number views shown before
                // the data is filled in.
                val binding = RecentReportCardBinding.inflate(layoutInflater)
                binding.headerLoadingView.visibility = View.GONE
                binding.loadingView.visibility = View.GONE
                binding.bodyLoadingView.visibility = View.GONE
                binding.reportNameView.visibility = View.VISIBLE
                binding.reportNumberView.visibility = View.VISIBLE
                val rootView = binding.root
                // The report id in the tag is what reportClickListener sends as entity_id.
                rootView.tag = reportDetails.report_id
                rootView.setOnClickListener(reportClickListener)
                binding.reportName.text = reportDetails.report_name
                binding.reportAmount.text = reportDetails.total_formatted
                binding.reportNumber.text = "#" + reportDetails.report_number
                // A non-empty sub status wins over the main status text, while the colors always
                // come from the main status.
                val statusText = if (!TextUtils.isEmpty(reportDetails.sub_status_formatted)) reportDetails.sub_status_formatted else reportDetails.status_formatted
                binding.reportStatus.text = statusText
                val statusColors = ExpenseUtil.getStatusColors(resources, reportDetails.status)
                binding.reportStatus.setTextColor(statusColors[1])
                val gradientDrawable = binding.reportStatus.background as GradientDrawable
                gradientDrawable.setStroke(2, statusColors[2])
                gradientDrawable.setColor(statusColors[0])
                if (!isLastChild) {
                    // Same divider rule as the advance rows: every card but the last.
                    binding.root.findViewById<View>(R.id.horizontal_divider).visibility = View.VISIBLE
                }
                mBinding.expenseReports.addView(rootView)
            }
        } else {
            mBinding.expenseEmptyView.visibility = View.VISIBLE
            // Only entity 113 offers the record-advance button on an empty list, and only when the
            // report permission map is non-empty and its can_create entry is true; the && keeps
            // the cast from running on an empty map.
            if (entity == 113) {
                if (AppDelegate.getInstance().expenseReportPermissions.size > 0 && AppDelegate.getInstance().expenseReportPermissions["can_create"] as Boolean) {
                    mBinding.recordAdvance.visibility = View.VISIBLE
                    mBinding.recordAdvance.setOnClickListener(recordAdvanceListener)
                }
            }
        }
    }

    private val recordAdvanceListener = View.OnClickListener {
        // Only the trip id is passed, with an empty string when the trip is missing.
        val intent = Intent(mActivity, RecordAdvanceActivity::class.java)
        intent.putExtra("trip_id", tripDetails?.tripId ?: "")
        // The record-advance screen is started with requestAdvance, so its result is handled as an
        // advance-payment change.
        startActivityForResult(intent, requestAdvance)
    }

    /**
     * Opened with requestDelete, so onActivityResult either removes the report when deleted is
     * true or reloads it from the database by report_id.
     */
    private val reportClickListener = View.OnClickListener { v ->
        val intent = Intent(mActivity, ExpenseDetailsActivity::class.java)
        intent.putExtra("entity_id", v.tag as String?)
        intent.putExtra("source", "tripdetails_page")
        startActivityForResult(intent, requestDelete)
    }

    /**
     * The whole trip is passed, and requestAdvance makes a result with isAdvancePaymentUpdated
     * true refresh the host.
     */
    private val createReportListener = View.OnClickListener {
        val intent = Intent(mActivity, CreateReportActivity::class.java)
        intent.putExtra("tripdetails", tripDetails)
        startActivityForResult(intent, requestAdvance)
    }

    /**
     * Rows with an empty or missing tag do nothing; requestAdvanceDetails makes the host refresh
     * whenever the details screen closes.
     */
    private val advancePaymentClickListener = View.OnClickListener { v ->
        if (!TextUtils.isEmpty(v.tag as String?)) {
            val intent = Intent(mActivity, AdvanceDetailsActivity::class.java)
            intent.putExtra("advance_payment_id", v.tag as String?)
            intent.putExtra("src", "tripdetails_page")
            startActivityForResult(intent, requestAdvanceDetails)
        }
    }
}
