/*
 * Shows one purchase request: it reads the cached row from the local database, binds the header
 * card, asks the presenter to fetch fresh details, and reacts to numbered events in sendRequest by
 * rebuilding three tabs (items, details, history) and the action sheet. The activity and
 * PurchaseRequestPresenter share state both ways: the presenter holds the entity id, org id,
 * request type, approval settings, custom statuses, custom buttons and the loaded request, and
 * this activity is set as its view. renderActionButtons uses the request's status, the request
 * type, the stored permissions and the user id to choose which actions fill the bottom sheet's
 * three fixed slots and which overflow into the expandable more-options list. Permission results
 * and the forward-to-user picker come back through onRequestPermissionsResult and onItemSelected3.
 */
package activities.purchaserequest

import actions.ActionClickListener2
import activities.base.RootActivity
import com.zoho.finance.util.ZFViewPagerAdapter as ViewPagerAdapter
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import api.ApiController
import app.picker.BottomSheetTouchListener
import app.picker.SelectionBottomSheet
import callbacks.DetailsResultCallback
import app.listeners2.SubmitClickListener as ActivityLauncher
import app.listeners.ClickDispatcher3
import clicklisteners.CustomButtonClickListener
import app.listeners2.ActionClickListener2 as ItineraryClickListener
import app.listeners2.ActionClickListener4 as IteratorHelper
import clicklisteners.OnHoldClickListener
import app.listeners2.ReportClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import com.zoho.accounts.zohoaccounts.ActionClickListener2 as c_2
import com.zoho.accounts.zohoaccounts.NavigationClickListener as d_2
import com.zoho.accounts.zohoaccounts.ClickDispatcher as e_2
import com.zoho.expense.R
import com.zoho.expense.common.CustomTableActivity
import com.zoho.finance.autocomplete.model.UserAutoCompleteObj
import advancepayment.details.CommentHistoryFragment as CommentsFragment
import common.AppDelegate
import androidx.core.content.ContextCompat
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult as StartForResultContract
import database.ContractUris
import database.ExpenseDatabaseHelper
import app.binding.EngagementStatsDaoImpl as ForwardDialogBinding
import activities.purchaserequest.PurchaseRequestDetailsBinding
import dialogs.CancelClickListener
import app.click.ClickHandler
import app.ui3.ZennonixTracker as AnalyticsUtil
import app.ui3.PermissionHelper as PermissionUtil
import listeners.ActionClickListener
import app.listeners.ActionClickListener3
import app.listeners2.ActionClickListener4
import app.listeners.ActionClickListener6
import app.listeners.ActionMenuClickListener
import app.listeners.AfterTypeClickListener
import listeners.ApprovalViewClickListener
import app.listeners.ClickHandler2
import app.listeners.FormClickListener as MoreOptionsClickListener
import app.listeners.ActivityClickListener2 as NonFatalRecord
import app.listeners.ClickDispatcher4 as UndoOnHoldClickListener
import app.listeners2.ActionClickListener3 as FinalApprovalClickListener
import main.MainNavigationActivity
import model.purchaserequest.PurchaseRequest
import requests.RequestOptions
import app.purchaserequest.listeners.AmountTextWatcher
import app.purchaserequest.listeners.ForegroundRequestSender
import app.purchaserequest.listeners.ForwardPurchaseRequestClickListener
import app.purchaserequest.listeners.PurchaseRequestDialogDismissListener
import app.purchaserequest.listeners.PurchaseRequestItemsFragment
import app.purchaserequest.listeners.PurchaseRequestMoreDetailsFragment
import app.purchaserequest.listeners.PurchaseRequestPresenter
import response.ResponseHolder
import util.ExpandCollapseAnimator
import app.common.ExpenseUtil
import app.common.FileUtils
import views.textViewUtils.RobotoLightTextView
import views.textViewUtils.RobotoRegularTextView

/**
 * Implements three interfaces. The attachment-action interface receives expandBottomSheet and
 * collapseBottomSheet, and a BottomSheetTouchListener gets this activity as its listener when more
 * than three actions exist. ForegroundRequestSender's sendRequest receives the numbered events.
 * SelectionListener is how the user picker reports the chosen user.
 */
class PurchaseRequestDetailsActivity : RootActivity(), BottomSheetTouchListener.AttachmentActionListener, ForegroundRequestSender, SelectionBottomSheet.SelectionListener {

    /**
     * Set once in initPresenter during onCreate; every method below reads it, so none may run
     * before onCreate has built it.
     */
    lateinit var mPstr: PurchaseRequestPresenter
    /** The same object as mPstr: the click listeners read it under this name. */
    lateinit var presenter: PurchaseRequestPresenter
    /**
     * Inflated first in onCreate; every view in this class is reached through it, except the
     * snackbar anchor found by id.
     */
    lateinit var mBinding: PurchaseRequestDetailsBinding
    /** The same object as mBinding: the click listeners read it under this name. */
    lateinit var binding: PurchaseRequestDetailsBinding
    /**
     * Taken from the sheet layout in onCreate; collapseBottomSheet writes its state, so no click
     * that collapses the sheet may arrive before onCreate has set it.
     */
    lateinit var mBottomSheetBehavior: BottomSheetBehavior<View>

    /**
     * Each listener is created once with this activity and reused: renderActionButtons reattaches
     * them to whichever slot or option row the current status calls for, so a re-render never
     * builds new listener objects.
     */
    val viewPdfListener = ActionClickListener3(6, this)
    val customStatusListener = ActionMenuClickListener(this, 6)
    val editListener = AfterTypeClickListener(5, this)
    val approveAndForwardListener = ActivityLauncher(3, this)
    val finalApprovalListener = FinalApprovalClickListener(3, this)
    val approveListener = IteratorHelper(2, this)
    val rejectListener = ClickHandler(4, this)
    val forwardListener = ActionClickListener2(5, this)
    /**
     * Placed in the tertiary slot for draft, rejected or recalled requests when can_delete is
     * granted.
     */
    val deleteListener = app.listeners.ClickHandler(5, this)

    /** Delete confirmed in the dialog the delete action opens: the request is deleted on the server (172). */
    @JvmField
    val deleteConfirmListener = app.listeners2.OnClickListenerWrapper(4, this)
    /**
     * Attached to custom buttons whose actionType is anything other than link; the button's id
     * travels in the view's tag.
     */
    val attachmentsListener = ReportClickListener(4, this)
    val executeListener = CustomButtonClickListener(4, this)
    val actionClickListener = c_2(9, this)
    /**
     * Attached to custom buttons whose actionType is link.
     */
    val customLinkListener = d_2(7, this)
    /**
     * Set on the dimmed overlay that appears while the more-options list is open.
     */
    val closeListener = e_2(6, this)
    val recallListener = NonFatalRecord(6, this)
    val onHoldListener = OnHoldClickListener(5, this)
    val addApproverListener = ClickHandler2(5, this)
    val markProcessedListener = ActionClickListener6(3, this)
    val undoProcessedListener = ClickDispatcher3(3, this)
    val undoOnHoldListener = UndoOnHoldClickListener(6, this)
    val submitListener = ItineraryClickListener(4, this)

    /**
     * Registered as a field initializer, so registration happens before the activity reaches
     * STARTED, as the activity result API requires; DetailsResultCallback receives the results.
     */
    @JvmField
    val resultLauncher = registerForActivityResult(StartForResultContract(), DetailsResultCallback(this))

    /** The dialog the submit action shows; the next action dismisses it. */
    @JvmField
    var alertDialog: AlertDialog? = null

    // Field index
    var fieldIndex: Int = 0

    // For File Access
    @JvmField
    var pendingAction: Int = -1

    companion object {
        /** Read by the click listeners when they touch this class. */
        const val DEFAULT_CODE: Int = 0
        const val REQUEST_CODE: Int = 0
        const val DEFAULT_VALUE: Int = 0
        const val stableMarker: Int = 0
        const val COMMENT_REQUEST_CODE: Int = 0

        // Markers the decompiled listeners read before reaching the screen.
        const val DEFAULT_STATE: Int = 0
        const val DEFAULT_REQUEST_CODE: Int = 0
    }

    /**
     * Handles the user chosen in the picker opened by showUserPicker by building a forward
     * confirmation dialog that names that user and wiring its buttons. Only the constant
     * showUserPicker passes, 1038, is acted on; selections with other constants are ignored.
     */
    override fun onItemSelected3(bottomSheetConstant: Int, selectedItem: Any?) {
        if (bottomSheetConstant == 1038) {
            // The cast throws if the picker delivers anything other than a UserAutoCompleteObj,
            // including null.
            val obj = selectedItem as UserAutoCompleteObj
            val dialog = AlertDialog.Builder(this).create()
            val dialogBinding = ForwardDialogBinding.inflate(LayoutInflater.from(this))
            (dialogBinding.titleText as RobotoRegularTextView).text = requireResources().getString(R.string.ze_common_forward, requireResources().getString(R.string.ze_purchase_request_label))
            val amountTextWatcher = AmountTextWatcher(dialogBinding)
            (dialogBinding.notesInput as EditText).addTextChangedListener(amountTextWatcher)
            // Name and email are HTML-escaped before they are wrapped in bold tags, so a name such
            // as A<B appears as typed (A&lt;B in the markup) instead of being read as a tag.
            val message = requireResources().getString(R.string.ze_common_approve_forward_confirmation,
                requireResources().getString(R.string.ze_purchase_request_label)) + " <b>" + TextUtils.htmlEncode(obj.text.toString()) + " (" + TextUtils.htmlEncode(obj.email.toString()) + ")</b>"
            val spanned: Spanned = Html.fromHtml(message, 0x3F)
            val confirmationText = dialogBinding.confirmationText as RobotoLightTextView
            confirmationText.text = spanned
            val forwardButton = dialogBinding.forwardButton as RobotoRegularTextView
            // The forward listener receives the dialog binding, the dialog and the chosen user, so
            // it has everything it needs without reaching back into this method.
            forwardButton.setOnClickListener(
                ForwardPurchaseRequestClickListener(dialogBinding, this, dialog, obj)
            )
            val cancelButton = dialogBinding.cancelButton as RobotoRegularTextView
            cancelButton.setOnClickListener(
                CancelClickListener(1, this, dialog)
            )
            confirmationText.setOnClickListener(
                PurchaseRequestDialogDismissListener(dialog, this)
            )
            dialog.setView(dialogBinding.container as LinearLayout)
            // With cancelable off, back presses and outside taps do not close the dialog; the
            // listeners wired above hold the dialog in order to close it.
            dialog.setCancelable(false)
            // A transparent ColorDrawable wrapped in a 50-pixel InsetDrawable gives the window a
            // clear background with a margin on every side, so the inflated layout supplies the
            // visible card.
            val colorDrawable = ColorDrawable(0)
            val insetDrawable = InsetDrawable(colorDrawable, 50)
            val dialogWindow = dialog.window
            dialogWindow?.setBackgroundDrawable(insetDrawable)
            dialog.show()
        }
    }

    override fun onItemsSelected(bottomSheetConstant: Int, list: ArrayList<Any?>) {
        // No-op
    }

    /**
     * Order matters here: the binding must exist before the toolbar and click listeners are set,
     * the presenter must be built before mPstr is touched, and the sheet behavior must be obtained
     * before any click can reach collapseBottomSheet.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val purchaseRequestDetailBinding = PurchaseRequestDetailsBinding.inflate(layoutInflater)
        mBinding = purchaseRequestDetailBinding
        this.binding = mBinding
        setContentView(mBinding.root)
        setSupportActionBar(mBinding.centreTitleToolbar)
        mBinding.toolbarTitle.text = requireResources().getString(R.string.ze_purchase_request_label)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        // Both branches call initPresenter, so the presenter is rebuilt from the launching intent
        // and the cached row is read again by loadPurchaseRequest below.
        bundle?.getBundle("presenter")?.run {
            initPresenter()
        } ?: run {
            initPresenter()
        }

        // The presenter keeps this activity as its view; the assignment comes after initPresenter
        // because mPstr is uninitialised until then.
        mPstr.view = this
        // The src extra replaces the empty source set in initPresenter only when it is present and
        // non-empty.
        if (!TextUtils.isEmpty(intent.getStringExtra("src"))) {
            intent.getStringExtra("src")?.let {
                mPstr.source = it
            }
        }
        mPstr.setFilter(intent.getBooleanExtra("isFilter", false))
        mBinding.bottomSheetScreenOverlay.setOnClickListener(closeListener)
        mBottomSheetBehavior = BottomSheetBehavior.from(mBinding.detailsBottomsheet.bottomSheetLayout)
        mBinding.detailsBottomsheet.moreButton.setOnClickListener(MoreOptionsClickListener(4, this))
        mBinding.approvalView.approvalButton.setOnClickListener(ApprovalViewClickListener(5, this))
        // Runs before the theme colors are applied; those colors touch views that exist whether or
        // not a cached row was found.
        loadPurchaseRequest()
        // The organisation's theme color tints the header, the selected tab text and indicator,
        // the progress bar, the sheet icon and the toolbar's back arrow; unselected tabs use a
        // semi-transparent black.
        val orgCurrentColor = ExpenseUtil.getThemeColor(this)
        mBinding.topBackground.setBackgroundColor(orgCurrentColor)
        val semiTransparentColor = ContextCompat.getColor(this, R.color.black_semi_transparent)
        mBinding.tabLayout.setTabTextColors(semiTransparentColor, orgCurrentColor)
        mBinding.detailsProgressbar.progressBar.indeterminateTintList = ColorStateList.valueOf(orgCurrentColor)
        mBinding.tabLayout.setSelectedTabIndicatorColor(orgCurrentColor)
        mBinding.detailsBottomsheet.themedIcon.setColorFilter(orgCurrentColor)
        val drawable = mBinding.centreTitleToolbar.navigationIcon
        if (drawable != null) {
            // mutate() gives this toolbar its own drawable state, so the tint does not spread to
            // other views that share the same icon resource.
            drawable.mutate()?.setTint(orgCurrentColor)
        }
    }

    /**
     * Builds a new presenter from scratch: an API controller, a database helper and the
     * ServicePrefs preferences, plus the entity id, request type, org id and redirection flag from
     * the intent. The API controller's listener is the presenter, so network results go to the
     * presenter and not to this activity. Both field names end up holding this one presenter.
     */
    fun initPresenter() {
        val requestManager = ApiController(applicationContext)
        val databaseHelper = ExpenseDatabaseHelper(applicationContext)
        val preferences = getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
        val intent = getIntent()
        val presenter = PurchaseRequestPresenter()
        presenter.sharedPreferences = preferences
        presenter.requestManager = requestManager
        presenter.dbHelper = databaseHelper
        presenter.source = ""
        presenter.approvalType = ""
        requestManager.listener = presenter
        // If the entity_id extra is missing, Kotlin's toString on null yields the string "null",
        // and that string becomes the id used in queries.
        presenter.entityId = intent.getStringExtra("entity_id").toString()
        // Defaults to 133 when the extra is absent; renderActionButtons offers approval actions
        // such as approve, reject and forward only when the type is 204.
        presenter.requestType = intent.getIntExtra("entity", 133)
        presenter.mOrgId = preferences.getString("org_id", "") as String
        presenter.fromExternalAction = intent.getBooleanExtra("isZohoOneRedirection", false)
        mPstr = presenter
        this.presenter = mPstr
    }

    public override fun onSaveInstanceState(bundle: Bundle) {
        val bundle2 = Bundle()
        bundle.putBundle("presenter", bundle2)
        super.onSaveInstanceState(bundle)
    }

    /**
     * Handles request code 1. On a grant it resumes the action recorded in pendingAction: 0
     * downloads the PDF, 1 retries the custom-field file at fieldIndex, and any other value does
     * nothing. Other request codes go to the superclass.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == 1) {
            // 0 is PackageManager.PERMISSION_GRANTED; a result with anything other than exactly
            // one granted entry falls to the denial snackbar.
            if (grantResults.size == 1 && grantResults[0] == 0) {
                when (pendingAction) {
                    0 -> {
                        mPstr.downloadPdf()
                    }
                    1 -> {
                        downloadCustomFieldFile(fieldIndex)
                    }
                }
            } else {
                // Duration -1 is Snackbar.LENGTH_SHORT; the snackbar is anchored to the root_view
                // layout.
                val value = findViewById<View>(R.id.root_view)
                Snackbar.make(value, getString(R.string.storage_permission_not_granted), -1).show()
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Reloads only for request code 1 with RESULT_OK (-1) and an isModified extra of true; a
     * cancelled or unchanged result leaves the screen as it is.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (resultCode == -1 && requestCode == 1) {
            intent?.let {
                if (it.getBooleanExtra("isModified", false)) {
                    loadPurchaseRequest()
                }
            }
        }
    }

    /**
     * Shows the cached copy first and then refreshes from the server. The local query matches both
     * the org id and the request id, and only the first row is used. With no cached row, the
     * header background and card are hidden until bindPurchaseRequestDetails shows them again.
     * Offline, the fetch is skipped and a toast explains why, so the cached copy, or the empty
     * screen, remains.
     */
    fun loadPurchaseRequest() {
        val selectionArgs = arrayOf(mPstr.mOrgId, mPstr.entityId)
        val purchaseRequestList = ExpenseDatabaseHelper.queryWithDefaults(mPstr.dbHelper, mPstr.requestType, "companyID=? AND purchase_request_id=?", selectionArgs, null, 18)
        val count = purchaseRequestList?.size ?: 0
        if (count > 0) {
            mPstr.purchaseRequest = purchaseRequestList?.get(0) as PurchaseRequest?
        } else {
            mPstr.purchaseRequest = null
        }
        if (mPstr.purchaseRequest != null) {
            bindPurchaseRequestDetails()
        } else {
            mBinding.detailsAppBarLayout.background = null
            mBinding.detailsCardView.visibility = View.GONE
        }
        if (ExpenseUtil.isNetworkAvailable(this)) {
            mPstr.fetchRequestDetails()
        } else {
            Toast.makeText(this, requireResources().getString(R.string.need_internet_perform_action), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Writes the number, total, expected date and status into the header; it runs from
     * loadPurchaseRequest for the cached row and again for event 4 in sendRequest.
     */
    fun bindPurchaseRequestDetails() {
        mBinding.detailsAppBarLayout.setBackgroundResource(R.drawable.ic_details_background)
        mBinding.detailsCardView.visibility = View.VISIBLE
        mBinding.toolbarTitle.text = mPstr.purchaseRequest?.purchaseRequestNumber
        mBinding.purchaseRequestAmount.text = mPstr.purchaseRequest?.rcyTotalFormatted
        mBinding.expectedDate.text = mPstr.purchaseRequest?.expectedDateFormatted
        // A custom sub-status, when set, replaces the plain status text: for example a non-empty
        // subStatus shows subStatusFormatted, while an empty or null one falls back to
        // statusFormatted.
        val subStatusFormatted: String?
        if (!TextUtils.isEmpty(mPstr.purchaseRequest?.subStatus)) {
            subStatusFormatted = mPstr.purchaseRequest?.subStatusFormatted
        } else {
            subStatusFormatted = mPstr.purchaseRequest?.statusFormatted
        }
        mBinding.purchaseRequestStatus.text = subStatusFormatted
        mBinding.purchaseRequestStatus.visibility = View.VISIBLE
        // Colors are chosen by the main status even when a sub-status label is shown. Index 0
        // fills the pill, 1 colors the text and 2 draws its 2-pixel stroke. The status view's
        // background must be a GradientDrawable, or the cast throws.
        val colors = ExpenseUtil.getStatusColors(requireResources(), mPstr.purchaseRequest?.status)
        val gradientDrawable = mBinding.purchaseRequestStatus.background as GradientDrawable
        mBinding.purchaseRequestStatus.setTextColor(colors[1])
        gradientDrawable.setStroke(2, colors[2])
        gradientDrawable.setColor(colors[0])
        // Ad hoc approver notes appear only for request type 204 and only when non-empty, prefixed
        // with the note label.
        if (!TextUtils.isEmpty(mPstr.purchaseRequest?.adhocApproverNotes) && mPstr.requestType == 204) {
            mBinding.approverNotes.root.visibility = View.VISIBLE
            mBinding.approverNotes.notesText.text = getString(R.string.ze_common_note) + (mPstr.purchaseRequest?.adhocApproverNotes ?: "")
        }
    }

    /**
     * Returns the name and email of the next approver. Outside custom approval it uses the
     * request's own next-approver fields, which may be null. In custom approval it scans the path
     * in order and takes the first level still in draft: for statuses [approved, draft, draft]
     * that is the second level. With no draft level, or no path, it returns two empty strings.
     */
    fun getNextApproverInfo(): Pair<String?, String?> {
        if (mPstr.approvalType != "custom") {
            val name = mPstr.purchaseRequest?.nextApproverName
            val email = mPstr.purchaseRequest?.nextApproverEmail
            return Pair(name, email)
        } else {
            // The return inside repeat leaves getNextApproverInfo itself, because repeat is
            // inline, so the scan stops at the first draft match.
            repeat(mPstr.purchaseRequest?.approval_path?.size ?: 0) { i ->
                val status = mPstr.purchaseRequest?.approval_path?.get(i)?.status
                if (status == "draft") {
                    val name = mPstr.purchaseRequest?.approval_path?.get(i)?.name
                    val email = mPstr.purchaseRequest?.approval_path?.get(i)?.email
                    return Pair(name, email)
                }
            }
            return Pair("", "")
        }
    }

    /**
     * Rebuilds the action sheet from scratch on each call: three fixed slots (primary, secondary,
     * tertiary) and an expandable list for the rest. A slot counts as taken when its text is
     * non-empty, which is why all three texts are cleared first; later code fills the first blank
     * slot. itemCount tallies the actions added and decides whether the sheet, its shadow and the
     * more button appear.
     */
    fun renderActionButtons() {
        mBinding.detailsBottomsheet.moreOptionsContainer.removeAllViews()
        mBinding.bottomSheetShadowView.visibility = View.VISIBLE
        mBinding.detailsBottomsheet.moreButton.visibility = View.GONE
        mBinding.detailsBottomsheet.secondaryActionText.text = ""
        mBinding.detailsBottomsheet.primaryActionText.text = ""
        mBinding.detailsBottomsheet.tertiaryActionText.text = ""
        // The permissions are copied into a Hashtable. Reads are guarded by size() > 0; once the
        // map is non-empty, each key read below must be present as a Boolean, because casting a
        // missing entry's null to Boolean throws.
        val permissions: java.util.Dictionary<String, Any> = java.util.Hashtable(AppDelegate.getInstance().purchaseRequestPermissions)
        var itemCount = 0
        // Request type 204 gets approval actions for the current user; every other type gets
        // requester actions such as edit, delete, submit and recall.
        if (mPstr.requestType == 204) {
            if (mPstr.purchaseRequest?.status == "rejected" || mPstr.purchaseRequest?.status == "submitted") {
                val pathSize = mPstr.purchaseRequest?.approval_path?.size ?: 0
                val isCustomApproval = mPstr.approvalType == "custom"
                var shouldDisplayApprove = false
                // Direct approve rights need a non-empty permission map, the stored user id equal
                // to the request's approver_id, and either can_approve or
                // can_approve_all_purchase_request.
                if (permissions.size() > 0) {
                    val userId = mPstr.sharedPreferences.getString("user_id", "")
                    if (userId == mPstr.purchaseRequest?.approver_id &&
                        (permissions["can_approve"] as Boolean || permissions["can_approve_all_purchase_request"] as Boolean)) {
                        shouldDisplayApprove = true
                    }
                }
                var isApproveAndForward = false
                if (shouldDisplayApprove) {
                    // In custom approval, approve-and-forward is offered when the approver's
                    // submitted level is not the last one; a submitted request may also offer
                    // adding an ad hoc approver when both stored flags allow it.
                    if (isCustomApproval) {
                        if (mPstr.purchaseRequest?.status == "submitted") {
                            val adhocApproval = mPstr.sharedPreferences.getBoolean("adhoc_approval", false)
                            if (adhocApproval) {
                                val canAddAdhocApprover = mPstr.sharedPreferences.getBoolean("can_add_adhoc_approver", false)
                                if (canAddAdhocApprover) {
                                    mBinding.detailsBottomsheet.moreOptionsContainer.addView(inflateOptionItem(getString(R.string.ze_add_additional_approver), R.drawable.ic_add_approver, addApproverListener))
                                    itemCount++
                                }
                            }
                        }
                        for (index in 0 until pathSize) {
                            val status = mPstr.purchaseRequest?.approval_path?.get(index)?.status
                            if (status == "submitted") {
                                val userId = mPstr.purchaseRequest?.approval_path?.get(index)?.userId
                                // Example: in a three-level path where level 0 is submitted and
                                // belongs to the approver, index + 1 is 1, not 3, so
                                // approve-and-forward takes the primary slot; if the matching
                                // level were index 2, the last, no approve-and-forward would be
                                // set here.
                                if (userId == mPstr.purchaseRequest?.approver_id && index + 1 != pathSize) {
                                    mBinding.detailsBottomsheet.primaryActionIcon.setImageResource(R.drawable.ic_approve_and_forward)
                                    mBinding.detailsBottomsheet.primaryActionText.text = getString(R.string.approve)
                                    mBinding.detailsBottomsheet.primaryActionButton.setOnClickListener(approveAndForwardListener)
                                    itemCount++
                                    isApproveAndForward = true
                                    break
                                }
                            }
                        }
                    } else {
                        // Outside custom approval, approve-and-forward needs an approves-to id and
                        // either a total above the approver's limit or a limit that truncates to
                        // zero.
                        if (!TextUtils.isEmpty(mPstr.approvesToId)) {
                            val sum = mPstr.purchaseRequest?.total ?: 0.0
                            val limit = mPstr.approvalAmountLimit
                            // Example: a total of 500 with a limit of 300 forwards, and with a
                            // limit of 1000 it does not; a limit of 0 or 0.4 truncates to 0 and
                            // forwards at any total. A null limit compares as 0.0, so any positive
                            // total forwards.
                            if (sum > (limit ?: 0.0) || (limit != null && limit.toInt() == 0)) {
                                mBinding.detailsBottomsheet.primaryActionIcon.setImageResource(R.drawable.ic_approve_and_forward)
                                mBinding.detailsBottomsheet.primaryActionText.text = getString(R.string.approve)
                                mBinding.detailsBottomsheet.primaryActionButton.setOnClickListener(approveAndForwardListener)
                                isApproveAndForward = true
                                itemCount++
                            }
                        }
                    }
                }
                // In custom approval, these track whether the current user appears anywhere in the
                // path and whether the last level is still unsubmitted; both feed the
                // final-approval gate below.
                var userInApprovalPath = false
                var lastLevelNotSubmitted = true
                if (isCustomApproval) {
                    val paths = mPstr.purchaseRequest?.approval_path
                    paths?.forEachIndexed { index, item ->
                        if (mPstr.sharedPreferences.getString("user_id", "") == item.userId) {
                            userInApprovalPath = true
                        }
                        if (item.status == "submitted" && index == pathSize - 1) {
                            lastLevelNotSubmitted = false
                        }
                    }
                }
                // The final-approval block runs for non-custom approval, or in custom approval
                // when the user is outside the path or the last level has reached submitted.
                if ((!isCustomApproval || !userInApprovalPath || !lastLevelNotSubmitted) && permissions.size() > 0) {
                    // Users with can_approve_all_purchase_request qualify whenever this block
                    // runs. Otherwise the user must be the approver, hold can_approve and not
                    // already have approve-and-forward. So when approve-and-forward took the
                    // primary slot, final approval goes to the more list; otherwise it becomes the
                    // primary approve.
                    val canGiveFinalApproval = permissions["can_approve_all_purchase_request"] as Boolean ||
                        (mPstr.sharedPreferences.getString("user_id", "") == mPstr.purchaseRequest?.approver_id &&
                            permissions["can_approve"] as Boolean && !isApproveAndForward)
                    if (canGiveFinalApproval) {
                        if (isApproveAndForward) {
                            mBinding.detailsBottomsheet.moreOptionsContainer.addView(inflateOptionItem(getString(R.string.final_approval), R.drawable.ic_approve_hands_up, finalApprovalListener))
                        } else {
                            mBinding.detailsBottomsheet.primaryActionIcon.setImageResource(R.drawable.ic_approve_hands_up)
                            mBinding.detailsBottomsheet.primaryActionText.text = getString(R.string.approve)
                            mBinding.detailsBottomsheet.primaryActionButton.setOnClickListener(approveListener)
                        }
                        itemCount++
                    }
                }
                // Forward is offered only to a direct approver of a submitted request who has no
                // approve-and-forward, and never in custom approval.
                if (mPstr.purchaseRequest?.status == "submitted" && shouldDisplayApprove && !isApproveAndForward) {
                    if (mPstr.approvalType != "custom") {
                        mBinding.detailsBottomsheet.moreOptionsContainer.addView(inflateOptionItem(resources.getString(R.string.forward), R.drawable.ic_forward, forwardListener))
                        itemCount++
                    }
                }
            }
            // Rejected requests also get View PDF in the secondary slot, in addition to any
            // approval actions added above.
            if (mPstr.purchaseRequest?.status == "rejected") {
                mBinding.detailsBottomsheet.secondaryActionIcon.setImageResource(R.drawable.ic_view_pdf)
                mBinding.detailsBottomsheet.secondaryActionText.text = getString(R.string.view_pdf)
                mBinding.detailsBottomsheet.secondaryActionButton.setOnClickListener(viewPdfListener)
                itemCount++
            } else if (mPstr.purchaseRequest?.status != "submitted") {
                // Approved requests: edit in the primary slot for full approvers, reject in the
                // secondary slot, then mark as processed in the tertiary slot, with mark-on-hold
                // taking the first empty fixed slot or else the list.
                if (mPstr.purchaseRequest?.status == "approved") {
                    if (permissions.size() > 0 && permissions["can_approve_all_purchase_request"] as Boolean) {
                        mBinding.detailsBottomsheet.primaryActionIcon.setImageResource(R.drawable.ic_edit_rounded_pencil)
                        mBinding.detailsBottomsheet.primaryActionText.text = getString(R.string.edit)
                        mBinding.detailsBottomsheet.primaryActionButton.setOnClickListener(editListener)
                        itemCount++
                    }
                    if (permissions.size() > 0 && (permissions["can_approve"] as Boolean || permissions["can_approve_all_purchase_request"] as Boolean)) {
                        mBinding.detailsBottomsheet.secondaryActionIcon.setImageResource(R.drawable.ic_rejected_hands_down)
                        mBinding.detailsBottomsheet.secondaryActionText.text = getString(R.string.reject)
                        mBinding.detailsBottomsheet.secondaryActionButton.setOnClickListener(rejectListener)
                        itemCount++
                    }
                    if (permissions.size() > 0 && permissions["can_close_purchase_request"] as Boolean) {
                        mBinding.detailsBottomsheet.tertiaryActionIcon.setImageResource(R.drawable.ic_mark_processed)
                        mBinding.detailsBottomsheet.tertiaryActionText.text = getString(R.string.ze_mark_as_processed)
                        mBinding.detailsBottomsheet.tertiaryActionButton.setOnClickListener(markProcessedListener)
                        if (TextUtils.isEmpty(mBinding.detailsBottomsheet.primaryActionText.text.toString().trim())) {
                            mBinding.detailsBottomsheet.primaryActionIcon.setImageResource(R.drawable.ic_mark_on_hold)
                            mBinding.detailsBottomsheet.primaryActionText.text = getString(R.string.ze_mark_as_on_hold)
                            mBinding.detailsBottomsheet.primaryActionButton.setOnClickListener(onHoldListener)
                        } else if (TextUtils.isEmpty(mBinding.detailsBottomsheet.secondaryActionText.text.toString().trim())) {
                            mBinding.detailsBottomsheet.secondaryActionIcon.setImageResource(R.drawable.ic_mark_on_hold)
                            mBinding.detailsBottomsheet.secondaryActionText.text = getString(R.string.ze_mark_as_on_hold)
                            mBinding.detailsBottomsheet.secondaryActionButton.setOnClickListener(onHoldListener)
                        } else {
                            mBinding.detailsBottomsheet.moreOptionsContainer.addView(inflateOptionItem(resources.getString(R.string.ze_mark_as_on_hold), R.drawable.ic_mark_on_hold, onHoldListener))
                        }
                        // Two actions are counted here, processed and on hold, wherever on hold
                        // ended up.
                        itemCount += 2
                    }
                    // For approved requests, View PDF goes to the more list whether or not a fixed
                    // slot is free.
                    mBinding.detailsBottomsheet.moreOptionsContainer.addView(inflateOptionItem(getString(R.string.view_pdf), R.drawable.ic_view_pdf, viewPdfListener))
                    itemCount++
                    val statusSize = mPstr.statuses?.size ?: 0
                    if (statusSize > 0) {
                        for (status in mPstr.statuses.orEmpty()) {
                            if (mPstr.purchaseRequest?.status == status.parent_status) {
                                if (!TextUtils.isEmpty(mPstr.purchaseRequest?.subStatus) &&
                                    mPstr.purchaseRequest?.subStatus == status.status_code) {
                                    continue
                                }
                                mBinding.detailsBottomsheet.moreOptionsContainer.addView(inflateOptionItem(status.display_name.toString(), R.drawable.ic_change_custom_status_arrow, customStatusListener))
                                itemCount++
                            }
                        }
                    }
                } else if (mPstr.purchaseRequest?.status == "on_hold") {
                    // On-hold requests: with can_close_purchase_request, mark as processed and
                    // undo on-hold take the first two slots, and View PDF takes the third with or
                    // without that permission.
                    if (permissions.size() > 0 && permissions["can_close_purchase_request"] as Boolean) {
                        mBinding.detailsBottomsheet.primaryActionIcon.setImageResource(R.drawable.ic_mark_processed)
                        mBinding.detailsBottomsheet.primaryActionText.text = getString(R.string.ze_mark_as_processed)
                        mBinding.detailsBottomsheet.primaryActionButton.setOnClickListener(markProcessedListener)
                        mBinding.detailsBottomsheet.secondaryActionIcon.setImageResource(R.drawable.ic_undo_marked)
                        mBinding.detailsBottomsheet.secondaryActionText.text = getString(R.string.ze_undo_mark_as_on_hold)
                        mBinding.detailsBottomsheet.secondaryActionButton.setOnClickListener(undoOnHoldListener)
                        itemCount += 2
                    }
                    mBinding.detailsBottomsheet.tertiaryActionIcon.setImageResource(R.drawable.ic_view_pdf)
                    mBinding.detailsBottomsheet.tertiaryActionText.text = getString(R.string.view_pdf)
                    mBinding.detailsBottomsheet.tertiaryActionButton.setOnClickListener(viewPdfListener)
                    itemCount++
                } else if (mPstr.purchaseRequest?.status == "processed") {
                    // Processed requests offer undo-processed to users with
                    // can_close_purchase_request, and View PDF in the secondary slot to everyone.
                    if (permissions.size() > 0 && permissions["can_close_purchase_request"] as Boolean) {
                        mBinding.detailsBottomsheet.primaryActionIcon.setImageResource(R.drawable.ic_undo_mark_as_processed)
                        mBinding.detailsBottomsheet.primaryActionText.text = getString(R.string.ze_undo_mark_as_processed)
                        mBinding.detailsBottomsheet.primaryActionButton.setOnClickListener(undoProcessedListener)
                        itemCount++
                    }
                    mBinding.detailsBottomsheet.secondaryActionIcon.setImageResource(R.drawable.ic_view_pdf)
                    mBinding.detailsBottomsheet.secondaryActionText.text = getString(R.string.view_pdf)
                    mBinding.detailsBottomsheet.secondaryActionButton.setOnClickListener(viewPdfListener)
                    itemCount++
                }
            } else {
                // Submitted requests get reject in the tertiary slot and edit in the secondary
                // slot, each by permission. View PDF then takes secondary if edit did not, else
                // tertiary if reject did not, else the more list. Approve, forward and final
                // approval were already placed in the block above.
                if (permissions.size() > 0 && (permissions["can_approve"] as Boolean || permissions["can_approve_all_purchase_request"] as Boolean)) {
                    mBinding.detailsBottomsheet.tertiaryActionIcon.setImageResource(R.drawable.ic_rejected_hands_down)
                    mBinding.detailsBottomsheet.tertiaryActionText.text = getString(R.string.reject)
                    mBinding.detailsBottomsheet.tertiaryActionButton.setOnClickListener(rejectListener)
                    itemCount++
                }
                if (permissions.size() > 0 && permissions["can_approve_all_purchase_request"] as Boolean) {
                    mBinding.detailsBottomsheet.secondaryActionIcon.setImageResource(R.drawable.ic_edit_rounded_pencil)
                    mBinding.detailsBottomsheet.secondaryActionText.text = getString(R.string.edit)
                    mBinding.detailsBottomsheet.secondaryActionButton.setOnClickListener(editListener)
                    itemCount++
                }
                if (TextUtils.isEmpty(mBinding.detailsBottomsheet.secondaryActionText.text.toString().trim())) {
                    mBinding.detailsBottomsheet.secondaryActionIcon.setImageResource(R.drawable.ic_view_pdf)
                    mBinding.detailsBottomsheet.secondaryActionText.text = getString(R.string.view_pdf)
                    mBinding.detailsBottomsheet.secondaryActionButton.setOnClickListener(viewPdfListener)
                } else if (TextUtils.isEmpty(mBinding.detailsBottomsheet.tertiaryActionText.text.toString().trim())) {
                    mBinding.detailsBottomsheet.tertiaryActionIcon.setImageResource(R.drawable.ic_view_pdf)
                    mBinding.detailsBottomsheet.tertiaryActionText.text = getString(R.string.view_pdf)
                    mBinding.detailsBottomsheet.tertiaryActionButton.setOnClickListener(viewPdfListener)
                } else {
                    mBinding.detailsBottomsheet.moreOptionsContainer.addView(inflateOptionItem(getString(R.string.view_pdf), R.drawable.ic_view_pdf, viewPdfListener))
                }
                itemCount++
            }
        } else {
            // Requester side: draft, rejected and recalled requests can be edited, deleted and
            // submitted by permission, with View PDF filling the first free slot of secondary and
            // tertiary, or the list if both are taken.
            if (mPstr.purchaseRequest?.status == "draft" || mPstr.purchaseRequest?.status == "rejected" || mPstr.purchaseRequest?.status == "recalled") {
                if (permissions.size() > 0 && permissions["can_edit"] as Boolean) {
                    mBinding.detailsBottomsheet.secondaryActionIcon.setImageResource(R.drawable.ic_edit_rounded_pencil)
                    mBinding.detailsBottomsheet.secondaryActionText.text = getString(R.string.edit)
                    mBinding.detailsBottomsheet.secondaryActionButton.setOnClickListener(editListener)
                    itemCount++
                }
                if (permissions.size() > 0 && permissions["can_delete"] as Boolean) {
                    mBinding.detailsBottomsheet.tertiaryActionIcon.setImageResource(R.drawable.ic_delete_outline)
                    mBinding.detailsBottomsheet.tertiaryActionText.text = getString(R.string.zohoinvoice_android_common_delete)
                    mBinding.detailsBottomsheet.tertiaryActionButton.setOnClickListener(deleteListener)
                    itemCount++
                }
                if (TextUtils.isEmpty(mBinding.detailsBottomsheet.secondaryActionText.text.toString().trim())) {
                    mBinding.detailsBottomsheet.secondaryActionIcon.setImageResource(R.drawable.ic_view_pdf)
                    mBinding.detailsBottomsheet.secondaryActionText.text = getString(R.string.view_pdf)
                    mBinding.detailsBottomsheet.secondaryActionButton.setOnClickListener(viewPdfListener)
                } else if (TextUtils.isEmpty(mBinding.detailsBottomsheet.tertiaryActionText.text.toString().trim())) {
                    mBinding.detailsBottomsheet.tertiaryActionIcon.setImageResource(R.drawable.ic_view_pdf)
                    mBinding.detailsBottomsheet.tertiaryActionText.text = getString(R.string.view_pdf)
                    mBinding.detailsBottomsheet.tertiaryActionButton.setOnClickListener(viewPdfListener)
                } else {
                    mBinding.detailsBottomsheet.moreOptionsContainer.addView(inflateOptionItem(getString(R.string.view_pdf), R.drawable.ic_view_pdf, viewPdfListener))
                }
                itemCount++
                if (permissions.size() > 0 && permissions["can_submit"] as Boolean) {
                    // The same submit listener serves both cases; only the icon and label change,
                    // Submit for drafts and Resubmit for rejected or recalled requests.
                    mBinding.detailsBottomsheet.primaryActionIcon.setImageResource(if (mPstr.purchaseRequest?.status == "draft") R.drawable.ic_submit else R.drawable.ic_resubmit)
                    mBinding.detailsBottomsheet.primaryActionText.text = requireResources().getString(if (mPstr.purchaseRequest?.status == "draft") R.string.submit else R.string.resubmit)
                    mBinding.detailsBottomsheet.primaryActionButton.setOnClickListener(submitListener)
                    itemCount++
                }
            } else if (mPstr.purchaseRequest?.status == "submitted") {
                // A submitted request can be recalled; the recall and View PDF buttons are shown
                // without any permission check.
                mBinding.detailsBottomsheet.primaryActionIcon.setImageResource(R.drawable.ic_recall)
                mBinding.detailsBottomsheet.primaryActionText.text = getString(R.string.recall)
                mBinding.detailsBottomsheet.primaryActionButton.setOnClickListener(recallListener)
                mBinding.detailsBottomsheet.secondaryActionIcon.setImageResource(R.drawable.ic_view_pdf)
                mBinding.detailsBottomsheet.secondaryActionText.text = getString(R.string.view_pdf)
                mBinding.detailsBottomsheet.secondaryActionButton.setOnClickListener(viewPdfListener)
                // Nothing else was counted on this path, so 2 is the exact total before custom
                // buttons.
                itemCount = 2
            } else if (mPstr.purchaseRequest?.status == "processed" || mPstr.purchaseRequest?.status == "on_hold" || mPstr.purchaseRequest?.status == "approved") {
                // Processed, on-hold and approved requests offer only View PDF to the requester;
                // other statuses add nothing here.
                mBinding.detailsBottomsheet.secondaryActionIcon.setImageResource(R.drawable.ic_view_pdf)
                mBinding.detailsBottomsheet.secondaryActionText.text = getString(R.string.view_pdf)
                mBinding.detailsBottomsheet.secondaryActionButton.setOnClickListener(viewPdfListener)
                itemCount = 1
            }
        }

        // Custom buttons take whatever fixed slots are still empty, in list order, then overflow
        // into the more list. Example: if only primary is filled, the first button takes
        // secondary, the second tertiary, and a third goes to the list.
        val customButtons = mPstr.customButtons
        if ((customButtons?.size ?: 0) > 0) {
            for (customButton in customButtons.orEmpty()) {
                // Buttons of type link use the link icon and customLinkListener; every other type
                // uses attachmentsListener.
                val iconRes = if (customButton.actionType == "link") R.drawable.ic_custom_link else R.drawable.ic_custom_button
                val listener: View.OnClickListener = if (customButton.actionType == "link") customLinkListener else attachmentsListener
                if (TextUtils.isEmpty(mBinding.detailsBottomsheet.primaryActionText.text.toString().trim())) {
                    mBinding.detailsBottomsheet.primaryActionIcon.setImageResource(iconRes)
                    mBinding.detailsBottomsheet.primaryActionText.text = customButton.name
                    // The button id rides in the slot's tag, so the shared listener can tell which
                    // custom button was tapped; list rows carry the same id as their tag through
                    // inflateOptionItem.
                    mBinding.detailsBottomsheet.primaryActionButton.tag = customButton.custombuttonId
                    mBinding.detailsBottomsheet.primaryActionButton.setOnClickListener(listener)
                } else if (TextUtils.isEmpty(mBinding.detailsBottomsheet.secondaryActionText.text.toString().trim())) {
                    mBinding.detailsBottomsheet.secondaryActionIcon.setImageResource(iconRes)
                    mBinding.detailsBottomsheet.secondaryActionText.text = customButton.name
                    mBinding.detailsBottomsheet.secondaryActionButton.tag = customButton.custombuttonId
                    mBinding.detailsBottomsheet.secondaryActionButton.setOnClickListener(listener)
                } else if (TextUtils.isEmpty(mBinding.detailsBottomsheet.tertiaryActionText.text.toString().trim())) {
                    mBinding.detailsBottomsheet.tertiaryActionIcon.setImageResource(iconRes)
                    mBinding.detailsBottomsheet.tertiaryActionText.text = customButton.name
                    mBinding.detailsBottomsheet.tertiaryActionButton.tag = customButton.custombuttonId
                    mBinding.detailsBottomsheet.tertiaryActionButton.setOnClickListener(listener)
                } else {
                    mBinding.detailsBottomsheet.moreOptionsContainer.addView(inflateOptionItem(customButton.name.toString(), iconRes, listener, customButton.custombuttonId.toString()))
                }
                itemCount++
            }
        }
        // More than three actions cannot fit the fixed slots, so the more button is shown and the
        // sheet gets a BottomSheetTouchListener bound to this activity; otherwise any touch
        // listener is removed. inflateOptionItem also shows the more button whenever a row is
        // added to the list.
        if (itemCount > 3) {
            mBinding.detailsBottomsheet.moreButton.visibility = View.VISIBLE
            mBinding.detailsBottomsheet.bottomSheetLayout.setOnTouchListener(BottomSheetTouchListener(this, this))
        } else {
            mBinding.detailsBottomsheet.bottomSheetLayout.setOnTouchListener(null)
        }
        // With nothing counted, the shadow and sheet are hidden; each slot layout is then shown
        // only if its text was filled.
        mBinding.bottomSheetShadowView.visibility = if (itemCount > 0) View.VISIBLE else View.GONE
        mBinding.detailsBottomsheet.bottomSheetLayout.visibility = if (itemCount > 0) View.VISIBLE else View.GONE
        mBinding.detailsBottomsheet.secondaryActionLayout.visibility = if (!TextUtils.isEmpty(mBinding.detailsBottomsheet.secondaryActionText.text.toString())) View.VISIBLE else View.GONE
        mBinding.detailsBottomsheet.primaryActionLayout.visibility = if (!TextUtils.isEmpty(mBinding.detailsBottomsheet.primaryActionText.text.toString())) View.VISIBLE else View.GONE
        mBinding.detailsBottomsheet.tertiaryActionLayout.visibility = if (!TextUtils.isEmpty(mBinding.detailsBottomsheet.tertiaryActionText.text.toString())) View.VISIBLE else View.GONE
    }

    /**
     * Returns the more control to its closed look: three-dot icon, More label, overlay hidden, and
     * the list collapsed with animation.
     */
    fun resetMoreOptions() {
        mBinding.detailsBottomsheet.moreIcon.setImageDrawable(requireResources().getDrawable(R.drawable.ic_more_three_dot_horizontal))
        mBinding.detailsBottomsheet.moreText.text = getString(R.string.ze_more_label)
        mBinding.bottomSheetScreenOverlay.visibility = View.GONE
        ExpandCollapseAnimator.collapse(mBinding.detailsBottomsheet.moreOptionsLayout)
        mBinding.detailsBottomsheet.moreOptionsDivider.visibility = View.GONE
    }

    /** The more-options listener's name for opening the sheet's options (the icon turns to close). */
    fun showCloseIcon() = expandBottomSheet()

    /**
     * Opens the more-options list: the button switches to a close icon and label, the overlay
     * carrying closeListener appears, and the divider shows only when the more button is visible.
     */
    override fun expandBottomSheet() {
        mBinding.detailsBottomsheet.moreIcon.setImageDrawable(requireResources().getDrawable(R.drawable.ic_zf_close))
        mBinding.detailsBottomsheet.moreText.text = getString(R.string.ze_common_close)
        mBinding.bottomSheetScreenOverlay.visibility = View.VISIBLE
        mBinding.detailsBottomsheet.moreOptionsDivider.visibility = if (mBinding.detailsBottomsheet.moreButton.visibility != View.VISIBLE) View.GONE else View.VISIBLE
        ExpandCollapseAnimator.expand(mBinding.detailsBottomsheet.moreOptionsLayout)
    }

    /**
     * The home arrow finishes the screen; the item is still passed to the superclass afterwards.
     */
    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        hideKeyboard()
        if (menuItem.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(menuItem)
    }

    /**
     * Dispatches events by code: 0 reports an error, 1 and 2 start and stop the loading state, 3,
     * 5 and 10 toast a message, 4 rebinds the loaded request, 6 deletes the request's local rows
     * and closes, 8 and 9 open a downloaded file, 11 follows a custom-button link and 12 returns
     * to the main screen. Codes 0, 3, 5 and 8 to 11 need obj to be a ResponseHolder, or the cast
     * throws; other codes are ignored.
     */
    override fun sendRequest(tag: String, eventCode: Int, obj: Any?) {
        when (eventCode) {
            0 -> {
                val holder = obj as ResponseHolder
                handleError(holder.code, holder.message, tag)
            }
            1 -> {
                setLoadingState(true)
            }
            2 -> {
                setLoadingState(false)
                setProgressVisible(false)
            }
            3 -> {
                val holder = obj as ResponseHolder
                Toast.makeText(this, holder.message, Toast.LENGTH_SHORT).show()
            }
            // Removes the request's rows from both the purchase requests and the list content
            // URIs, matched by purchase_request_id, before finishing.
            6 -> {
                val resolver = contentResolver
                val purchaseRequestUri = ContractUris.PurchaseRequestsContract.contentUri
                resolver.delete(purchaseRequestUri, "purchase_request_id=?", arrayOf(mPstr.entityId))
                val purchaseRequestItemUri = ContractUris.PurchaseRequestsListContract.contentUri
                resolver.delete(purchaseRequestItemUri, "purchase_request_id=?", arrayOf(mPstr.entityId))
                finish()
            }
            // Rebuilds everything from the presenter's request: the header, then a fresh pager
            // with items, details and history tabs, then the action sheet. The request must be
            // non-null here, because the !! throws otherwise.
            4 -> {
                bindPurchaseRequestDetails()
                val fragmentManager = supportFragmentManager
                val pagerAdapter = ViewPagerAdapter(fragmentManager)
                val fragment = PurchaseRequestItemsFragment()
                val bundle = Bundle()
                bundle.putSerializable("&detailedlist=true", mPstr.purchaseRequest!!)
                fragment.arguments = bundle
                val itemsLabel = getString(R.string.ze_common_items)
                pagerAdapter.addFragment(fragment, itemsLabel)
                val fragment2 = PurchaseRequestMoreDetailsFragment()
                val bundle2 = Bundle()
                bundle2.putSerializable("&detailedlist=true", mPstr.purchaseRequest!!)
                fragment2.arguments = bundle2
                val moreDetailsLabel = getString(R.string.ze_details_label)
                pagerAdapter.addFragment(fragment2, moreDetailsLabel)
                val commentsList = mPstr.purchaseRequest?.comments
                val fragment3 = CommentsFragment()
                val bundle3 = Bundle()
                bundle3.putSerializable("commentsList", commentsList)
                fragment3.arguments = bundle3
                val historyLabel = getString(R.string.ze_common_history)
                pagerAdapter.addFragment(fragment3, historyLabel)
                // The current tab index is kept across the rebuild: a user on History (index 2)
                // stays on History after a refresh. On the first build there is no adapter yet, so
                // index 0 is used.
                var selectedItem = 0
                if (mBinding.viewpager.adapter != null) {
                    selectedItem = mBinding.viewpager.currentItem
                }
                mBinding.viewpager.adapter = pagerAdapter
                mBinding.tabLayout.setupWithViewPager(mBinding.viewpager)
                mBinding.viewpager.currentItem = selectedItem
                // Actions are rendered last, after the presenter's request and settings are in
                // place.
                renderActionButtons()
            }
            // Shows the message and closes the screen.
            5 -> {
                val holder = obj as ResponseHolder
                Toast.makeText(this, holder.message, Toast.LENGTH_SHORT).show()
                finish()
            }
            8, 9 -> {
                val holder = obj as ResponseHolder
                FileUtils.openFile(holder.uri, holder.path, this)
            }
            // If the custom button returned table data, it opens in CustomTableActivity; otherwise
            // the request is reloaded so any change the button made shows up.
            10 -> {
                val holder = obj as ResponseHolder
                Toast.makeText(this, holder.message, Toast.LENGTH_SHORT).show()
                if (holder.customButtonLink?.response?.return_message?.data != null) {
                    AnalyticsUtil.trackEvent("from_pr", "custom_button_table")
                    val returnMessage = holder.customButtonLink?.response?.return_message
                    if (returnMessage != null) {
                        val intent = Intent(this, CustomTableActivity::class.java)
                        intent.putExtra("table_data", returnMessage)
                        startActivity(intent)
                    }
                } else {
                    AnalyticsUtil.trackEvent("from_pr", "custom_button")
                    loadPurchaseRequest()
                }
            }
            11 -> {
                val holder = obj as ResponseHolder
                // The link opens only when the response asks to redirect and carries a non-empty
                // target_url; either way the outcome is tracked with canOpenLink set to true or
                // false.
                val isLinkValid = holder.customButtonLink?.response?.is_redirect == true &&
                    !TextUtils.isEmpty(holder.customButtonLink?.response?.target_url)
                val properties = HashMap<String, String>()
                properties["canOpenLink"] = isLinkValid.toString()
                AnalyticsUtil.trackEventWithProperties("from_pr", "custom_link", properties)
                if (isLinkValid) {
                    ExpenseUtil.openUrl(
                        this,
                        holder.customButtonLink?.response?.target_url.toString())
                } else {
                    Toast.makeText(this, holder.message, Toast.LENGTH_SHORT).show()
                }
            }
            // Starts the main navigation screen and closes this one.
            12 -> {
                startActivity(Intent(this, MainNavigationActivity::class.java))
                finish()
            }
        }
    }

    /**
     * While loading, the progress bar replaces the tabs, pager and action sheet; loading off
     * reverses it.
     */
    fun setLoadingState(loading: Boolean) {
        val visibility1 = if (loading) View.VISIBLE else View.GONE
        mBinding.progressbar.visibility = visibility1
        val visibility2 = if (loading) View.GONE else View.VISIBLE
        mBinding.tabLayout.visibility = visibility2
        val visibility3 = if (loading) View.GONE else View.VISIBLE
        mBinding.viewpager.visibility = visibility3
        mBinding.detailsBottomsheet.bottomSheetLayout.visibility = if (loading) View.GONE else View.VISIBLE
    }

    /** The overlay behind the bottom sheet was tapped: the sheet closes. */
    fun onActionButtonClick() = collapseBottomSheet()

    /**
     * Collapses the sheet behavior and resets the more control; it relies on mBottomSheetBehavior,
     * which onCreate sets.
     */
    override fun collapseBottomSheet() {
        mBottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        resetMoreOptions()
    }

    /** The click listeners' name for collapsing the options sheet. */
    fun hideBottomSheet() = collapseBottomSheet()

    /**
     * Back first closes an open approval view, then an open options list, and only then leaves the
     * screen; each of these steps uses up one press.
     */
    override fun onBackPressed() {
        hideKeyboard()
        val approvalContainer = mBinding.approvalView.approvalContainer
        if (approvalContainer != null && approvalContainer.visibility == View.VISIBLE) {
            approvalContainer.visibility = View.GONE
            return
        }
        if (mBinding.bottomSheetScreenOverlay.visibility == View.VISIBLE) {
            collapseBottomSheet()
            return
        }
        finish()
    }

    /**
     * Opens the user picker for forwarding; the 1038 constant and this activity as listener bring
     * the chosen user back to onItemSelected3.
     */
    fun showUserPicker() {
        val bundle = Bundle()
        bundle.putBoolean("is_auto_complete", true)
        bundle.putInt("bottomSheetConstant", 1038)
        bundle.putString("entity", "purchase_request")
        bundle.putString("title", requireResources().getString(R.string.ze_select_an_user))
        val bottomSheet = SelectionBottomSheet()
        bottomSheet.arguments = bundle
        bottomSheet.listener = this
        bottomSheet.show(supportFragmentManager, bottomSheet.tag)
    }

    /**
     * Downloads the file stored in the custom field at index. Without storage permission it
     * records pendingAction 1 and asks for it, so onRequestPermissionsResult can retry with the
     * saved fieldIndex. Offline it only shows a toast. The progress indicator is turned on before
     * the field lookup.
     */
    fun downloadCustomFieldFile(index: Int) {
        fieldIndex = index
        if (PermissionUtil.hasStoragePermission(this)) {
            if (ExpenseUtil.isNetworkAvailable(this)) {
                setProgressVisible(true)
                val customField = mPstr.purchaseRequest?.custom_fields?.get(index)
                if (customField != null) {
                    // The first argument, 9, is one of the two codes that sendRequest answers by
                    // opening a file from the holder's uri and path.
                    mPstr.requestManager.downloadAttachment(
                        9,
                        "",
                        customField.file_type.toString(),
                        customField.value.toString(),
                        customField.value_formatted.toString(),
                        "FOREGROUND_REQUEST",
                        RequestOptions.RequestPriority.IMMEDIATE,
                        HashMap(),
                        "",
                        "",
                        0
                    )
                }
            } else {
                Toast.makeText(this, resources.getString(R.string.need_internet_perform_action), Toast.LENGTH_SHORT).show()
            }
        } else {
            pendingAction = 1
            PermissionUtil.showPermissionDialog(0, this)
        }
    }

    /**
     * Builds one row for the more-options list and makes the more button visible as a side effect.
     * The row's tag is itemId when one is given, so custom-button rows carry their id; built-in
     * rows are tagged with their label.
     */
    fun inflateOptionItem(string: String, @DrawableRes id: Int, listener: View.OnClickListener, itemId: String? = null): LinearLayout {
        mBinding.detailsBottomsheet.moreButton.visibility = View.VISIBLE
        val view: LinearLayout = layoutInflater.inflate(R.layout.details_bottom_sheet_options_item_holder, null) as LinearLayout
        view.tag = itemId ?: string
        view.setOnClickListener(listener)
        (view.findViewById<RobotoLightTextView>(R.id.menu_option)).text = string
        (view.findViewById<AppCompatImageView>(R.id.menu_option_icon)).setImageResource(id)
        return view
    }
}
