package activities.trip.detail

import activities.base.RootActivity
import activities.trip.create.TripCreateActivity
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.PopupMenu
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import api.ApiController
import app.binding.TripDetailsBinding
import app.autocomplete.CommentsFragment
import app.common.DialogHelper
import app.common.ExpenseUtil
import app.network2.NetworkCallback
import app.network2.RequestSender
import app.trips.TripItineraryFragment
import app.trips.TripTransactionsFragment
import app.ui3.PermissionHelper
import com.zoho.expense.R
import com.zoho.expense.activities.common.submissionScreen.CommonSubmissionActivity
import model.trips.tripDetails.TripDetails
import requests.RequestOptions
import response.ResponseHolder
import service.ZExpenseService
import util.DetachableResultReceiver

/**
 * A trip's details: its summary, its itineraries by travel mode, the itinerary menu, its reports and
 * advances, and the trip's actions (submit, approve, take back, close, delete) as its status allows
 * them. The trip comes from the server by the `entity_id` extra (`entity` 113 for the user's trips,
 * 125 for trips to approve); the actions run through [ZExpenseService], which reports back to
 * [onTaskResult].
 */
class TripDetailsActivity : RootActivity(), NetworkCallback, CommentsFragment.CommentsListener {

    @JvmField
    var tripDetails: TripDetails? = null

    lateinit var mBinding: TripDetailsBinding

    /** The layout under the name the panels' listeners use. */
    val binding: TripDetailsBinding get() = mBinding

    lateinit var prefs: SharedPreferences

    lateinit var mAPIController: ApiController

    /** The trip actions' service call; each action sets its `entity` and `entity_id`. */
    lateinit var serviceIntent: Intent

    var entityId: String? = null

    var entity: Int = MY_TRIPS

    /** Set when the trip changed here, so the caller reloads its list. */
    @JvmField
    var isStatusUpdated: Boolean = false

    /** The itinerary kind (flight, hotel, car, bus …) the itinerary form opens with. */
    @JvmField
    var selectedTab: String = ""

    /** The service action [startTripServiceRequest] sends once the user confirms it. */
    var pendingServiceEntity: Int = 0

    @JvmField
    var alertDialog: AlertDialog? = null

    @JvmField
    var commentsFragment: CommentsFragment? = null

    var pendingDownloadFieldIndex: Int = 0

    /** Taking a trip back from approval: the recall request, after the confirmation. */
    val takeBackListener = app.forms.ClickActionListener(4, this)

    fun getApiController(): ApiController = mAPIController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = TripDetailsBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        prefs = getSharedPreferences("ServicePrefs", MODE_PRIVATE)
        entityId = intent.getStringExtra("entity_id")
        entity = intent.getIntExtra("entity", MY_TRIPS)
        mAPIController = ApiController(applicationContext, this)
        val resultReceiver = DetachableResultReceiver(Handler(Looper.getMainLooper()))
        resultReceiver.receiver = this
        serviceIntent = Intent(this, ZExpenseService::class.java)
        serviceIntent.putExtra("com.zoho.expense.extra.STATUS_RECEIVER", resultReceiver)
        mBinding.moreOptions.setOnClickListener { showPopupMenu(it, true) }
        mBinding.menuLayout.addTripButton.setOnClickListener { openItineraryCreation() }
        loadTripDetails()
    }

    fun loadTripDetails() {
        if (ExpenseUtil.isNetworkConnected(this)) {
            setProgressVisible(true)
            mAPIController.submitFetch(entity, entityId, "&formatneeded=true", "FOREGROUND_REQUEST",
                RequestOptions.RequestPriority.HIGH, "", HashMap(), "", 0)
        } else {
            Toast.makeText(this, requireResources().getString(R.string.need_internet_to_view_data), Toast.LENGTH_SHORT).show()
        }
    }

    /** The request's reply (the controller's success callback). */
    override fun onError(requestId: Int?, response: Any?) {
        setProgressVisible(false)
        val holder = response as ResponseHolder
        if (requestId == entity) {
            holder.tripDetails?.let { showTripDetails(it) }
        }
    }

    /** A failed request (the controller's error callback). */
    override fun onResult(requestId: Int?, response: Any?, requestTag: String) {
        setProgressVisible(false)
        val holder = response as ResponseHolder
        handleError(holder.code, holder.message, requestTag)
    }

    fun showTripDetails(details: TripDetails) {
        tripDetails = details
        mBinding.tripName.text = details.trip_name
        mBinding.tripNumber.text = details.tripNumber
        mBinding.tripStatus.text = details.statusFormatted ?: details.status
        mBinding.tripDates.text = getString(R.string.ze_trip_dates, details.startDateFormatted ?: "", details.endDateFormatted ?: "")
        mBinding.tripDestination.text = listOfNotNull(details.destinationCity, details.destinationCountry)
            .filter { it.isNotEmpty() }.joinToString(", ")
        mBinding.tripPurpose.text = details.businessPurpose
        // Itineraries are added to trips that are still drafts or already approved.
        mBinding.menuLayout.addTripButton.visibility =
            if (details.status == "draft" || details.status == "approved") View.VISIBLE else View.GONE
        showPrimaryAction(details)
        val itineraryFragment = TripItineraryFragment()
        itineraryFragment.arguments = Bundle().apply {
            putSerializable("tripdetails", details)
            putBoolean("is_approval", entity == TRIPS_TO_APPROVE)
        }
        supportFragmentManager.beginTransaction()
            .replace(R.id.trip_itinerary_container, itineraryFragment, "tripItinerary")
            .commitAllowingStateLoss()
        val fragment = TripTransactionsFragment()
        fragment.arguments = Bundle().apply {
            putSerializable("tripdetails", details)
            putInt("entity", entity)
            putString("src", intent.getStringExtra("src"))
        }
        supportFragmentManager.beginTransaction()
            .replace(R.id.trip_transactions_container, fragment, "tripTransactions")
            .commitAllowingStateLoss()
        if (intent.getBooleanExtra("submit", false) && details.status == "draft") {
            intent.removeExtra("submit")
            openSubmissionScreen()
        }
    }

    /** The one action the trip's status calls for: submit a draft, approve a trip to approve. */
    private fun showPrimaryAction(details: TripDetails) {
        val button = mBinding.primaryAction
        when {
            entity == TRIPS_TO_APPROVE && details.status == "submitted" -> {
                button.visibility = View.VISIBLE
                button.text = getString(R.string.approve)
                button.setOnClickListener { confirmApproval() }
            }
            details.status == "draft" -> {
                button.visibility = View.VISIBLE
                button.text = getString(R.string.ze_submit_trip)
                button.setOnClickListener { openSubmissionScreen() }
            }
            else -> button.visibility = View.GONE
        }
    }

    private fun confirmApproval() {
        errorDialog = DialogHelper.createConfirmationDialog(this,
            getNextApprover()?.takeIf { it.isNotEmpty() }?.let {
                requireResources().getString(R.string.ze_common_approve_forward_confirmation, getString(R.string.ze_trip_small_label)) + " " + it
            } ?: getString(R.string.ze_approve_trip),
            getString(R.string.approve), getString(R.string.cancel),
            app.dratania.ToolbarActionListener(7, this), null)
        errorDialog?.show()
    }

    /** The trip's next approver, as the approval dialog names them. */
    fun getNextApprover(): String? = tripDetails?.nextApproverName

    /** Approves the trip (the approver's comments and a forwarding approver are not sent here). */
    fun submitApproval(comments: String, approverId: String) {
        sendServiceRequest(APPROVE_TRIP)
    }

    fun openSubmissionScreen() {
        val submissionIntent = Intent(this, CommonSubmissionActivity::class.java)
        submissionIntent.putExtra("entity", "trip")
        submissionIntent.putExtra("entity_id", tripDetails?.tripId)
        submissionIntent.putExtra("approver_id", tripDetails?.approverId)
        submissionIntent.putExtra("approver_name", tripDetails?.approverName)
        submissionIntent.putExtra("approver_email", tripDetails?.approverEmail)
        startActivityForResult(submissionIntent, REQUEST_SUBMIT)
    }

    /** Opens the itinerary form for the trip, on the kind in [selectedTab]. */
    fun openItineraryCreation() {
        val itineraryIntent = Intent(this, TripCreateActivity::class.java)
        itineraryIntent.putExtra("tripdetails", tripDetails)
        itineraryIntent.putExtra("selected_tab", selectedTab)
        itineraryIntent.putExtra("is_add_itinerary", true)
        startActivityForResult(itineraryIntent, REQUEST_ITINERARY)
    }

    /** The trip's actions its status allows, from the more button (or the toolbar when not). */
    fun showPopupMenu(view: View, isFromMore: Boolean) {
        val details = tripDetails ?: return
        val menu = PopupMenu(this, view)
        if (details.status == "submitted" && entity == MY_TRIPS) {
            menu.menu.add(0, RECALL_TRIP, 0, R.string.ze_trip_take_back)
        }
        if (details.status == "approved") {
            menu.menu.add(0, CLOSE_TRIP, 0, R.string.ze_trip_close)
        }
        if (details.status == "draft") {
            menu.menu.add(0, DELETE_TRIP, 0, R.string.delete)
        }
        menu.menu.add(0, COMMENTS, 0, R.string.comments)
        menu.menu.add(0, APPROVAL_FLOW, 0, R.string.ze_trip_approval_flow)
        menu.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                RECALL_TRIP -> {
                    hideMoreOptions()
                    errorDialog = DialogHelper.createConfirmationDialog(this,
                        getString(R.string.ze_tripreq_takeback_confirmmessage), getString(R.string.confirm),
                        getString(R.string.cancel), takeBackListener, null)
                    errorDialog?.show()
                }
                CLOSE_TRIP, DELETE_TRIP -> confirmServiceAction(item.itemId)
                COMMENTS -> {
                    showComments()
                    showPanel(mBinding.itemLayout.root)
                }
                APPROVAL_FLOW -> {
                    showApprovalFlow()
                    setSummaryVisible(true)
                }
            }
            true
        }
        menu.show()
    }

    /** Asks before deleting the trip; confirming sends the delete to the service. */
    fun confirmDelete() = confirmServiceAction(DELETE_TRIP)

    /** Asks before closing or deleting the trip ([serviceEntity]); confirming sends it to the service. */
    private fun confirmServiceAction(serviceEntity: Int) {
        pendingServiceEntity = serviceEntity
        val message = if (serviceEntity == CLOSE_TRIP) R.string.ze_tripreq_close_confirm_message
            else R.string.zohoinvoice_android_common_delete_message
        errorDialog = DialogHelper.createConfirmationDialog(this, getString(message), getString(R.string.confirm),
            getString(R.string.cancel), if (serviceEntity == DELETE_TRIP) advancepayment.details.ClickHandler(6, this) else View.OnClickListener {
                errorDialog?.dismiss()
                collapseBottomSheet()
                startTripServiceRequest()
            }, null)
        errorDialog?.show()
    }

    /** The trip's comments, in the comments panel. */
    private fun showComments() {
        val arguments = Bundle()
        arguments.putSerializable("comments", tripDetails?.comments ?: ArrayList<com.zoho.finance.model.comments.CommentDetails>())
        arguments.putBoolean("tagFeature", prefs.getBoolean("rich_comments", false))
        val fragment = CommentsFragment()
        fragment.arguments = arguments
        fragment.commentsFragment = this
        commentsFragment = fragment
        supportFragmentManager.beginTransaction().replace(R.id.comments_view_container, fragment, "commentsFragment").commitNow()
    }

    /** The trip's approvers, in the approval-flow panel. */
    private fun showApprovalFlow() {
        val arguments = Bundle()
        arguments.putSerializable("approvalPaths", tripDetails?.approval_path ?: ArrayList<model.settings.ApprovalPathItem>())
        val fragment = advancepayment.details.ApprovalFlowFragment()
        fragment.arguments = arguments
        supportFragmentManager.beginTransaction().replace(R.id.approval_flow_container, fragment, "approvalFlowFragment").commitNow()
    }

    private fun showPanel(panel: View) {
        panel.visibility = if (panel.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }

    fun setSummaryVisible(visible: Boolean) {
        mBinding.summaryLayout.root.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** Closes the panels over the details. */
    fun collapseBottomSheet() {
        mBinding.itemLayout.root.visibility = View.GONE
        setSummaryVisible(false)
    }

    fun hideMoreOptions() = collapseBottomSheet()

    /** Sends the action the user confirmed ([pendingServiceEntity]). */
    fun startTripServiceRequest() {
        if (pendingServiceEntity != 0) {
            sendServiceRequest(pendingServiceEntity)
        }
    }

    private fun sendServiceRequest(serviceEntity: Int) {
        if (!ExpenseUtil.isNetworkConnected(this)) {
            Toast.makeText(this, requireResources().getString(R.string.need_internet_perform_action), Toast.LENGTH_SHORT).show()
            return
        }
        serviceIntent.putExtra("entity", serviceEntity)
        serviceIntent.putExtra("entity_id", tripDetails?.tripId)
        startService(serviceIntent)
        setProgressVisible(true)
    }

    /** The service's answer: a finished action reloads the trip, a deleted trip closes the screen. */
    override fun onTaskResult(resultCode: Int, resultData: Bundle) {
        if (resultCode == 2) {
            setProgressVisible(false)
            super.onTaskResult(resultCode, resultData)
        } else if (resultCode == 3) {
            setProgressVisible(false)
            isStatusUpdated = true
            if (resultData.containsKey(getString(R.string.static_is_deleted))) {
                setResult(RESULT_OK, Intent().putExtra("isStatusUpdated", true))
                finish()
            } else {
                loadTripDetails()
            }
        }
    }

    /** A rejected or changed trip (or advance) reloads the details. */
    fun refreshAfterRejection() {
        isStatusUpdated = true
        loadTripDetails()
    }

    /** Downloads the file of the trip's custom field at [index]. */
    fun downloadCustomFieldFile(index: Int) {
        pendingDownloadFieldIndex = index
        if (PermissionHelper.hasStoragePermission(this)) {
            if (ExpenseUtil.isNetworkConnected(this)) {
                val field = tripDetails?.customFields?.get(index) ?: return
                setProgressVisible(true)
                RequestSender.RequestDefaults.downloadAttachmentWithDefaults(mAPIController, 9, "",
                    field.file_type.toString(), field.value.toString(), field.value_formatted.toString(),
                    "FOREGROUND_REQUEST", RequestOptions.RequestPriority.IMMEDIATE, null, null, null, 1920)
            } else {
                Toast.makeText(this, resources.getString(R.string.need_internet_perform_action), Toast.LENGTH_SHORT).show()
            }
        } else {
            PermissionHelper.showPermissionDialog(0, this)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && (requestCode == REQUEST_SUBMIT || requestCode == REQUEST_ITINERARY)) {
            refreshAfterRejection()
        }
    }

    /** The booking the user confirmed: the pending trip action is sent. */
    fun confirmBooking() = startTripServiceRequest()

    /** A comment typed in the comments sheet goes to the trip ([tempCommentID] names it until the reply). */
    override fun onCommentAdded(comment: String, tempCommentID: String) {
        val hashMap = hashMapOf<String, Any>("id" to tempCommentID, "form_data" to hashMapOf("comments" to comment))
        mAPIController.submitCreate(entity, entityId, "&formatneeded=true", "FOREGROUND_REQUEST",
            RequestOptions.RequestPriority.HIGH, "/comments", hashMap, "", 0)
    }

    /** A comment that failed to post is taken off the trip. */
    override fun onCommentRetry(commentID: String) {
        mAPIController.submitDelete(entity, entityId, "", "FOREGROUND_REQUEST",
            RequestOptions.RequestPriority.HIGH, "/comments/$commentID", hashMapOf<String, Any>("id" to commentID), "", 0)
    }

    override fun onCommentUpdated(commentId: String, comment: String) {}

    override fun onCommentDeleted(commentId: String) {}

    override fun finish() {
        if (isStatusUpdated) {
            setResult(RESULT_OK, Intent().putExtra("isStatusUpdated", true))
        }
        super.finish()
    }

    companion object {
        const val DEFAULT_FLAGS = 0
        const val initMarker = 0

        /** The trips' request and list codes (the `entity` extra). */
        const val MY_TRIPS = 113
        const val TRIPS_TO_APPROVE = 125

        /** The trip actions [ZExpenseService] runs (its `entity` codes). */
        const val DELETE_TRIP = 120
        const val RECALL_TRIP = 123
        const val CLOSE_TRIP = 124
        const val APPROVE_TRIP = 129

        const val COMMENTS = 1
        const val APPROVAL_FLOW = 2
        const val REQUEST_SUBMIT = 1001
        const val REQUEST_ITINERARY = 1002
    }
}
