package activities.expense.expensedetails

import activities.base.RootActivity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import app.listeners.ActionClickListener7
import app.listeners.ActionMenuClickListener
import app.listeners.AfterTypeClickListener
import app.listeners.ClickDispatcher4
import app.listeners.DialogActionClickListener
import app.listeners2.ActionClickListener2
import app.listeners2.ActionClickListener3
import app.listeners2.SubmitClickListener
import app.home.TripClickListener
import app.dratania.SwitchClickListener
import expenses.CustomFieldAttachmentClickListener
import listeners.MultiClickListener
import listeners.ActionClickListener2 as RejectClickListener
import app.common.ExpenseUtil
import util.ExpandCollapseAnimator
import app.ui3.AppUtils
import app.ui3.PermissionHelper
import app.picker.BottomSheetTouchListener
import app.autocomplete.CommentsFragment
import app.camera3.AttachmentActionListener
import app.expense.listeners.ExpenseDetailsPresenter
import app.binding.MainTabsBinding
import app.binding.MenuOptionItemBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zoho.expense.R
import activities.expense.record.RecordExpense
import activities.expense.record.RecordMileage
import activities.expense.record.RecordPerdyme
import android.content.DialogInterface
import app.camera3.MultipleAttachmentFragment
import database.ExpenseDatabaseHelper
import app.common.DialogHelper
import app.common.ExpenseUtil.isNetworkConnected
import api.ApiController
import app.expense.listeners.ForegroundRequestHandler
import app.ui3.FileUtils
import app.ui3.AppUtils.appendUrlEncodedJson
import activities.FragmentTransactionHelper
import activities.expense.splitexpense.SplitExpenseActivity
import zennonix.analytics.EventTracker
import android.database.Cursor
import android.view.ViewGroup
import com.zoho.zennonix.crash.ZennonixNonFatals
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.AttachmentDetails
import com.zoho.finance.model.comments.CommentDetails
import java.io.UnsupportedEncodingException
import model.ExpenseReport.ExpenseReportDetails
import model.ExpenseReport.AuditInsight
import requests.RequestOptions
import org.json.JSONException
import org.json.JSONObject
import app.util.setTextResource
import android.app.Activity
import android.content.ContentValues
import android.net.Uri
import android.view.animation.AnimationUtils
import androidx.core.view.isVisible
import app.binding.ViolationLineItemBinding
import com.google.android.material.snackbar.Snackbar
import app.common.CommentsAnimationListener
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import main.MainNavigationActivity
import model.settings.PolicyViolations
import response.ResponseHolder
import activities.WrapperFactory
import com.zoho.finance.util.ZFViewPagerAdapter as EngagementRecord
import androidx.fragment.app.Fragment
import com.zoho.finance.model.customfields.CustomField
import app.expense.listeners.ExpenseDetailsPagerFragment
import advancepayment.details.CommentHistoryFragment
import listeners.CustomFieldValue as CustomFieldValues
import model.expense.EntityCustomizationFieldsPreference
import model.expense.ExpenseLineItem
import model.reportingtags.ReportingTagDetails
import android.graphics.drawable.GradientDrawable
import compat.ContextHelper as ColorHelper
import app.ui3.ImageLoader
import app.expense.listeners.AttachmentUploadCallback
import app.lock.PasscodePrefs
import receipt.ImageRequestOptions
import listeners.ExpenseRecord as ExpenseDetails
import activities.receipt.CropImageActivity
import database.ProviderBatchWriter
import java.util.ArrayList
import app.common.ExpenseUtil as ThemeUtils
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import common.AppDelegate
import compat.ContextHelper
import app.expense.listeners.BottomSheetStateListener
import app.expense.listeners.TabSelectionListener
import app.home.ExpenseClickListener as CommentsClickListener
import listeners.AddNewClickListener
import app.listeners.AdvanceClickListener
import app.listeners.DialogClickListener4 as BlockingViolationsClickListener
import app.listeners.ClickHandler3 as CloseSheetClickListener
import app.listeners.DispatchingClickListener
import app.listeners.ExpenseClickListener
import android.content.IntentFilter
import android.os.Build
import android.view.MenuItem
import android.widget.ArrayAdapter
import android.widget.Filter
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.expense.listeners.ExpenseReportItemClickListener
import app.expense.listeners.ReceiverRegistrar
import views.textViewUtils.RobotoLightTextView
import views.textViewUtils.RobotoMediumTextView
import views.textViewUtils.RobotoRegularTextView









/**
 * The activity is also the callback target for the action bar's touch listener, the comments
 * fragment, the attachment fragment and foreground requests, so most of its override methods are
 * entered from those components rather than from its own code. Per-screen state lives on the
 * presenter rather than on the activity, which is why onSaveInstanceState copies presenter fields
 * out and initializeState copies them back.
 */
class ExpenseDetailsActivity  : RootActivity(), BottomSheetTouchListener.AttachmentActionListener, CommentsFragment.CommentsListener, AttachmentActionListener, ForegroundRequestHandler {

    /**
     * Inflated in onCreate before anything else runs. Every view lookup in this class goes through
     * it, so no method may run before onCreate has set it.
     */
    lateinit var mBinding: MainTabsBinding
    /**
     * Behaviour of the bottom action bar (the navigationSection root). hideBottomSheet and
     * dismissReportList make it hideable, while sheetTopDividerListener sets it back to
     * non-hideable and expanded.
     */
    lateinit var mBottomSheetBehavior: BottomSheetBehavior<View>
    /**
     * Behaviour of the report picker sheet. showReportList expands it, dismissReportList hides it,
     * and sheetTopDividerListener watches its state changes.
     */
    lateinit var reportBottomSheetBehavior: BottomSheetBehavior<View>
    /**
     * Behaviour of the policy violation sheet. showViolations expands it, and hideViolationSheet
     * and the back key hide it.
     */
    lateinit var mExpViolationBottomSheetBehavior: BottomSheetBehavior<View>
    /**
     * Null until showReportList builds it, so text typed into the search box before then filters
     * nothing. Each showReportList call replaces it with a new adapter over the given list.
     */
    var reportAdapter: ListArrayAdapter? = null
    /**
     * Set only by initializeState, which onCreate calls right after inflating the layout. Because
     * it is lateinit, reading it earlier throws.
     */
    lateinit var mPstr: ExpenseDetailsPresenter
    /** The same object as mPstr: the click listeners read it under this name. */
    lateinit var presenter: ExpenseDetailsPresenter
    /**
     * Attached only to the report sheet, in onCreate. It shows the top divider while that sheet is
     * fully open.
     */
    val sheetTopDividerListener = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onSlide(sheet: View, factor: Float) {

        }

        override fun onStateChanged(sheet: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                mBinding.topDivider.visibility = View.VISIBLE
            } else if (newState == BottomSheetBehavior.STATE_COLLAPSED || newState == BottomSheetBehavior.STATE_HIDDEN) {
                // Once the report sheet collapses or hides, the action bar sheet is made
                // non-hideable and expanded again. This undoes the hideable, hidden state that
                // hideBottomSheet left when showReportList opened the list.
                mBottomSheetBehavior.isHideable = false
                mBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                mBinding.topDivider.visibility = View.GONE
            }
        }
    }

    /**
     * Registered on the report search field in onCreate. Each edit re-filters the report list and
     * toggles the clear button.
     */
    val searchWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            // Filtering runs through the adapter's ReportFilter. An Android Filter computes its
            // results off the main thread and publishes them afterwards, so the list changes
            // shortly after the keystroke rather than within this call.
            reportAdapter?.let { it.filter.filter(s.toString()) }
            // Reads the field itself rather than s. resetActionMenu's setText("") also passes
            // through here, and that is what hides the clear button when the action menu is reset.
            val filledSearch = !TextUtils.isEmpty(mBinding.filterSection.searchText.text)
            mBinding.filterSection.cancelSearch.visibility = if (filledSearch) View.VISIBLE else View.GONE
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    }

    /**
     * The listener fields below are each built once per activity, with this activity and a small
     * integer passed to the constructor. onCreate attaches this one to tertiaryLabel.
     */
    val attachmentClickListener: DialogActionClickListener = DialogActionClickListener(4, this)
    /**
     * Attached to the Resolve button that populateViolationViews adds for duplicate warnings.
     */
    val deleteClickListener: ActionClickListener7 = ActionClickListener7(3, this)
    /**
     * Attached to the top divider in onCreate.
     */
    val bottomClickListener: AfterTypeClickListener = AfterTypeClickListener(2, this)
    /**
     * Shared by every overflow row that createMenuRow builds.
     */
    val rowClickListener: SubmitClickListener = SubmitClickListener(1, this)
    /**
     * Used for every Edit action placed by updateActionButtons, whichever slot it lands in.
     */
    val editClickListener: ActionClickListener3 = ActionClickListener3(1, this)
    /**
     * Used for the Remove action, which is shown for draft, recalled or rejected reports when the
     * launch intent is not marked shared.
     */
    val removeClickListener: SwitchClickListener = SwitchClickListener(2, this)
    /**
     * Used for the retry action of a receipt-only expense whose receipt status is
     * plan_limit_exceeded.
     */
    val retryClickListener: CustomFieldAttachmentClickListener = CustomFieldAttachmentClickListener(2, this)
    /**
     * Used for the Reject action in the approvals flow.
     */
    val rejectClickListener: RejectClickListener = RejectClickListener(2, this)
    /**
     * Used for the Comment action that both report flows place in the primary slot.
     */
    val commentClickListener: MultiClickListener = MultiClickListener(2, this)
    /**
     * Used both for Unmatch in the card transaction flow and for Unmerge on merged expenses.
     */
    val mileageClickListener: TripClickListener = TripClickListener(2, this)

    /**
     * The primary button of the unmatch dialog (TripClickListener 2 opens it): closes the dialog and
     * unmatches the card transaction from this expense (request 108 on the transaction, with the
     * expense's paid-through card account, as the earlier details screen sent it).
     */
    @JvmField
    val unmatchListener = View.OnClickListener {
        // The dialog is closed before the request is sent, so it does not stay open while the
        // request runs.
        errorDialog?.dismiss()
        // handleRequest undoes this, since its first step for any requestFrom is
        // setProgressVisible(false).
        setProgressVisible(true)
        // A missing expense id or paid-through account is sent as an empty string rather than
        // skipped, so the request always goes out.
        mPstr.requestManager.sendPostRequest(
            108, mPstr.expenseId ?: "", "&account_id=" + (mPstr.expenseDetails?.paidThroughAccountId ?: ""),
            "FOREGROUND_REQUEST", RequestOptions.RequestPriority.IMMEDIATE, "", HashMap(), "", 0
        )
    }
    val sheetClickListener: ClickDispatcher4 = ClickDispatcher4(3, this)
    val actionMenuListener: ActionMenuClickListener = ActionMenuClickListener(this, 3)
    /**
     * Passed to the delete confirmation dialog that showDeleteDialog builds.
     */
    val deleteListener: ActionClickListener2 = ActionClickListener2(1, this)

    /**
     * Builds one row of the expandable More menu from an icon and a label.
     */
    fun createMenuRow(iconResId: Int, label: String?): android.widget.LinearLayout {
        val menuOptionBinding = MenuOptionItemBinding.inflate(layoutInflater)
        val result = menuOptionBinding.rootView
        // Every row shares rowClickListener, so the label stored as the tag is the only thing that
        // differs between rows.
        result.tag = label
        result.setOnClickListener(rowClickListener)
        menuOptionBinding.menuOption.text = label
        menuOptionBinding.menuOptionIcon.setImageResource(iconResId)
        return result
    }

    /**
     * Decides whether updateActionButtons offers Split. Example: org_version us maps to 204, which
     * falls to the else branch, so a non_mileage expense whose multipleLineItems is false gets
     * Split. A mileage or per diem expense, or one with multiple line items, gets false at once.
     */
    fun shouldShowSplit(): Boolean {
        if (mPstr.expenseDetails?.mileageType == "non_mileage") {
            // A null line-item flag counts as multiple line items, so split stays hidden unless
            // the details positively say false.
            val multiplelineitems = mPstr.expenseDetails?.multipleLineItems ?: true
            if (!multiplelineitems) {
                val presenterPrefs = mPstr.prefs
                // The edition is read twice from the same key: once as text for
                // ExpenseUtil.isRegistered and once to pick a code. A missing or empty value gives
                // code 206, the else branch, so Split is offered.
                val orgVersionString = presenterPrefs.getString("org_version", "") as String
                // Organisation edition code for the stored version
                val orgVersionCode = when (presenterPrefs.getString("org_version", "") as String) {
                    "canada" -> 207
                    "germany" -> 212
                    "uk" -> 205
                    "us" -> 204
                    "uae" -> 208
                    "india" -> 203
                    "saudiarabia" -> 209
                    else -> 206
                }
                // Split is offered only for a non-mileage expense without multiple line items. The
                // India edition also offers it for the two GST treatments, and the UAE and Saudi
                // Arabia editions also for an out_of_scope tax treatment. The UK and Germany
                // editions depend only on registration, and every other edition offers it.
                // India and the UK read the "is_tax_registered" flag, while the other editions
                // that check registration read "tax_registered".
                return when (orgVersionCode) {
                    203 -> !ExpenseUtil.isRegistered(orgVersionString, presenterPrefs.getBoolean("is_tax_registered", false)) || mPstr.expenseDetails?.gstTreatment == "out_of_scope" || mPstr.expenseDetails?.gstTreatment == "non_gst_supply"

                    205 -> !ExpenseUtil.isRegistered(orgVersionString, presenterPrefs.getBoolean("is_tax_registered", false))
                    208, 209 -> !ExpenseUtil.isRegistered(orgVersionString, presenterPrefs.getBoolean("tax_registered", false)) || mPstr.expenseDetails?.taxTreatment == "out_of_scope"
                    212 -> !ExpenseUtil.isRegistered(orgVersionString, presenterPrefs.getBoolean("tax_registered", false))
                    else -> true
                }
            } else {
                return false
            }
        } else {
            return false
        }
    }

    fun openAttachment() {
        // Opens or previews the attachment at position pendingRequests. onAttachmentRemoved or
        // onAttachmentEdited sets that position just before the call, and sets expenseStatus to
        // pick between the two. Without storage permission, nothing is opened and the permission
        // dialog is shown instead.
        if (PermissionHelper.hasStoragePermission(this)) {
            // A null expense, a null attachment list or a null entry ends the method without any
            // message.
            val attachment = mPstr.expenseDetails?.attachments?.get(mPstr.pendingRequests)
            attachment?.let {
                // An attachment with no local file is downloaded first. The result reaches
                // showAttachment through handleRequest with requestFrom 6.
                if (it.fileLocalPath.isNullOrEmpty()) {
                    val storageStatus = AppUtils.getExternalStorageStatus()
                    // Storage status 0 is the only value that allows the download. A status of 1
                    // shows the no-SD-card message, and any other value shows the general storage
                    // error.
                    if (storageStatus == 0) {
                        setUploadProgressVisible(true)
                        // The header spinner is shown here and is hidden again by showAttachment
                        // when the file arrives.
                        mPstr.requestManager.downloadFile(
                                60,
                                mPstr.expenseDetails?.expenseId ?: "",
                                it.fileType, it.documentID, it.documentName,
                                "FOREGROUND_REQUEST", RequestOptions.RequestPriority.IMMEDIATE, HashMap(), "", "", 0)
                    } else {
                        Toast.makeText(this, getAppResources().getString(
                                if (storageStatus == 1) R.string.zohoinvoice_android_common_storage_nosd_error else R.string.zohoinvoice_android_common_storage_error),
                                Toast.LENGTH_SHORT).show()
                    }
                } else {
                    // A file already on the device is handed over directly, with its uri as the
                    // first argument and errorStatus true. In preview mode that makes
                    // showAttachment resolve the uri through FileUtils.getTemporaryFileUri.
                    showAttachment(it.uri, it.fileLocalPath, true)
                }
            }
        } else {
            PermissionHelper.showPermissionDialog(0, this)
        }
    }

    /**
     * With showMessage false, used when the edit screen reports the delete, no toast is shown.
     */
    fun onExpenseDeleted(showMessage: Boolean) {
        if (showMessage) {
            Toast.makeText(this, getAppResources().getString(R.string.expense_deleted), Toast.LENGTH_SHORT).show()
        }
        // An expense that still has an offline reference also has its stored entries removed, by
        // entity type 186 and that reference.
        if (!TextUtils.isEmpty(mPstr.expenseDetails?.offlineRefId)) {
            val offlineRefId = mPstr.expenseDetails?.offlineRefId.toString()
            mPstr.dbHelper.deleteEntityByType(186, offlineRefId)
        }
        // The launch intent itself is returned as the result, so the caller gets its own extras
        // back plus deleted. It also gets isModified when the screen was opened from a card
        // transaction.
        intent.putExtra("deleted", true)
        if (mPstr.fromPage == "card_transaction") {
            intent.putExtra("isModified", true)
        }
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Closes the screen with a fresh result intent carrying the current expense. The back key, the
     * home button, handleRequest case 10 and the clone result all end here.
     */
    fun finishWithResult() {
        val resultIntent = Intent()
        // isModified reports hasCommentChanges, which an edit result and handleRequest case 14 set
        // to true.
        resultIntent.putExtra("isModified", mPstr.hasCommentChanges)
        resultIntent.putExtra("expense_details", mPstr.expenseDetails)
        resultIntent.putExtra("amount_formatted", mPstr.expenseDetails?.amountFormatted)
        // mileage_log_id is echoed unchanged from the launch intent, and is null when it was not
        // given.
        resultIntent.putExtra("mileage_log_id", intent.getStringExtra("mileage_log_id"))
        setResult(RESULT_OK, resultIntent)
        hideKeyboard()
        finish()
    }

    /**
     * Arguments for the MultipleAttachmentFragment created in setupContent. Before calling this,
     * setupContent replaces a null attachment list with an empty one.
     */
    fun buildAttachmentArgs(): Bundle {
        val bundle = Bundle()
        bundle.putSerializable("Attachments", mPstr.expenseDetails?.attachments)
        bundle.putString("entity_id", mPstr.expenseDetails?.expenseId)
        bundle.putString("api_root", "api/v1/")
        bundle.putString("module", "expenses")
        bundle.putString("file_size", "7MB")
        return bundle
    }

    /**
     * Chooses between showing the cached expense and fetching it. A cached expense that is synced
     * (it has a server id and no offline reference) shows its header from the cache at once while
     * the presenter fetches fresh details, provided there is a network. An offline or unsynced
     * cached expense is shown in full through setupContent. With nothing cached, only the loading
     * state is shown until the fetch returns.
     */
    fun populateExpenseDetails() {
        val cachedExpenses = mPstr.getCachedExpenses()
        // Only the first cached entry is used.
        if ((cachedExpenses?.size ?: 0) > 0) {
            mPstr.expenseDetails = cachedExpenses?.get(0)
            if (TextUtils.isEmpty(mPstr.expenseDetails?.offlineRefId) &&
                    !TextUtils.isEmpty(mPstr.expenseDetails?.expenseId) &&
                    ExpenseUtil.isNetworkConnected(this)) {
                mPstr.fetchExpenseDetails()
                updateDetailsView()
            } else {
                setupContent()
            }
        } else {
            // Loading state for an empty cache: the progress layout is shown and the header
            // background, zigzag edge and action bar are hidden. updateDetailsView later restores
            // the background and the zigzag.
            mBinding.progressLayout.visibility = View.VISIBLE
            mBinding.tabContainer.background = null
            mBinding.zigzagEdge.visibility = View.GONE
            mBinding.navigationSection.rootView.visibility = View.GONE
            mPstr.fetchExpenseDetails()
        }
    }

    fun hideViolationSheet() {
        mExpViolationBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
    }

    override fun onCommentUpdated(commentId: String, comment: String) {}

    /**
     * isHideable must be true first, because a non-hideable BottomSheetBehavior does not accept
     * STATE_HIDDEN. resetActionMenu then closes the More menu as well.
     */
    fun hideBottomSheet() {
        mBottomSheetBehavior.isHideable = true
        mBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        resetActionMenu()
    }

    // The bar's touch listener opens and closes the sheet of more actions through these two.
    override fun expandBottomSheet() = showCloseIcon()

    override fun collapseBottomSheet() = resetActionMenu()

    /**
     * Returns the action bar to its closed look: search cleared, More icon and label restored,
     * divider and separator hidden, overflow rows collapsed. It is reached from hideBottomSheet
     * and from collapseBottomSheet.
     */
    fun resetActionMenu() {
        // Clearing the search text also re-runs searchWatcher, which resets the report filter and
        // hides the clear button.
        mBinding.filterSection.searchText.setText("")
        mBinding.navigationSection.menuOptionMoreIcon.setImageDrawable(
                getAppResources().getDrawable(R.drawable.ic_more_three_dot_horizontal)
        )
        setTextResource(R.string.ze_more_label, mBinding.navigationSection.menuOptionMore)
        mBinding.topDivider.visibility = View.GONE
        ExpandCollapseAnimator.collapse(mBinding.navigationSection.moreMenuOptionsView)
        mBinding.navigationSection.horizontalLine.visibility = View.GONE
    }

    /**
     * Closes the report picker. Hiding the report sheet triggers sheetTopDividerListener, which
     * makes the action bar non-hideable again and expands it. The isHideable = true set here
     * therefore lasts only until that callback runs.
     */
    fun dismissReportList() {
        hideKeyboard()
        mBottomSheetBehavior.isHideable = true
        mBinding.topDivider.visibility = View.GONE
        reportBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
    }

    companion object {
        const val DEFAULT_FLAG = 0
        /**
         * Key for the document id in the body of the attachment delete request that
         * onAttachmentDeleted sends.
         */
        private const val DOCUMENT_ID = "document_id"
    }


    fun initializeState(savedInstanceState: Bundle?) {
        // Builds the presenter and fills it from the launch intent, then overwrites the fields
        // that must survive recreation with values from savedInstanceState. That argument is the
        // nested presenter bundle written by onSaveInstanceState, not the activity's own bundle.
        // The keys read with a plain cast must be present, and that method writes all of them.
        val makeRequest = ApiController(applicationContext)
        val initObj = ExpenseDatabaseHelper(applicationContext)
        val preferences = getSharedPreferences("ServicePrefs", 0)
        val startingIntent = intent
        val intPresent = ExpenseDetailsPresenter()
        intPresent.currencyCode = ""
        intPresent.currencyName = ""
        intPresent.dbHelper = initObj
        intPresent.requestManager = makeRequest
        intPresent.prefs = preferences
        intPresent.launchIntent = startingIntent
        // From here on, the request manager and the presenter hold references to each other.
        makeRequest.presenter = intPresent
        intPresent.mOrgId = preferences.getString("org_id", "") as String
        // isOfflineExpense comes from the redirection flag extra. In this class it is read only by
        // handleRequest case 15, together with fromPage external_action.
        intPresent.isOfflineExpense = startingIntent.getBooleanExtra("isZohoOneRedirection", false)
        // Calling toString on a missing extra gives the text null rather than an empty string. For
        // example, with no entity_id extra, entityId becomes that text and is then used in
        // setupContent's database queries.
        val entityId = (startingIntent.getStringExtra("entity_id") as String?).toString()
        intPresent.entityId = entityId
        // expenseReportId holds the transaction_status extra. In the card transaction flow,
        // updateActionButtons compares it with categorized and manually_added. A missing extra
        // becomes the text null here too.
        intPresent.expenseReportId =
            (startingIntent.getStringExtra("transaction_status") as String?).toString()
        // expenseId holds the transaction_id extra and is the target of the unmatch request.
        intPresent.expenseId =
            (startingIntent.getStringExtra("transaction_id") as String?).toString()
        // A missing or empty src falls back to from_page_expense_details, which takes the last,
        // general branch of updateActionButtons.
        val fromPage = (if (!TextUtils.isEmpty(startingIntent.getStringExtra("src"))) startingIntent.getStringExtra(
            "src"
        ) else "from_page_expense_details")
        intPresent.fromPage = fromPage
        intPresent.isOfflineMode =
            startingIntent.getBooleanExtra("isOffline", false)
        // download is the default mode, because showAttachment opens the file for any value other
        // than preview.
        intPresent.expenseStatus = "download"
        // On recreation, the saved values replace those taken from the intent, isOfflineMode
        // included.
        if (savedInstanceState != null) {
            intPresent.isOfflineMode =
                savedInstanceState.get("isOffline") as Boolean
            intPresent.hasCommentChanges =
                savedInstanceState.get("isModified") as Boolean
            intPresent.isLoaded =
                savedInstanceState.get("isAttachmentFragmentVisible") as Boolean
            // These two use as? with a default, so a missing position becomes 0 and a missing mode
            // becomes download.
            intPresent.pendingRequests =
                (((savedInstanceState.get("download_attachment_position")) as? Int)
                    ?: 0) as Int
            intPresent.expenseStatus =
                ((savedInstanceState.get("action") as? String)
                    ?: "download") as String
            // syncRetryCount and syncFailureCount hold the blocking and warning violation counts.
            // updateDetailsView recomputes both whenever it runs.
            intPresent.syncRetryCount =
                savedInstanceState.get("blockingViolationCount") as Int
            intPresent.syncFailureCount =
                savedInstanceState.get("warningViolationCount") as Int
            // Audit insights survive recreation only through this bundle. In the approvals flow,
            // their count is added to the warnings.
            intPresent.auditInsights =
                savedInstanceState.get("auditInsightsArray") as? ArrayList<AuditInsight?>
            // Restores isSyncing from its own key; a missing value counts as not syncing.
            intPresent.isSyncing = (savedInstanceState.get("isSyncing") as? Boolean) ?: false
        }
        // Both names are set to the same presenter at the end, after every field is filled.
        mPstr = intPresent
        this.presenter = mPstr
    }

    /**
     * A function to load the modifiable reports, reusing the loaded list when available
     */
    fun loadReports() {
        // Reuses the cached report list unless isSyncing is set; onActivityResult sets that flag
        // from the result of request code 6. Otherwise it fetches the modifiable reports with
        // request 216, and handleRequest case 13 later shows mPstr.reportList. Offline, only a
        // toast is shown.
        if (isNetworkConnected(this)) {
            val list = mPstr.reportList
            if (null != list && !mPstr.isSyncing) {
                showReportList(list)
            } else {
                setProgressVisible(true)
                // The query is the filter parameter followed by formatneeded=true, each built by
                // appendUrlEncodedJson.
                val filter =
                    appendUrlEncodedJson("&filter_by=", "Type.Report,Status.ModifiableReports")
                val needed = appendUrlEncodedJson("&formatneeded=", "true")
                val url = filter + needed
                mPstr.requestManager.sendRequest(
                    216, "", url, "FOREGROUND_REQUEST",
                    RequestOptions.RequestPriority.IMMEDIATE, "", HashMap(), "", 0
                )
            }
        } else {
            Toast.makeText(this, resources.getString(R.string.need_internet_perform_action), Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * This function is used to pass the downloaded attachment to the multiple attachment fragment
     * to preview or open it
     *
     * @param attachmentDownloadUrl downloaded attachment url
     * @param attachmentName        downloaded attachment name
     */
    fun showAttachment(attachmentDownloadUrl: String, attachmentName: String, errorStatus: Boolean) {
        // The header spinner from openAttachment is turned off first, whatever follows.
        // errorStatus true means the first argument is a uri that must become a temporary file
        // uri, and the !! requires its content type to be non-null. openAttachment passes true for
        // a local file and handleRequest case 6 passes false for a download. Each branch does
        // nothing when the multiple_attachments fragment is absent.
        setUploadProgressVisible(false)
        val attachmentDownloadStatus = mPstr.expenseStatus
        if (attachmentDownloadStatus == "preview") {
            if (errorStatus) {
                val uri = FileUtils.getTemporaryFileUri(this, attachmentDownloadUrl)
                val fileUri = uri.first
                val mContentType = uri.second
                (supportFragmentManager.findFragmentByTag("multiple_attachments") as? MultipleAttachmentFragment)?.also {
                    it.previewAttachment(fileUri.toString(), mContentType!!)
                }
            } else {
                (supportFragmentManager.findFragmentByTag("multiple_attachments") as? MultipleAttachmentFragment)?.also {
                    it.previewAttachment(attachmentDownloadUrl.toString(), attachmentName)
                }
            }
        } else {
            (supportFragmentManager.findFragmentByTag("multiple_attachments") as? MultipleAttachmentFragment)?.also {
                it.openAttachment(attachmentDownloadUrl, attachmentName)
            }
        }
    }

    /**
     * This function is used to open expense activity with clone expense
     */
    fun cloneExpense() {
        // Initializing intent according to mileage type of expense
        val intent = when {
            // Opens the matching record form in clone mode. per_diem picks the per diem form. Any
            // other type that is not non_mileage and has a distance picks the mileage form.
            // Everything else, including a mileage expense with an empty distance, picks the
            // general form. A null mileage type fails both equals checks, so with a distance it
            // opens the mileage form.
            mPstr.expenseDetails?.mileageType.equals("per_diem") -> {
                Intent(this, RecordPerdyme::class.java)
            }
            mPstr.expenseDetails?.mileageType.equals(
                "non_mileage"
            ).not() && !TextUtils.isEmpty(mPstr.expenseDetails?.distance) -> {
                Intent(this, RecordMileage::class.java)
            }
            else -> {
                Intent(this, RecordExpense::class.java)
            }
        }
        // The clone is seeded from the server id when there is one, and from the offline reference
        // otherwise.
        val entityId =
            if (!TextUtils.isEmpty(mPstr.expenseDetails?.expenseId)) {
                mPstr.expenseDetails?.expenseId
            } else {
                mPstr.expenseDetails?.offlineRefId
            }

        intent.putExtra("entity_id", entityId)
        intent.putExtra("src", "from_page_expense_details")
        intent.putExtra("isClone", true)
        // Request code 3: when that form returns any data, onActivityResult closes this screen
        // with finishWithResult.
        startActivityForResult(intent, 3)
    }

    override fun onAttachmentsChanged() {
        // Shows the attachment overlay. showOverlay sets isLoaded, so the back key closes the
        // overlay first and a recreated screen reopens it in setupContent.
        hideKeyboard()
        showOverlay(true)
    }

    fun showDeleteDialog() {
        // The dialog is kept in errorDialog so it can be dismissed later. deleteListener handles
        // its confirm button.
        errorDialog = DialogHelper.showDeleteDialog(
            this,
            getAppResources().getString(R.string.zohoexpense_android_common_delete, getAppResources().getString(R.string.expense)),
            getAppResources().getString(R.string.zohoinvoice_android_common_delete_message),
            deleteListener
        )
        errorDialog?.show()
    }

    val actionMenuClickListener = ActionMenuClickListener(this, 3)

    // Re-sends the pending offline receipt and expense entries stored for this expense.
    fun retryFailedOfflineSyncs() {
        // Works only with a network; offline it skips the database and shows the network error
        // toast. Online, the method returns right after closing the cursor, so the toast never
        // follows a retry.
        if (ExpenseUtil.isNetworkConnected(this)) {
            val orgId = mPstr.mOrgId
            val expenseDetails = mPstr.expenseDetails
            val companyIdAndOfflineRefId = arrayOf(orgId, expenseDetails?.offlineRefId.toString())
            // Selects the stored offline rows for this organisation and this expense's offline
            // reference. A null reference goes into the arguments as the text null.
            val offlineDatabase: Cursor = ExpenseDatabaseHelper.queryWithSelection(
                mPstr.dbHelper, "companyID=? AND unique_offline_ref_id=?", companyIdAndOfflineRefId
            )
            // Rows are handled by module. RECEIPT rows re-upload a receipt with request 14,
            // EXPENSE rows re-post the expense with request 7, and a row of any other module sends
            // nothing.
            while (offlineDatabase.moveToNext()) {
                var str: String
                var analyticsTrackEventName: String
                val uniqueOfflineRefId =
                    offlineDatabase.getString(offlineDatabase.getColumnIndex("unique_offline_ref_id"))
                val actionType = offlineDatabase.getString(offlineDatabase.getColumnIndex("action"))
                val syncCount = offlineDatabase.getInt(offlineDatabase.getColumnIndex("sync_count"))
                val reportId = offlineDatabase.getString(offlineDatabase.getColumnIndex("report_id"))
                var str2 = ""
                if (offlineDatabase.getString(offlineDatabase.getColumnIndex("module")) == "RECEIPT") {
                    // Only the analytics event depends on sync_count: the limit is 5 for receipts
                    // and 3 for expenses, and the request is sent either way. Any failure while
                    // tracking is swallowed.
                    if (syncCount < 5) {
                        try {
                            val analytics = BaseAppDelegate.getInstanceOrNull()
                            if (analytics?.isDiagnosticsEnabled == true) {
                                analyticsTrackEventName = "manual_retry_receipt_sync_before_limit_reached-OFFLINE_SYNC"
                                EventTracker.trackEventWithGroup(analyticsTrackEventName, null)
                            }
                        } catch (e: Exception) {
                            e.message
                            BaseAppDelegate.getInstanceOrNull()
                        }
                    } else {
                        try {
                            val analytics2 = BaseAppDelegate.getInstanceOrNull()
                            if (analytics2?.isDiagnosticsEnabled == true) {
                                analyticsTrackEventName = "manual_retry_receipt_sync_after_limit_reached-OFFLINE_SYNC"
                                EventTracker.trackEventWithGroup(analyticsTrackEventName, null)
                            }
                        } catch (e: Exception) {
                            e.message
                            BaseAppDelegate.getInstanceOrNull()
                        }
                    }
                    val jSONObject = JSONObject(offlineDatabase.getString(offlineDatabase.getColumnIndex("json")))
                    val arrayList: ArrayList<String>
                    // A multipage receipt uploads each documents entry's receipt_path, so two
                    // documents give two paths. Otherwise the single doc_path column is uploaded.
                    if (jSONObject.optBoolean("is_multipage", false) && jSONObject.has("documents")) {
                        val jSONArray = jSONObject.getJSONArray("documents")
                        arrayList = ArrayList()
                        val length = jSONArray.length()
                        for (i in 0 until length) {
                            arrayList.add(jSONArray.getJSONObject(i).getString("receipt_path"))
                        }
                    } else {
                        arrayList = ArrayList()
                        arrayList.add(offlineDatabase.getString(offlineDatabase.getColumnIndex("doc_path")))
                    }
                    // The upload body holds the file paths under docPath, receipt as the form key
                    // for the files, and the offline reference.
                    val hashMap = HashMap<Any?, Any?>()
                    hashMap["docPath"] = arrayList
                    hashMap["keyToUploadDocument"] = "receipt"
                    hashMap["unique_offline_ref_id"] = uniqueOfflineRefId
                    var str3 = ""
                    // The description and the multipage flag go into the query string. If building
                    // them throws, the exception is passed on only when diagnostics are enabled,
                    // and the receipt is still sent with whatever was built.
                    try {
                        if (jSONObject.has("description") && !TextUtils.isEmpty(
                                jSONObject.getString("description")
                            )
                        ) {
                            str3 =
                                str3 + AppUtils.appendUrlEncodedJson("&description=", jSONObject.getString("description"))
                        }
                        if (jSONObject.optBoolean("is_multipage", false)) {
                            str3 = str3 + AppUtils.appendUrlEncodedJson("&is_multi_page=", "true")
                        }
                    } catch (e3: Exception) {
                        val instanceOrNull = BaseAppDelegate.getInstanceOrNull()
                        if (instanceOrNull?.isDiagnosticsEnabled == true) {
                            ZennonixNonFatals.a(e3, null)
                        }
                    }
                    val foregroundRequestHandler = mPstr.mView
                    if (foregroundRequestHandler != null) {
                        ForegroundRequestHandler.ForegroundRequestHelper.requestForeground(foregroundRequestHandler, null, 1, 5)
                    }
                    // Receipts are posted without an entity id; the offline reference travels as
                    // offline_expense_id instead.
                    mPstr.requestManager
                        .sendPostRequest(
                            14,
                            "", "&offline_expense_id=" + uniqueOfflineRefId + "&formatneeded=true" + str3,
                            "FOREGROUND_REQUEST",
                            RequestOptions.RequestPriority.IMMEDIATE,
                            "", hashMap as HashMap<String, Any>, "", 0)
                }
                if (offlineDatabase.getString(offlineDatabase.getColumnIndex("module")) == "EXPENSE") {
                    if (syncCount < 3) {
                        try {
                            val analytics3 = BaseAppDelegate.getInstanceOrNull()
                            if (analytics3?.isDiagnosticsEnabled == true) {
                                analyticsTrackEventName = "manual_retry_expense_sync_before_limit_reached-OFFLINE_SYNC"
                                EventTracker.trackEventWithGroup(analyticsTrackEventName, null)
                            }
                        } catch (e4: Exception) {
                            e4.message
                            BaseAppDelegate.getInstanceOrNull()
                        }
                    } else {
                        try {
                            val analytics4 = BaseAppDelegate.getInstanceOrNull()
                            if (analytics4?.isDiagnosticsEnabled == true) {
                                analyticsTrackEventName = "manual_retry_expense_sync_after_limit_reached-OFFLINE_SYNC"
                                EventTracker.trackEventWithGroup(analyticsTrackEventName, null)
                            }
                        } catch (e5: Exception) {
                            e5.message
                            BaseAppDelegate.getInstanceOrNull()
                        }
                    }
                    var expenseReq: Int
                    val hashMap2: HashMap<Any?, Any?>
                    try {
                        // For any action other than add, the server id is read from the stored
                        // json and the post targets that expense. An add leaves str2 empty and
                        // posts a new one. Example: a row whose json holds expense_id 9 and whose
                        // action is not add is posted against id 9.
                        if (actionType != "add") {
                            str2 = JSONObject(offlineDatabase.getString(offlineDatabase.getColumnIndex("json"))).getString(
                                "expense_id"
                            )
                        }
                        hashMap2 = HashMap()
                        str = "&formatneeded=true"
                        // A stored report id is sent as expense_report_id after formatneeded.
                        if (!TextUtils.isEmpty(reportId)) {
                            str = "&formatneeded=true" + AppUtils.appendUrlEncodedJson("&expense_report_id=", reportId)
                        }
                        val jSONObject2 = JSONObject(offlineDatabase.getString(offlineDatabase.getColumnIndex("json")))
                        if (jSONObject2.optBoolean("is_multipage", false)) {
                            try {
                                str = str + AppUtils.appendUrlEncodedJson("&is_multi_page=", "true")
                            } catch (e7: UnsupportedEncodingException) {
                                val instanceOrNull3 = BaseAppDelegate.getInstanceOrNull()
                                if (instanceOrNull3?.isDiagnosticsEnabled == true) {
                                    ZennonixNonFatals.a(e7, null)
                                }
                            }
                        }
                        // The multipage flag is removed from the body, because it travels as
                        // is_multi_page in the query instead.
                        jSONObject2.remove("is_multipage")
                        // parseAttachments reads the body before receipt_paths is removed. Only
                        // the size of its result is used below.
                        val jSONObjectAttachmentKeys = ExpenseUtil.parseAttachments(jSONObject2)
                        // When the json has receipt_paths, those paths move into docPath and are
                        // stripped from the json, and each documents entry loses its receipt_path.
                        // Otherwise a non-empty doc_path column becomes the single upload.
                        if (jSONObject2.has("receipt_paths")) {
                            val jSONArray2 = jSONObject2.getJSONArray("receipt_paths")
                            val arrayList2 = ArrayList<String>()
                            val length2 = jSONArray2.length()
                            for (i2 in 0 until length2) {
                                arrayList2.add(jSONArray2.getJSONObject(i2).getString("receipt_path"))
                            }
                            hashMap2["docPath"] = arrayList2
                            hashMap2["keyToUploadDocument"] = "attachment"
                            jSONObject2.remove("receipt_paths")
                            if (jSONObject2.has("documents")) {
                                val jSONArray3 = jSONObject2.getJSONArray("documents")
                                val length3 = jSONArray3.length()
                                for (i3 in 0 until length3) {
                                    val jSONObject3 = jSONArray3.getJSONObject(i3)
                                    if (jSONObject3.has("receipt_path")) {
                                        jSONObject3.remove("receipt_path")
                                    }
                                }
                                // For an add with at least one key from parseAttachments,
                                // documents is removed from the body. With no keys, or for any
                                // other action, documents stays.
                                for (i4 in 0 until jSONObjectAttachmentKeys.size) {
                                    if (actionType == "add") {
                                        jSONObject2.remove("documents")
                                    }
                                }
                            }
                        } else if (!TextUtils.isEmpty(
                                offlineDatabase.getString(
                                    offlineDatabase.getColumnIndex(
                                        "doc_path"
                                    )
                                )
                            )
                        ) {
                            val arrayList3 = ArrayList<String>()
                            arrayList3.add(offlineDatabase.getString(offlineDatabase.getColumnIndex("doc_path")))
                            hashMap2["docPath"] = arrayList3
                            hashMap2["keyToUploadDocument"] = "attachment"
                        }
                        // The cleaned json is sent as a single string field.
                        hashMap2["json"] = jSONObject2.toString()
                        hashMap2["unique_offline_ref_id"] = uniqueOfflineRefId
                        // Stored coordinates are sent only for a new expense, one with no server
                        // id. They are put in currencyCode, which handleRequest case 16 writes to
                        // a file whose path it stores in currencyName; mapFilePath below takes
                        // that field's value.
                        val string = offlineDatabase.getString(offlineDatabase.getColumnIndex("coordinate_json"))
                        if (!TextUtils.isEmpty(string) && TextUtils.isEmpty(str2)) {
                            mPstr.currencyCode = string
                            val foregroundRequestHandler = mPstr.mView
                            if (foregroundRequestHandler != null) {
                                ForegroundRequestHandler.ForegroundRequestHelper.requestForeground(
                                    foregroundRequestHandler, null, 16, 5
                                )
                            }
                            hashMap2["mapFilePath"] = mPstr.currencyName
                            hashMap2["keyToUploadMapFile"] = "gps_mileage_data"
                        }
                        val foregroundRequestHandler = mPstr.mView
                        if (foregroundRequestHandler != null) {
                            ForegroundRequestHandler.ForegroundRequestHelper.requestForeground(foregroundRequestHandler, null, 1, 5)
                        }
                        // Both branches use request 7 and differ only in the entity id, which is
                        // empty for a new expense.
                        if (TextUtils.isEmpty(str2)) {
                            expenseReq = 7
                            mPstr.requestManager
                                .sendPostRequest(expenseReq, "", str, "FOREGROUND_REQUEST", RequestOptions.RequestPriority.IMMEDIATE, "", hashMap2 as HashMap<String, Any>, "", 0)
                        } else {
                            mPstr.requestManager.sendPostRequest(
                                7, str2, str, "FOREGROUND_REQUEST", RequestOptions.RequestPriority.IMMEDIATE, "", hashMap2 as HashMap<String, Any>, "", 0)
                        }
                    } catch (e6: JSONException) {
                        // A JSON error in an expense row means that row sends no request. The
                        // exception is passed on only when diagnostics are enabled, and later rows
                        // are still processed.
                        val instanceOrNull2 = BaseAppDelegate.getInstanceOrNull()
                        if (instanceOrNull2?.isDiagnosticsEnabled == true) {
                            ZennonixNonFatals.a(e6, null)
                        }
                    }
                }
            }
            // Closed once every row has been handled.
            offlineDatabase.close()
            return
        }
        Toast.makeText(
            this,
            getAppResources().getString(R.string.zohoinvoice_android_common_networkErrorTitle),
            Toast.LENGTH_SHORT
        ).show()
    }
    /**
     * Request code 4: when the split screen returns any data, onActivityResult closes this screen
     * without setting a result.
     */
    fun openSplitExpense() {
        val intent = Intent(this, SplitExpenseActivity::class.java)
        intent.putExtra("entity_id", mPstr.expenseDetails?.expenseId)
        startActivityForResult(intent, 4)
    }
    override fun onAttachmentRemoved(
        atch: AttachmentDetails,
        pos: Int
    ) {
        // Stores the position and switches to download mode, so openAttachment opens that
        // attachment rather than previewing it.
        mPstr.pendingRequests = pos
        mPstr.expenseStatus = "download"
        openAttachment()
    }

    fun showReportList(reportList:ArrayList<ExpenseReportDetails?>?){
        // The action bar sheet is hidden while the report list is open; sheetTopDividerListener
        // brings it back when the list closes.
        hideBottomSheet()
        val reportId = mPstr.expenseDetails?.reportId
        mBinding.filterSection.searchLayout.visibility = View.VISIBLE
        mBinding.filterSection.selectionBottomSheetTitle.visibility = View.VISIBLE
        val reportListContainer = mBinding.filterSection.bottomLayout
        reportListContainer.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        mBinding.filterSection.selectionBottomSheetTitle.text =
            getAppResources().getString(R.string.expense_add_to_report)
        // A new adapter is built on each call, and its rows highlight the report the expense
        // already belongs to.
        reportAdapter =
            ListArrayAdapter(
                this,
                reportList as ArrayList<Any>,
                reportId
            )
        mBinding.filterSection.bottomSheetListView.adapter = reportAdapter
        // 3 is the value of BottomSheetBehavior.STATE_EXPANDED, so the report sheet opens fully.
        reportBottomSheetBehavior.state = 3
        mBinding.topDivider.visibility = View.VISIBLE
        mBinding.bottomDivider.visibility = View.GONE
    }

    fun showCommentsFragment() {
        // Comments come from the launch intent's commentsList extra, not from the loaded expense.
        // The !! requires a launch intent to be present.
        val comments: ArrayList<CommentDetails> =
            mPstr.launchIntent!!.getSerializableExtra("commentsList") as ArrayList<CommentDetails>

        val isPrefix: Boolean = mPstr.prefs.getBoolean("is_prefix", false)
        // The data-centre prefix defaults to eu and the base domain to empty when they are not
        // stored. Together they build the autocomplete users url given to the fragment.
        val dcPrefix = mPstr.prefs.getString("dc_prefix", "eu")
        val dcBaseDomain = mPstr.prefs.getString("dc_basedomain", "")
        val bundle = Bundle()
        bundle.putSerializable("comments", comments)
        bundle.putBoolean("canShowDeleteOption", true)
        bundle.putBoolean("tagFeature", mPstr.prefs.getBoolean("rich_comments", false))
        var url: String = ExpenseUtil.buildApiUrl(
            "autocomplete/users",
            "",
            dcBaseDomain,
            dcPrefix,
            isPrefix
        )
        bundle.putString("url", url)
        // The fragment is kept on the presenter as commentsCallback.
        mPstr.commentsCallback = CommentsFragment()
        mPstr.commentsCallback?.setArguments(bundle)

        val addTransaction = FragmentTransactionHelper.beginTransaction(supportFragmentManager, supportFragmentManager)
        val `this` = mPstr.commentsCallback!!
        addTransaction.replace(R.id.comments_view_container, `this`, "commentsFragment")
        // It replaces whatever is in comments_view_container and is recorded on the back stack
        // under the same tag.
        addTransaction.addToBackStack("commentsFragment")
        addTransaction.commit()

        // commit only schedules the transaction, so the listener and highlight colour set below
        // are in place before the fragment is attached.
        val commentsFragment = mPstr.commentsCallback
        commentsFragment?.commentsFragment = this
        commentsFragment?.highlightColor = getAppResources().getColor(R.color.colorPrimary)
    }


    /**
     * Fills the bottom action bar (left, primary and right slots plus the overflow menu) for the
     * current expense, depending on the page it was opened from and on the expense's state.
     */
    fun updateActionButtons() {
        // holder is the bottom action bar's binding.
        val holder = mBinding.navigationSection
        // Every slot label is cleared first. The placement steps below test label emptiness to
        // find a free slot, and outside the card transaction flow each slot's final visibility is
        // set from whether its label is empty.
        holder.menuOptionsHolderView.removeAllViews()
        mBinding.bottomDivider.visibility = View.VISIBLE
        holder.menuOptionLeft.text = ""
        holder.primaryMenuOption.text = ""
        holder.menuOptionRight.text = ""
        // Card transaction flow: only editable expenses get buttons. Edit goes in the primary
        // slot, and the right slot holds Delete (transaction status categorized or manually_added)
        // or Unmatch. This branch leaves viewCount and the More button untouched.
        if (mPstr.fromPage == "card_transaction") {
            if (mPstr.canEditExpense()) {
                holder.primaryOption.visibility = View.VISIBLE
                holder.primaryMenuOptionIcon.setImageResource(R.drawable.ic_edit_rounded_pencil)
                setTextResource(R.string.edit, holder.primaryMenuOption)
                holder.primaryOptionView.setOnClickListener(editClickListener)
                if (mPstr.expenseReportId == "categorized" || mPstr.expenseReportId == "manually_added") {
                    holder.rightOption.visibility = View.VISIBLE
                    holder.menuOptionRightIcon.setImageResource(R.drawable.ic_delete_outline)
                    setTextResource(R.string.zohoinvoice_android_common_delete, holder.menuOptionRight)
                    holder.rightOptionView.setOnClickListener(app.listeners.DashboardClickListener(5, this))
                } else {
                    holder.rightOption.visibility = View.VISIBLE
                    holder.menuOptionRightIcon.setImageResource(R.drawable.ic_close_warning)
                    setTextResource(R.string.ze_unmatch, holder.menuOptionRight)
                    holder.rightOptionView.setOnClickListener(mileageClickListener)
                }
            }
        } else {
            // Counts the actions placed; more than three turns on the More button at the end.
            var viewCount = 0
            // Report flows. Approvals add Reject when the screen was opened with count above 1 for
            // a submitted or approved report. The owner's flow adds Remove for a draft, recalled
            // or rejected report unless the screen was launched as shared. Edit goes left when
            // allowed, and Comment always takes the primary slot.
            if (mPstr.fromPage == "from_page_expense_report" || mPstr.fromPage == "from_page_expense_report_approvals") {
                if (mPstr.fromPage == "from_page_expense_report_approvals") {
                    if (mPstr.launchIntent!!.getIntExtra("count", 0) > 1) {
                        if (mPstr.expenseDetails?.reportStatus == "submitted" || mPstr.expenseDetails?.reportStatus == "approved") {
                            holder.rightOption.visibility = View.VISIBLE
                            holder.menuOptionRightIcon.setImageResource(R.drawable.ic_rejected_hands_down)
                            setTextResource(R.string.reject, holder.menuOptionRight)
                            holder.rightOptionView.setOnClickListener(rejectClickListener)
                            // Set rather than incremented, because Reject is the first action
                            // placed.
                            viewCount = 1
                        }
                    }
                } else if (mPstr.expenseDetails?.reportStatus == "draft" || mPstr.expenseDetails?.reportStatus == "recalled" || mPstr.expenseDetails?.reportStatus == "rejected") {
                    if (!mPstr.launchIntent!!.getBooleanExtra("shared", false)) {
                        holder.rightOption.visibility = View.VISIBLE
                        holder.menuOptionRightIcon.setImageResource(R.drawable.ic_remove_expense)
                        setTextResource(R.string.ze_android_remove, holder.menuOptionRight)
                        holder.rightOptionView.setOnClickListener(removeClickListener)
                        viewCount = 1
                    }
                }
                if (mPstr.canEditExpense()) {
                    holder.leftOption.visibility = View.VISIBLE
                    holder.menuOptionLeftIcon.setImageResource(R.drawable.ic_edit_rounded_pencil)
                    setTextResource(R.string.edit, holder.menuOptionLeft)
                    holder.leftOptionView.setOnClickListener(editClickListener)
                    viewCount++
                }
                holder.primaryOption.visibility = View.VISIBLE
                holder.primaryMenuOptionIcon.setImageResource(R.drawable.ic_comments)
                setTextResource(R.string.trips_comment, holder.primaryMenuOption)
                holder.primaryOptionView.setOnClickListener(commentClickListener)
                viewCount++
            } else if (mPstr.expenseDetails?.receiptOnly == true) {
                // The match is case-sensitive, because ignoreCase is false.
                viewCount = if (mPstr.expenseDetails?.receiptStatus.equals("plan_limit_exceeded", false)) {
                    holder.primaryOption.visibility = View.VISIBLE
                    holder.primaryMenuOptionIcon.setImageResource(R.drawable.ic_retry)
                    holder.primaryMenuOption.text = getAppResources().getString(R.string.ze_retry_autoscan_label).replace("\n", " ")
                    holder.primaryOptionView.setOnClickListener(retryClickListener)
                    1
                } else if (TextUtils.isEmpty(mPstr.expenseDetails?.syncFailedReason)) {
                    0
                } else {
                    holder.primaryOption.visibility = View.VISIBLE
                    holder.primaryMenuOptionIcon.setImageResource(R.drawable.ic_retry)
                    holder.primaryMenuOption.text = getAppResources().getString(R.string.ze_retry_autoscan_label).replace("\n", " ")
                    holder.primaryOptionView.setOnClickListener(app.listeners.DialogClickListener2(5, this))
                    1
                }
                holder.leftOption.visibility = View.VISIBLE
                holder.menuOptionLeftIcon.setImageResource(R.drawable.ic_edit_rounded_pencil)
                setTextResource(R.string.edit, holder.menuOptionLeft)
                holder.leftOptionView.setOnClickListener(editClickListener)

                holder.rightOption.visibility = View.VISIBLE
                holder.menuOptionRightIcon.setImageResource(R.drawable.ic_delete_outline)
                setTextResource(R.string.zohoinvoice_android_common_delete, holder.menuOptionRight)
                holder.rightOptionView.setOnClickListener(app.listeners.ClickListenerSeventh(3, this))

                viewCount += 2
                // A failed sync also shows its reason in a snackbar.
                if (!TextUtils.isEmpty(mPstr.expenseDetails?.syncFailedReason)) showErrorSnackbar()
            } else {
                // Synced expense not opened from the duplicate page. A merged expense with a
                // merged id gets Unmerge in the primary slot, plus Edit on the right when
                // editable. Otherwise the primary slot gets Edit when editable.
                if (!TextUtils.isEmpty(mPstr.expenseDetails?.expenseId) && mPstr.fromPage != "from_page_duplicate_expense") {
                    viewCount = if (mPstr.expenseDetails?.isMerged == true && !TextUtils.isEmpty(mPstr.expenseDetails?.mergedExpenseId)) {
                        holder.primaryOption.visibility = View.VISIBLE
                        holder.primaryMenuOptionIcon.setImageResource(R.drawable.ic_unmerge)
                        setTextResource(R.string.unmerge, holder.primaryMenuOption)
                        holder.primaryOptionView.setOnClickListener(mileageClickListener)
                        if (mPstr.canEditExpense()) {
                            holder.rightOption.visibility = View.VISIBLE
                            holder.menuOptionRightIcon.setImageResource(R.drawable.ic_edit_rounded_pencil)
                            setTextResource(R.string.edit, holder.menuOptionRight)
                            holder.rightOptionView.setOnClickListener(editClickListener)
                            2
                        } else {
                            1
                        }
                    } else if (mPstr.canEditExpense()) {
                        holder.primaryOption.visibility = View.VISIBLE
                        holder.primaryMenuOptionIcon.setImageResource(R.drawable.ic_edit_rounded_pencil)
                        setTextResource(R.string.edit, holder.primaryMenuOption)
                        holder.primaryOptionView.setOnClickListener(editClickListener)
                        1
                    } else {
                        0
                    }
                    // Synced expenses can be moved to another report, cloned and split
                    if (!TextUtils.isEmpty(mPstr.expenseDetails?.expenseId) && TextUtils.isEmpty(mPstr.expenseDetails?.offlineRefId)) {
                        // Only a server-side expense with no offline reference reaches here. For
                        // an expired, rejected, unsubmitted or unreported expense that has a
                        // report, Change report goes into the first free slot, primary then right,
                        // and into the overflow once two actions are placed.
                        when (mPstr.expenseDetails?.status.toString()) {
                            "expired", "rejected", "unsubmitted", "unreported" -> {
                                if (!TextUtils.isEmpty(mPstr.expenseDetails?.reportId)) {
                                    // show change report option
                                    if (TextUtils.isEmpty(holder.primaryMenuOption.text)) {
                                        holder.primaryOption.visibility = View.VISIBLE
                                        holder.primaryMenuOptionIcon.setImageResource(R.drawable.ic_change_report_menu)
                                        setTextResource(R.string.change_report, holder.primaryMenuOption)
                                        holder.primaryOptionView.setOnClickListener(app.listeners.ApprovalClickListener(3, this))
                                        viewCount++
                                    } else if (TextUtils.isEmpty(holder.menuOptionRight.text)) {
                                        holder.rightOption.visibility = View.VISIBLE
                                        holder.menuOptionRightIcon.setImageResource(R.drawable.ic_change_report_menu)
                                        setTextResource(R.string.change_report, holder.menuOptionRight)
                                        holder.rightOptionView.setOnClickListener(app.listeners.ApprovalClickListener(3, this))
                                        viewCount++
                                    } else if (viewCount >= 2) {
                                        holder.menuOptionsHolderView.addView(
                                                createMenuRow(R.drawable.ic_change_report_menu, getAppResources().getString(R.string.change_report)))
                                        viewCount++
                                    }
                                }
                            }
                        }
                        when {
                            // Clone follows the same slot order, and Split is placed right after
                            // it when shouldShowSplit allows. Example: an editable, unreported
                            // expense in a report gets Edit in the primary slot (1), Change report
                            // on the right (2), Clone and Split in the overflow (4), then Delete
                            // on the left below (5), so More is shown.
                            TextUtils.isEmpty(holder.primaryMenuOption.text) -> {
                                holder.primaryOption.visibility = View.VISIBLE
                                holder.primaryMenuOptionIcon.setImageResource(R.drawable.ic_clone)
                                setTextResource(R.string.zohoinvoice_android_common_clone, holder.primaryMenuOption)
                                // In the primary slot Clone calls cloneExpense directly. In the
                                // right slot it goes through a ClickHandler, and in the overflow
                                // through the shared row listener.
                                holder.primaryOptionView.setOnClickListener { cloneExpense() }
                                viewCount++

                                if (shouldShowSplit()) {
                                    holder.rightOption.visibility = View.VISIBLE
                                    holder.menuOptionRightIcon.setImageResource(R.drawable.ic_split)
                                    setTextResource(R.string.ze_common_split, holder.menuOptionRight)
                                    holder.rightOptionView.setOnClickListener { openSplitExpense() }
                                    viewCount++
                                }
                            }
                            TextUtils.isEmpty(holder.menuOptionRight.text) -> {
                                holder.rightOption.visibility = View.VISIBLE
                                holder.menuOptionRightIcon.setImageResource(R.drawable.ic_clone)
                                setTextResource(R.string.zohoinvoice_android_common_clone, holder.menuOptionRight)
                                holder.rightOptionView.setOnClickListener(advancepayment.details.ClickHandler(2, this))
                                viewCount++

                                if (shouldShowSplit()) {
                                    holder.menuOptionsHolderView.addView(
                                            createMenuRow(R.drawable.ic_split, getAppResources().getString(R.string.ze_common_split)))
                                    viewCount++
                                }
                            }
                            viewCount >= 2 -> {
                                holder.menuOptionsHolderView.addView(
                                        createMenuRow(R.drawable.ic_clone, getAppResources().getString(R.string.zohoinvoice_android_common_clone)))
                                viewCount++

                                if (shouldShowSplit()) {
                                    holder.menuOptionsHolderView.addView(
                                            createMenuRow(R.drawable.ic_split, getAppResources().getString(R.string.ze_common_split)))
                                    viewCount++
                                }
                            }
                        }
                    }
                } else if (mPstr.canEditExpense()) {
                    // Unsynced expense, or any expense opened from the duplicate page: only Edit,
                    // and only when editing is allowed.
                    holder.primaryOption.visibility = View.VISIBLE
                    holder.primaryMenuOptionIcon.setImageResource(R.drawable.ic_edit_rounded_pencil)
                    setTextResource(R.string.edit, holder.primaryMenuOption)
                    holder.primaryOptionView.setOnClickListener(editClickListener)
                    viewCount = 1
                }

                // Not on the duplicate page: an offline expense with a sync failure gets Retry on
                // the left. Its Delete goes to the overflow when three or more actions are placed,
                // or else to the right slot if that is free. Every other expense gets Delete on
                // the left.
                if (mPstr.fromPage != "from_page_duplicate_expense") {
                    if (!TextUtils.isEmpty(mPstr.expenseDetails?.offlineRefId) && !TextUtils.isEmpty(mPstr.expenseDetails?.syncFailedReason)) {
                        holder.leftOption.visibility = View.VISIBLE
                        holder.menuOptionLeftIcon.setImageResource(R.drawable.ic_retry)
                        setTextResource(R.string.zohoinvoice_android_common_retry, holder.menuOptionLeft)
                        holder.leftOptionView.setOnClickListener(app.listeners.DialogClickListener2(5, this))
                        viewCount++

                        if (viewCount >= 3) {
                            holder.menuOptionsHolderView.addView(
                                    createMenuRow(R.drawable.ic_delete_outline, getAppResources().getString(R.string.zohoinvoice_android_common_delete)))
                            viewCount++
                        } else if (TextUtils.isEmpty(holder.menuOptionRight.text)) {
                            holder.rightOption.visibility = View.VISIBLE
                            holder.menuOptionRightIcon.setImageResource(R.drawable.ic_delete_outline)
                            setTextResource(R.string.zohoinvoice_android_common_delete, holder.menuOptionRight)
                            holder.rightOptionView.setOnClickListener(app.listeners.DetailsClickListener(4, this))
                            viewCount++
                        }
                    } else {
                        holder.leftOption.visibility = View.VISIBLE
                        holder.menuOptionLeftIcon.setImageResource(R.drawable.ic_delete_outline)
                        setTextResource(R.string.zohoinvoice_android_common_delete, holder.menuOptionLeft)
                        holder.leftOptionView.setOnClickListener(app.listeners.DetailsClickListener(4, this))
                        viewCount++
                    }
                }
            }

            // With more than three actions the extra ones sit in the expandable menu
            if (viewCount > 3) {
                holder.moreOption.visibility = View.VISIBLE

                // Touches on the bar reach BottomSheetTouchListener only while More is shown;
                // otherwise the listener is removed.
                holder.rootView.setOnTouchListener(BottomSheetTouchListener(this, this))
            } else {
                holder.moreOption.visibility = View.GONE
                holder.rootView.setOnTouchListener(null)
            }
            // Final visibility follows the labels, so a slot whose label stayed empty is hidden.
            holder.leftOption.visibility = if (holder.menuOptionLeft.text.toString().isEmpty()) View.GONE else View.VISIBLE
            holder.primaryOption.visibility = if (holder.primaryMenuOption.text.toString().isEmpty()) View.GONE else View.VISIBLE
            holder.rightOption.visibility = if (holder.menuOptionRight.text.toString().isEmpty()) View.GONE else View.VISIBLE
        }
    }




    /**
     * Shows or hides the attachment overlay and records the choice in isLoaded, which
     * onSaveInstanceState saves and onBackPressed checks. Showing slides the overlay up over 200
     * ms.
     */
    fun showOverlay(load: Boolean) {
        if(load) {
            val overlayLayout = mBinding.headerSection.rootLayout
            val slideUp = AnimationUtils.loadAnimation(this,R.anim.slide_up).apply {
                duration = 200
            }
            overlayLayout.startAnimation(slideUp)
            overlayLayout.visibility = View.VISIBLE
            slideUp.setAnimationListener(CommentsAnimationListener(overlayLayout))
            mPstr.isLoaded = true
        } else {
            mBinding.headerSection.rootLayout.visibility = View.GONE
            mPstr.isLoaded = false
        }
    }

    // requestFrom tells which request finished or which follow-up action to run
    override fun handleRequest(tag: String, requestFrom: Int, result: Any?) {
        // Progress is hidden for every requestFrom before any branch runs. A value with no branch,
        // such as 9, does only that.
        setProgressVisible(false)
        // 0: a failed request. Its code, message and tag go to handleError.
        if(requestFrom == 0) {
            val response = result as ResponseHolder
            handleError(response.code, response.message, tag)
        } else if (requestFrom == 1) {
            // 1 and 2 switch between the loading layout and the content.
            setContentVisible(true)
        } else if(requestFrom == 2) {
            setContentVisible(false)
        } else if(requestFrom == 3) {
            // 3: rebuild the whole screen from the cache.
            setupContent()
        } else if(requestFrom == 4) {
            // 4: the expense was deleted; show the toast and close with deleted set.
            onExpenseDeleted(true)
        } else if(requestFrom == 5) {
            // 5: close, reporting the expense as modified.
            setResult(Activity.RESULT_OK, Intent().putExtra("isModified", true))
            hideKeyboard()
            finish()
        } else if(requestFrom == 6) {
            // 6: a finished download. It is shown, with errorStatus false, only when the response
            // has both a uri and a path.
            val response = result as ResponseHolder
            val uri = response.uri
            if(uri != null) {
                val path = response.path
                if(path != null) {
                    showAttachment(uri, path, false)
                }
            }
        } else if(requestFrom == 7) {
            // 7: a new attachment list after an upload. A null list keeps the old one, and the
            // preview and the attachment fragment are refreshed either way.
            val response = result as ResponseHolder
            val attachments = response.attachmentDetails
            setUploadProgressVisible(false)
            if(attachments != null){
                mPstr.expenseDetails?.attachments = attachments
            }
            updateAttachmentPreview()
            (supportFragmentManager.findFragmentByTag("multiple_attachments") as? MultipleAttachmentFragment)?.setAttachments(mPstr.expenseDetails?.attachments)
        } else if(requestFrom == 8) {
            // 8: an attachment was deleted, and the response's document_id picks the entry to
            // remove. Example: ids a, b and c with b deleted give position 1, leaving a and c. An
            // id not in the list removes nothing.
            val response = result as ResponseHolder
            val data = response.dataHash
            val documentId = data?.get("document_id")?.toString()
            setUploadProgressVisible(false)
            var position = -1
            var i = 0
            val l = mPstr.expenseDetails?.attachments?.size ?: 0
            while (i < l) {
                // The !! is reached only when l > 0, which requires a non-null list.
                if(mPstr.expenseDetails?.attachments!![i].documentID == documentId){
                    position = i
                    break
                }
                i++
            }
            if(position != -1){
                mPstr.expenseDetails?.attachments?.removeAt(position)
                (supportFragmentManager.findFragmentByTag("multiple_attachments") as? MultipleAttachmentFragment)?.deleteAttachment(documentId)
            }
            // The preview is refreshed after the matching attachment is removed from the list.
            updateAttachmentPreview()
        } else if (requestFrom == 10) {
            // 10: close with the current expense as the result.
            finishWithResult()
        } else if(requestFrom == 11) {
            // 11: store the failure message as sync_failed_reason on the entity of type 1 with
            // that expense_id. A missing id becomes the text null.
            val response = result as ResponseHolder
            val values = ContentValues()
            values.put("sync_failed_reason", response.message)
            val data = response.dataHash
            val expenseId = data?.get("expense_id").toString()
            mPstr.dbHelper.saveEntity(1, expenseId, values, true, true)
        } else if(requestFrom == 12) {
            // 12: open the comments fragment, but only while the comments drawer is visible.
            if(mBinding.drawerSection.rootView.isVisible){
                showCommentsFragment()
            }
        } else if(requestFrom == 13){
            showReportList(mPstr.reportList)
        } else if(requestFrom == 14){
            // 14: refetch, mark the expense as changed for the caller and show the response
            // message.
            mPstr.fetchExpenseDetails()
            val response = result as ResponseHolder
            mPstr.hasCommentChanges = true
            Toast.makeText(this, response.message, Toast.LENGTH_SHORT).show()
        } else if(requestFrom == 15) {
            // 15: only an external_action launch for an offline expense moves to the main screen
            // and closes this one.
            if((mPstr.fromPage == "external_action") && mPstr.isOfflineExpense){
                startActivity(Intent(this, MainNavigationActivity::class.java))
                finish()
            }
        } else if(requestFrom == 16) {
            // 16: writes the coordinates held in currencyCode to coordinates_<offlineRefId>.txt in
            // filesDir, replacing any earlier file, and stores its absolute path in currencyName
            // for retryFailedOfflineSyncs. Example: offlineRefId abc gives coordinates_abc.txt,
            // and a null reference gives coordinates_null.txt.
            val expenseDetails = mPstr.expenseDetails
            val fileName = "coordinates_${expenseDetails?.offlineRefId}.txt"
            val fileContent = mPstr.currencyCode
            val file = File(filesDir, fileName)

            val fOut = FileOutputStream(file)
            val myOutWriter = OutputStreamWriter(fOut)
            // append writes the text "null" when currencyCode, the stored coordinates, is null.
            myOutWriter.append(fileContent)

            myOutWriter.flush()

            myOutWriter.close()

            fOut.close()
            mPstr.currencyName = file.absolutePath ?: ""
        }
    }

    override fun onAttachmentsLoaded(pendingAttachments: ArrayList<AttachmentDetails>?) {
        // Uploads the pending attachments with request 117, using only entries that have a local
        // path; a null or empty list still sends a request with an empty docPath. A null expense
        // id becomes the text null. handleRequest cases 7 and 8 and showAttachment hide the header
        // spinner shown here.
        setUploadProgressVisible(true)
        val requestBody: MutableMap<String?, Any?> = HashMap()
        val docPathList: MutableList<String> = ArrayList()
        if (pendingAttachments != null) {
            for (attachmentDetails in pendingAttachments) {
                if (!TextUtils.isEmpty(attachmentDetails.fileLocalPath)) {
                    docPathList.add(attachmentDetails.fileLocalPath)
                }
            }
        }
        requestBody["docPath"] = docPathList
        requestBody["keyToUploadDocument"] = "attachment"
        mPstr.requestManager.sendPostRequest(117, mPstr.expenseDetails?.expenseId.toString(), "", "FOREGROUND_REQUEST", RequestOptions.RequestPriority.IMMEDIATE, "", requestBody as HashMap<String, Any>, "", 0)
    }

    override fun onCommentDeleted(commentName: String) { }

    /**
     * Swaps the header label for a spinner. The label becomes INVISIBLE rather than GONE, so it
     * keeps its space and the header does not shift.
     */
    fun setUploadProgressVisible(load: Boolean) {
        if(load){
            mBinding.headerSection.progressBar.visibility = View.VISIBLE
            mBinding.headerSection.labelView.visibility = View.INVISIBLE
        } else {
            mBinding.headerSection.progressBar.visibility = View.GONE
            mBinding.headerSection.labelView.visibility = View.VISIBLE
        }
    }

    override fun onImageSelected(requestFrom: Int, uri: Uri?, absolutePath: String?) { }

    override fun onAttachmentEdited(attachmentDetails: AttachmentDetails?, position: Int) {
        // Preview mode, unlike the download mode set by onAttachmentRemoved, makes showAttachment
        // call previewAttachment.
        mPstr.pendingRequests = position
        mPstr.expenseStatus = "preview"
        openAttachment()
    }

    /**
     * true shows only the loading layout; false shows the tabs, pager and action bar. The
     * attachment frame, list, footer and header layouts are hidden on true but not shown again on
     * false; updateAttachmentPreview and updateDetailsView decide those.
     */
    fun setContentVisible(loading: Boolean) {
        mBinding.progressLayout.visibility = if(loading) View.VISIBLE else View.GONE
        mBinding.tabLayout.visibility = if(loading) View.GONE else View.VISIBLE
        mBinding.pager.visibility = if(loading) View.GONE else View.VISIBLE
        mBinding.navigationSection.rootView.visibility = if(loading) View.GONE else View.VISIBLE
        if(loading) {
            mBinding.contentFrame.visibility = View.GONE
            mBinding.listLayout.visibility = View.GONE
            mBinding.footerSectionLayout.visibility = View.GONE
            mBinding.headerLayout.visibility = View.GONE
        }
    }

    /**
     * The coordinator stays hidden unless there is a sync failure reason. When there is one, the
     * snackbar stays until it is dismissed.
     */
    fun showErrorSnackbar() {
        val coordinatorLayout = mBinding.coordinatorLayout
        coordinatorLayout.visibility = View.GONE

        if(!TextUtils.isEmpty(mPstr.expenseDetails?.syncFailedReason)) {
            coordinatorLayout.visibility = View.VISIBLE
            Snackbar.make(coordinatorLayout, mPstr.expenseDetails?.syncFailedReason.toString(), Snackbar.LENGTH_INDEFINITE).show()
        }
    }

    /**
     * Lists blocking violations only, each prefixed with an asterisk and with its action button
     * hidden. Earlier rows are removed first, so repeated calls do not duplicate them.
     */
    fun addPolicyViolationViews() {
        mBinding.listSection.container.removeAllViews()
        val policyViolations: ArrayList<PolicyViolations> = (mPstr.expenseDetails?.policyViolations ?: arrayListOf())
        for (i in policyViolations.indices) {
            val currentViolation = policyViolations[i]
            if(currentViolation.type == "block") {
                val lineItemBinding = ViolationLineItemBinding.inflate(layoutInflater)
                lineItemBinding.descriptionTv.text = "* ${currentViolation.display_message}"
                lineItemBinding.actionTv.visibility = View.GONE
                lineItemBinding.actionTv.background?.mutate()?.setTint(ExpenseUtil.getThemeColor(this))
                mBinding.listSection.container.addView(lineItemBinding.rootLayout)
            }
        }
    }


    // Reloads the expense from the local database and rebuilds the details pager and the attachment view.
    fun setupContent() {

        // The content is shown before the reload starts.
        setContentVisible(false)
        var expId: String?
        var commentsMayBeListServerVal: ArrayList<CommentDetails>? = null
        val commentsFromServerSize = mPstr.expenseDetails?.comments?.size ?: 0
        if (commentsFromServerSize > 0) {
            // Keep the loaded comments, they are put back after the expense is reloaded.
            commentsMayBeListServerVal = mPstr.expenseDetails?.comments
        }
        // The customization preference is put back in the same way as the comments. A null one
        // leaves the reloaded value alone.
        val entityCustomizationPreference: EntityCustomizationFieldsPreference? =
            mPstr.expenseDetails?.entityCustomizationPreference
        var expensesArray = mPstr.getCachedExpenses()
        // Without a cached expense, finish() is called but the method keeps running on the
        // previous expenseDetails, because finish only schedules the close.
        if (expensesArray?.size?.let { it > 0 } == true) {
            mPstr.expenseDetails = expensesArray!![0]
        } else {
            hideKeyboard()
            this@ExpenseDetailsActivity.finish()
        }
        val orgId = mPstr.mOrgId
        val entityID = mPstr.entityId
        // Line items come from request type 149 with is_receipt_line_items 0. The id column is
        // expense_id for a synced expense and unique_offline_ref_id otherwise, and entityId fills
        // it in both cases.
        var args = arrayOf(orgId, entityID,  "0")
        var selection = "companyID=? AND expense_id=? AND is_receipt_line_items=?"
        if (TextUtils.isEmpty(mPstr.expenseDetails?.expenseId)) {
            selection = "companyID=? AND unique_offline_ref_id=? AND is_receipt_line_items=?"
        }
        mPstr.expenseDetails?.lineItems = ExpenseDatabaseHelper.queryWithDefaults(
            mPstr.dbHelper,
            149,
            selection,
            args,
            null,
            18
        ) as ArrayList<ExpenseLineItem>

        args = arrayOf(orgId, entityID)
        selection = "companyID=? AND expense_id=?"
        if (TextUtils.isEmpty(mPstr.expenseDetails?.expenseId)) {
            selection = "companyID=? AND unique_offline_ref_id=?"
        }

        // Custom field values (type 151) use the same choice of id column. Each is copied into a
        // CustomField with its label, value, formatted value and data type.
        val customFieldValues = ExpenseDatabaseHelper.queryWithDefaults(
            mPstr.dbHelper,
            151,
            selection,
            args,
            null,
            18
        ) as ArrayList<CustomFieldValues>
        val customFields = ArrayList<CustomField>()
        customFieldValues.forEach { customFieldValue ->
            customFields += CustomField().apply {
                label= customFieldValue.label
                value= customFieldValue.customFieldValue
                value_formatted= customFieldValue.valueFormatted
                data_type= customFieldValue.dataType
            }
        }
        mPstr.expenseDetails?.customFields = customFields

        // Reporting tags load only when there is exactly one line item, filtered by its item_id
        // when it has one. Example: line item L1 on a synced expense gives companyID=? AND
        // expense_id=? AND item_id=? with the org, entityId and L1.
        if (mPstr.expenseDetails?.lineItems?.size == 1) {
            val buf = StringBuilder("companyID=? AND ")
            val argList = ArrayList<String?>()
            argList.add(orgId)
            if (TextUtils.isEmpty(mPstr.expenseDetails?.expenseId)) {
                buf.append("unique_offline_ref_id=?")
            } else {
                buf.append("expense_id=?")
            }
            argList.add(entityID)
            expId = mPstr.expenseDetails?.lineItems?.get(0)?.lineItemID

            if (!TextUtils.isEmpty(expId)) {
                buf.append(" AND item_id=?")
                argList.add(expId.toString())
            }
            val selection = buf.toString()
            val stringArray = arrayOfNulls<String>(argList.size)
            val args = argList.toArray<String>(stringArray)
            mPstr.reportingTags = ExpenseDatabaseHelper.queryWithDefaults(
                mPstr.dbHelper,
                157,
                selection,
                args,
                null,
                18
            ) as ArrayList<ReportingTagDetails?>
        }


        if (commentsMayBeListServerVal?.size?.let { it > 0 } == true) {
            mPstr.expenseDetails?.comments = commentsMayBeListServerVal
        }
        if (entityCustomizationPreference != null) {
            mPstr.expenseDetails?.entityCustomizationPreference =
                entityCustomizationPreference
        }
        // The header is refreshed from the reloaded expense before the pager is rebuilt.
        updateDetailsView()

        // Init pager
        val pagerEngagementRecord = EngagementRecord(supportFragmentManager)
        // The pager has two tabs. The details tab also gets this activity as a back-reference, and
        // the history tab gets the comments.
        val bundle = Bundle()
        bundle.putSerializable("expense_details", mPstr.expenseDetails)
        bundle.putSerializable("reporting_tag_array", mPstr.reportingTags)
        bundle.putString("src", mPstr.fromPage)
        val expenseDetailsPagerFragment =
            ExpenseDetailsPagerFragment()
        expenseDetailsPagerFragment.setArguments(bundle)
        expenseDetailsPagerFragment.expenseDetailsActivity = this
        pagerEngagementRecord.addFragment(
            expenseDetailsPagerFragment,
            getString(R.string.ze_details_label)
        )
        val loadRichComments = mPstr.prefs.getBoolean("rich_comments", false)
        var comments = mPstr.expenseDetails?.comments
        if (comments?.size?.let { it > 0 } == true){
            // With rich comments on, the mentions in user_comments entries are reformatted in
            // place, so the history tab receives the formatted text.
            if (loadRichComments) {
                val it: Iterator<CommentDetails> = comments!!.iterator()
                while (it.hasNext()) {
                    val commentDetails = it.next()
                    if ("user_comments" == commentDetails.type) {
                        commentDetails.comments = commentDetails.comments?.let {
                            ExpenseUtil.formatMentions(
                                it
                            )
                        }
                    }
                }

            }

        }
        val commentsHistoryFragment: Fragment = CommentHistoryFragment()
        comments = mPstr.expenseDetails?.comments
        val commentsBundle = Bundle()
        commentsBundle.putSerializable("commentsList", comments)
        commentsHistoryFragment.setArguments(commentsBundle)
        pagerEngagementRecord.addFragment(
            commentsHistoryFragment,
            getString(R.string.ze_common_history)
        )
        // The selected tab is remembered before the adapter is replaced, so a rebuild keeps the
        // user on the same tab. The first build starts at 0.
        val pagerTabSelected =
            if (mBinding.pager.getAdapter() != null) mBinding.pager.getCurrentItem() else 0
        mBinding.pager.setAdapter(pagerEngagementRecord)
        mBinding.tabLayout.setupWithViewPager(mBinding.pager)
        mBinding.pager.setCurrentItem(pagerTabSelected)
        showErrorSnackbar()
        updateAttachmentPreview()

        val fm = supportFragmentManager
        // The attachment fragment is created once and found by its tag afterwards; later rebuilds
        // only rebind it and reset its attachments. Any exception while creating it is swallowed,
        // leaving the screen without the fragment.
        var attachmentFragment = fm.findFragmentByTag("multiple_attachments")
        if (attachmentFragment == null) {
            try {
                if (mPstr.expenseDetails != null && mPstr.expenseDetails?.attachments == null) {
                    mPstr.expenseDetails?.attachments = ArrayList()
                }
                val args = buildAttachmentArgs()
                attachmentFragment = MultipleAttachmentFragment()
                attachmentFragment.setArguments(args)
                mPstr.attachmentsCallback = attachmentFragment as MultipleAttachmentFragment?
                run {
                    val fm1 = supportFragmentManager
                    val ft = fm1.beginTransaction()
                    ft.add(
                        R.id.attachment_fragment,
                        attachmentFragment, "multiple_attachments"
                    )
                    ft.commit()
                }
                // commit is asynchronous, so these settings are applied before the fragment is
                // attached.
                attachmentFragment.setFragmentListener(this)
                attachmentFragment.setApiRequestForAttachments(false)
                attachmentFragment.setThemeColor(R.color.colorPrimary)
                attachmentFragment.setAttachImageBgColor(R.color.colorPrimary)
                attachmentFragment.setIsMarkAsPrimary(false)
                attachmentFragment.setHideAddAttachment(true)
                attachmentFragment.setContainerView(mBinding.contentFrame)
                attachmentFragment.setAttachmentFolderName("Receipts")
                attachmentFragment.setSendToPreview(true)


            } catch (e: Exception) {
            }
        } else {
            mPstr.attachmentsCallback = attachmentFragment as? MultipleAttachmentFragment
            if( mPstr.attachmentsCallback!= null){
                mPstr.attachmentsCallback!!.setFragmentListener(this)
                mPstr.attachmentsCallback!!.entityId = mPstr.expenseDetails?.expenseId ?: ""
                mPstr.attachmentsCallback!!.resetAttachments(mPstr.expenseDetails?.attachments)
            }

        }

        // Restores the overlay when isLoaded is set, for example after recreation.
        if (mPstr.isLoaded) {
            showOverlay(true)
        }

        // The action bar is rebuilt last, from the reloaded expense.
        updateActionButtons()
    }

    // Sends the request for the given comment of this expense.
    override fun onCommentRetry(commentID: String) {
        // Sends a DELETE for the comment with request 166. It is addressed by the expense's report
        // id, with the comment id appended as a path segment and sent as the id entry of the body.
        mPstr.requestManager.sendDeleteRequest(
            166,
            mPstr.expenseDetails?.reportId.toString(),
            "",
            "FOREGROUND_REQUEST",
            RequestOptions.RequestPriority.HIGH,
            "/$commentID",
            WrapperFactory.singletonMap("id", commentID),
            "",
            0
        )
    }



    fun updateDetailsView() {
        // Fills the header from expenseDetails and recounts violations. The background and zigzag
        // that the empty-cache loading state removed are put back first.
        mBinding.tabContainer.setBackgroundResource(R.drawable.ic_details_background)
        mBinding.zigzagEdge.visibility = View.VISIBLE

        // A non_mileage expense with more than one line item shows the Split label instead of its
        // category.
        if (mPstr.expenseDetails?.mileageType.equals("non_mileage", false)) {
            val lineItemCount = mPstr.expenseDetails?.lineItems?.size ?: 0
            if (lineItemCount > 1) {
                mBinding.primaryLabel.text = requireResources().getString(R.string.ze_common_split)
            } else {
                mBinding.primaryLabel.text = mPstr.expenseDetails?.category
            }
        } else {
            mBinding.primaryLabel.text = mPstr.expenseDetails?.category
        }

        // The branch label is shown when there is a branch. It is never hidden here, so otherwise
        // it keeps its previous visibility.
        if (!TextUtils.isEmpty(mPstr.expenseDetails?.branchId)) {
            mBinding.counterLabel.visibility = View.VISIBLE
            mBinding.counterLabel.text =
                requireResources().getString(R.string.ze_branch_label) + " " + mPstr.expenseDetails?.branchName
        }
        mBinding.secondaryLabel.text = mPstr.expenseDetails?.amountFormatted
        mBinding.dateLabel.text = mPstr.expenseDetails?.dateFormatted

        // Hint line: per diem and mileage expenses show a dimmed type label, and a non_mileage
        // expense shows its merchant at full opacity.
        if (mPstr.expenseDetails?.mileageType.equals("per_diem", false)) {
            mBinding.hintLabel.alpha = 0.7f
            mBinding.hintLabel.text = requireResources().getString(R.string.ze_dratania_expense_label)
        } else {
            if (mPstr.expenseDetails?.mileageType.equals("non_mileage", false)) {
                mBinding.hintLabel.alpha = 1f
                mBinding.hintLabel.text = mPstr.expenseDetails?.merchantName
            } else {
                mBinding.hintLabel.alpha = 0.7f
                mBinding.hintLabel.text = requireResources().getString(R.string.ze_mileage_expense_label)
            }
        }

        // The !! requires receiptOnly to be non-null. A receipt-only expense shows the receipt
        // status and its colours, and any other expense shows the expense status. Judging by their
        // use, colour 0 fills the badge, 1 colours its text and 2 draws its stroke.
        val statusColors: IntArray = if (mPstr.expenseDetails?.receiptOnly!!) {
            mBinding.titleText.text = mPstr.expenseDetails?.receiptStatusFormatted
            ExpenseUtil.getStatusColors(requireResources(),
                mPstr.expenseDetails?.receiptStatus)
        } else {
            mBinding.titleText.text = mPstr.expenseDetails?.statusFormatted
            ExpenseUtil.getStatusColors(requireResources(), mPstr.expenseDetails?.status)
        }
        // The badge background must be a GradientDrawable for this cast to succeed.
        val expenseStatus = mBinding.titleText.background as GradientDrawable
        mBinding.titleText.setTextColor(statusColors[1])
        expenseStatus.setStroke(2, statusColors[2])
        expenseStatus.setColor(statusColors[0])

        // Count blocking and warning policy violations
        mPstr.syncRetryCount = 0
        // Counts are rebuilt on every call. Violations of type block count as blocking
        // (syncRetryCount), every other type as a warning (syncFailureCount), and in the approvals
        // flow audit insights add to the warnings. Example: block, warn and warn plus one insight
        // give 1 blocking and 3 warnings.
        mPstr.syncFailureCount = 0
        val violationsCount: Int = (mPstr.expenseDetails?.policyViolations?.size ?: 0)
        if (violationsCount > 0) {
            mPstr.expenseDetails?.policyViolations?.forEach { violation ->
                if (violation.type == "block") {
                    mPstr.syncRetryCount++
                } else {
                    mPstr.syncFailureCount++
                }
            }
        }

        if (mPstr.fromPage == "from_page_expense_report_approvals") {
            if ((mPstr.auditInsights?.size ?: 0) > 0) {
                mPstr.auditInsights?.let {
                    mPstr.syncFailureCount = it.size + mPstr.syncFailureCount
                }
            }
        }

        // The blocking count shows in the header layout and the warning count in the footer
        // layout. A zero count hides its layout.
        if (mPstr.syncRetryCount > 0) {
            val violations: String = requireResources().getString(
                R.string.violation_placeholder,
                mPstr.syncRetryCount,
                requireResources().getString(R.string.ze_blocking_violations)
            )
            mBinding.subtitleLabel.text = violations
            mBinding.headerLayout.visibility = View.VISIBLE
        } else {
            mBinding.headerLayout.visibility = View.GONE
        }

        if (mPstr.syncFailureCount > 0) {
            val violations: String = requireResources().getString(
                R.string.violation_placeholder,
                mPstr.syncFailureCount,
                requireResources().getString(R.string.ze_warning_violations)
            )
            mBinding.headingLabel.text = violations
            mBinding.footerSectionLayout.visibility = View.VISIBLE
        } else {
            mBinding.footerSectionLayout.visibility = View.GONE
        }
    }

    fun updateAttachmentPreview() {
        // Previews only the first attachment. Image types (jpg, gif, png, jpeg or bmp, in any
        // case) load from the server when there is no local file and from the local path
        // otherwise. Other types show a file-type icon.
        if ((mPstr.expenseDetails?.attachments?.size ?: 0) > 0) {
            mBinding.contentFrame.visibility = View.VISIBLE
            // Clears the image, tint, alpha and count label left by an earlier call before
            // loading.
            mBinding.iconImage.setImageDrawable(null)
            mBinding.iconImage.colorFilter = null
            mBinding.iconImage.alpha = 1.0f
            mBinding.headingLabel.visibility = View.GONE

            mBinding.closeIcon.visibility = View.GONE

            val attachmentDetails: AttachmentDetails =
                mPstr.expenseDetails?.attachments?.get(0)!!
            val multipleAttachments: Boolean =
                (mPstr.expenseDetails?.attachments?.size ?: 0) > 1
            val fileType = attachmentDetails.fileType
            if (fileType.equals("jpg", true) || fileType.equals("gif", true) ||
                fileType.equals("png", true) || fileType.equals("jpeg", true) ||
                fileType.equals("bmp", true)
            ) {
                if (TextUtils.isEmpty(attachmentDetails.getFileLocalPath())) {
                    try {
                        // Exceptions thrown while starting the server load are swallowed.
                        ImageLoader.loadImageWithDefaults(ImageLoader.instance,
                            mBinding.iconImage,
                            0,
                            AppUtils.buildAttachmentUrl(
                                PasscodePrefs.appDelegate, mPstr.expenseDetails?.expenseId,
                                "expenses", "api/v1/", attachmentDetails.documentID, ""
                            ),
                            R.drawable.ic_empty_receipt,
                            R.drawable.ic_empty_receipt,
                            ImageRequestOptions(),
                            3,
                            false,
                            true,
                            null,
                            // Tints the receipt and shows the count of the others once it loads.
                            AttachmentUploadCallback(multipleAttachments, this),
                            0
                        )
                    } catch (ignored: Exception) {
                    }
                } else {
                    ImageLoader.loadImageWithDefaults(ImageLoader.instance,
                        mBinding.iconImage,
                        3,
                        attachmentDetails.getFileLocalPath(),
                        R.drawable.ic_empty_receipt,
                        null,
                        ImageRequestOptions(),
                        0,
                        false,
                        true,
                        null,
                        null,
                        0
                    )
                    // With more than one attachment, the label shows how many others there are and
                    // the image is darkened. Example: three attachments give +2.
                    if (multipleAttachments) {
                        mBinding.headingLabel.text =
                            "+" + (mPstr.expenseDetails?.attachments?.size?.minus(1))
                        mBinding.iconImage.setColorFilter(
                            ColorHelper.ColorResolver.getColor(PasscodePrefs.appDelegate,
                                R.color.color_black_shade_1)
                        )
                        mBinding.headingLabel.visibility = View.VISIBLE
                    }
                }
            } else {
                val iconDrawableResId = app.common.FileUtils.getReceiptFileIcon(attachmentDetails.fileType)
                val drawable = requireResources().getDrawable(iconDrawableResId)
                mBinding.iconImage.setImageDrawable(drawable)
                if (multipleAttachments) {
                    mBinding.headingLabel.text =
                        "+" + (mPstr.expenseDetails?.attachments?.size?.minus(1))
                    mBinding.iconImage.setColorFilter(
                        ColorHelper.ColorResolver.getColor(PasscodePrefs.appDelegate,
                            R.color.color_black_shade_1)
                    )
                    mBinding.headingLabel.visibility = View.VISIBLE
                }
            }
        } else {
            // With no attachments, the frame is hidden and its click handler cleared.
            mBinding.contentFrame.visibility = View.GONE
            mBinding.contentFrame.setOnClickListener(null)
        }
    }


    override fun onPositionSelected(position: Int) {

    }

    fun showViolations(shouldOpenPolicy: Boolean) {
        // Hides the action bar sheet and opens the violation sheet. Tabs appear only when both
        // counts are positive; shouldOpenPolicy then picks tab 0 with blocking rows or tab 1 with
        // warnings. Otherwise a single titled list shows the warnings when there are any, and the
        // blocking violations if not. Example: 0 blocking and 2 warnings give the warnings list.
        mBottomSheetBehavior.isHideable=true
        mBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        mBinding.topDivider.visibility=View.VISIBLE
        mExpViolationBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        // Tabs are shown only when both counts are positive
        if (mPstr.syncRetryCount > 0) {
            if (mPstr.syncFailureCount > 0) {
                mBinding.listSection.tabsLayout.visibility=View.VISIBLE
                mBinding.listSection.titleLayout.visibility=View.GONE
                mBinding.listSection.titleDivider.visibility=View.GONE

                if (shouldOpenPolicy) {
                    mBinding.listSection.violationTabs.getTabAt(0)?.select()
                    addPolicyViolationViews()
                } else {
                    mBinding.listSection.violationTabs.getTabAt(1)?.select()
                    populateViolationViews()
                }
                return
            }
        }
        mBinding.listSection.tabsLayout.visibility=View.GONE
        mBinding.listSection.titleLayout.visibility=View.VISIBLE
        mBinding.listSection.titleDivider.visibility=View.VISIBLE
        if (mPstr.syncFailureCount > 0) {
            populateViolationViews()
            mBinding.listSection.violationTitle.text=requireResources().getString(R.string.ze_warning_violations)
        } else {
            addPolicyViolationViews()
            mBinding.listSection.violationTitle.text=requireResources().getString(R.string.ze_blocking_violations)
        }
    }

    fun populateViolationViews() {
        // Lists each non-block violation, then each reason of each audit insight, after clearing
        // the old rows.
        mBinding.listSection.violationsContainer.removeAllViews()
        mPstr.expenseDetails?.policyViolations?.forEach {

            if (it.type != "block") {
                val curViolation = ViolationLineItemBinding.inflate(layoutInflater)

                val messageToDisplay = "* " + it.display_message

                curViolation.descriptionTv.text=messageToDisplay

                // A duplicate sub type gets a Resolve button wired to deleteClickListener. A null
                // sub type counts as not duplicate.
                val ignoreValue = it.sub_type.equals("duplicate")
                val actionButton = curViolation.actionTv

                if (ignoreValue) {
                    actionButton.visibility=View.VISIBLE
                    actionButton.text=requireResources().getString(R.string.ze_expense_resolve)
                    val background = actionButton.background
                    background?.mutate()?.setTint(ThemeUtils.getThemeColor(this))

                    actionButton.setOnClickListener(deleteClickListener)
                } else {
                    actionButton.visibility=View.GONE
                }

                mBinding.listSection.violationsContainer.addView(curViolation.rootLayout)
            }
        }

        mPstr.auditInsights?.forEach {
            it?.reasons?.forEach {

                val curViolation = ViolationLineItemBinding.inflate(layoutInflater)

                val messageToDisplay = "* " + it.displayMessage

                curViolation.descriptionTv.text=messageToDisplay
                val actionButton: View = curViolation.actionTv
                // Insight rows never show the action button.
                actionButton.visibility=View.GONE

                val background = actionButton.background
                background?.mutate()?.setTint(ThemeUtils.getThemeColor(this))

                mBinding.listSection.violationsContainer.addView(curViolation.rootLayout)
            }
        }
    }

    override fun onDocumentUpdated(requestCode: Int, filePath : String?) {
        // Sends the file to the crop screen under the caller's request code. onActivityResult
        // handles codes 99, 100 and 101 from that screen.
        val intent = Intent(this, CropImageActivity::class.java)
        intent.putExtra("file_path", filePath)
        startActivityForResult(intent, requestCode)
    }

    override fun onCommentAdded(comment: String, tempCommentID : String) {
        // Posts a new comment with request 165 to the expense's report id. The body keeps the
        // temporary comment id and, under form_data, the text and the expense id. A null report id
        // becomes the text null.
        val pstr = mPstr
        val hashMap = WrapperFactory.newHashMap("id", tempCommentID)
        val formData = WrapperFactory.newHashMap("comments", comment)
        formData.put("expense_id", pstr.expenseDetails?.expenseId)
        hashMap.put("form_data", formData)

        pstr.requestManager.sendPostRequest(165, ("${pstr.expenseDetails?.reportId}"), "&formatneeded=true", "FOREGROUND_REQUEST", RequestOptions.RequestPriority.HIGH, "", hashMap, "", 0)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results without data are ignored, whatever their request or result code.
        super.onActivityResult(requestCode, resultCode, data)
        data?.also {
            when (requestCode) {
                // 2: a delete reported by the opened screen closes this one without a toast, and a
                // modification reloads through populateExpenseDetails.
                2 -> {

                    if (it.getBooleanExtra("deleted", false)) {
                        onExpenseDeleted(false)
                    } else {
                        val isModified = it.getBooleanExtra("isModified", false)
                        if (isModified) {
                            populateExpenseDetails()
                        }
                    }
                }

                // 1: the edit screen. On a change, the entity switches to the expense's offline
                // reference (with offline mode on) or to its server id, and the screen is rebuilt.
                1 -> {
                    val isModified = it.getBooleanExtra("isModified", false)
                    if (isModified) {
                        mPstr.hasCommentChanges = true
                        val expenseDetails = it.getSerializableExtra("expense_details") as ExpenseDetails
                        if (TextUtils.isEmpty(expenseDetails.expenseId)) {
                            // The !! requires an expense without a server id to carry an offline
                            // reference.
                            mPstr.entityId = expenseDetails.offlineRefId!!
                            mPstr.isOfflineMode = true
                        } else {
                            mPstr.isOfflineMode = false
                            mPstr.entityId = "${expenseDetails.expenseId}"
                        }
                        setupContent()

                        // When the launch intent has the Type.All,Status.All flag set, the edited
                        // expense is also written through ProviderBatchWriter.
                        val shouldUpdateLocalDB = mPstr.launchIntent!!.getBooleanExtra("Type.All,Status.All", false)
                        if (shouldUpdateLocalDB) {
                            val list = ArrayList<ExpenseDetails>().apply {
                                add(mPstr.expenseDetails!!)
                            }

                            ProviderBatchWriter.writeExpenses(list, contentResolver, mPstr.mOrgId, false, true, false, true)
                        }
                    }
                }

                3 -> {
                    // 3: a clone was saved, so the screen closes with the current expense.
                    finishWithResult()
                }

                4 -> {
                    // 4: the split is done, so the screen closes without setting a result here.
                    finish()
                }

                5 -> {
                    // 5: a report was created. The expense is associated with it, and the report
                    // is added to the cached list so loadReports shows it. The !! requires
                    // report_id to be non-null.
                    if (it.getSerializableExtra("expenseReportDetails") != null) {
                        val expenseReportDetails = it.getSerializableExtra("expenseReportDetails") as? ExpenseReportDetails
                        val reportId = expenseReportDetails?.report_id!!
                        mPstr.associateExpensesWithReport(reportId)
                        mPstr.reportList?.add(expenseReportDetails)
                        try {
                            if (BaseAppDelegate.getInstance()?.isDiagnosticsEnabled == true) {
                                EventTracker.trackEventWithGroup("report_created_from_expense_details-WhatsNext", null)
                            }
                        } catch (exception: Exception) {
                            exception.message
                            BaseAppDelegate.getInstance()
                        }
                    }
                }

                6 -> {

                    // 6: isSyncing follows isModified, so a change makes loadReports fetch again;
                    // the details are refetched as well.
                    mPstr.isSyncing = it.getBooleanExtra("isModified", false)
                    if (it.getBooleanExtra("isModified", false)) {
                        mPstr.fetchExpenseDetails()
                    }
                }

                99, 100, 101 -> {
                    // 99 to 101: a cropped file, where code 101 sets the boolean flag passed to
                    // addSingleAttachment. An empty path shows the unable-to-get toast.
                    val filePath = it.getStringExtra("file_path")
                    if (!TextUtils.isEmpty(filePath)) {
                        mPstr.attachmentsCallback?.addSingleAttachment(FileUtils.getFileProviderUri(File(filePath!!))!!, requestCode == 101, filePath)
                    } else {
                        Toast.makeText(this, requireResources().getString(R.string.receipt_unabletoget), Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        // Each back press closes one layer, in this order: violation sheet, report sheet, comments
        // drawer, attachment overlay, and finally the screen itself through finishWithResult.
        hideKeyboard()
        if (mExpViolationBottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            hideViolationSheet()
        } else if (reportBottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            dismissReportList()
        } else if (mBinding.drawerSection.rootView.visibility == View.VISIBLE) {
            mBinding.drawerSection.rootView.setVisibility(View.GONE)
        } else if (mPstr.isLoaded) {
            showOverlay(false)
        } else {
            finishWithResult()
        }
    }



    override fun onCreate(bundle: Bundle?) {
        // The presenter is created before anything reads mPstr, and populateExpenseDetails runs
        // last, after the sheets and listeners are in place.
        super.onCreate(bundle)
        mBinding = MainTabsBinding.inflate(
            layoutInflater, null,
            false
        )
        setContentView(mBinding.root)
        setSupportActionBar(mBinding.toolbar)
        val actionName = requireResources().getString(R.string.exp_details)
        mBinding.toolbarTitle.text = actionName

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        // Recreation passes in the nested presenter bundle; a fresh start passes null.
        if (bundle != null) {
            initializeState(bundle.getBundle("presenter"))
        } else {
            initializeState(null)
        }
        mPstr.view = this

        // The theme colour tints the toolbar, tabs, progress bars, primary action and the two
        // violation links.
        val color = ExpenseUtil.getThemeColor(this)
        mBinding.constraintLayout.setBackgroundColor(color)
        val semiTransparentBlack = ContextHelper.ColorResolver.getColor(this, R.color.black_semi_transparent)
        mBinding.tabLayout.setTabTextColors(semiTransparentBlack, color)
        ExpenseUtil.tintToolbarIcons(mBinding.toolbar, color)
        ExpenseUtil.setSpinnerTint(mBinding.searchSection.spinner, color)
        mBinding.headerSection.progressBar.indeterminateTintList = ColorStateList.valueOf(color)
        mBinding.progressBar.indeterminateTintList = ColorStateList.valueOf(color)
        mBinding.tabLayout.setSelectedTabIndicatorColor(color)
        mBinding.navigationSection.primaryMenuOptionBackground.setColorFilter(color)
        mBinding.footerLabel.setTextColor(color)
        // compoundDrawablesRelative[2] is the end drawable. mutate keeps the tint off other users
        // of the same drawable.
        var drawable = mBinding.footerLabel.compoundDrawablesRelative[2]
        drawable?.mutate()?.setTint(color)
        mBinding.viewBlockingViolations.setTextColor(color)
        drawable = mBinding.viewBlockingViolations.compoundDrawablesRelative[2]
        drawable?.mutate()?.setTint(color)
        mBinding.listSection.violationTabs.setSelectedTabIndicatorColor(color)
        // One receiver per activity, registered in onStart and unregistered in onStop.
        mPstr.dbBroadcastReceiver = DbBroadcastReceiver(this)
        // Opened from a report: show a close icon in the action bar.
        if (mPstr.fromPage == "from_page_expense_report" || mPstr.fromPage == "from_page_expense_report_approvals") {
            val exitIcon = resources.getDrawable(R.drawable.ic_zf_close)
            exitIcon.setColorFilter(
                resources.getColor(R.color.black_semi_transparent),
                PorterDuff.Mode.SRC_ATOP
            )
            supportActionBar?.setHomeAsUpIndicator(exitIcon)
        }
        mBinding.tertiaryLabel.setOnClickListener(attachmentClickListener)
        mBinding.topDivider.setOnClickListener(bottomClickListener)
        mBinding.drawerSection.closeView.setOnClickListener(
            CommentsClickListener(3, this)
        )
        mBinding.headerSection.overlayView.setOnClickListener(
            AdvanceClickListener(2, this)
        )
        mBinding.navigationSection.moreOption.setOnClickListener(
            ExpenseClickListener(3, this)
        )
        mBottomSheetBehavior = BottomSheetBehavior.from(mBinding.navigationSection.rootView)
        reportBottomSheetBehavior = BottomSheetBehavior.from(mBinding.filterSection.bottomSheet)
        // Only the report sheet gets the divider callback, which also re-expands the action bar
        // sheet when the report sheet closes.
        reportBottomSheetBehavior.addBottomSheetCallback(sheetTopDividerListener)
        mBinding.filterSection.searchText.addTextChangedListener(searchWatcher)
        // The add-report button appears only when the permission map is non-empty and can_create
        // is true. Because of the plain cast, a non-empty map must contain can_create.
        if (AppDelegate.getInstance().expenseReportPermissions.size > 0
            && AppDelegate.getInstance().expenseReportPermissions["can_create"] as Boolean
        ) {
            mBinding.filterSection.addNewDataButton.visibility = View.VISIBLE
            mBinding.filterSection.addNewDataButton.setOnClickListener(
                AddNewClickListener(4, this)
            )
        }
        mExpViolationBottomSheetBehavior =
            BottomSheetBehavior.from(mBinding.listSection.rootLayout)
        mExpViolationBottomSheetBehavior.addBottomSheetCallback(BottomSheetStateListener(this))

        mBinding.viewBlockingViolations.setOnClickListener(
            BlockingViolationsClickListener(3, this)
        )
        mBinding.footerLabel.setOnClickListener(
            DispatchingClickListener(2, this)
        )

        mBinding.listSection.violationTabs.addOnTabSelectedListener(TabSelectionListener(this))
        mBinding.listSection.closeBottomSheet.setOnClickListener(
            CloseSheetClickListener(3, this)
        )
        // The expense is loaded only after every sheet behaviour and listener is set up.
        populateExpenseDetails()
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home closes the screen with its result, and the call still goes on to super.
        hideKeyboard()
        if(item.itemId == android.R.id.home){
            finishWithResult()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Presenter state goes into a nested bundle under presenter, which initializeState reads
        // back. The keys differ from the field names: isLoaded is saved as
        // isAttachmentFragmentVisible, pendingRequests as download_attachment_position,
        // expenseStatus as action, and the two violation counts as blockingViolationCount and
        // warningViolationCount.
        val bundle = Bundle()
        bundle.putBoolean("isOffline", mPstr.isOfflineMode)
        bundle.putBoolean("isModified", mPstr.hasCommentChanges)
        bundle.putBoolean("isAttachmentFragmentVisible", mPstr.isLoaded)
        bundle.putInt("download_attachment_position", mPstr.pendingRequests)
        bundle.putString("action", mPstr.expenseStatus)
        bundle.putInt("blockingViolationCount", mPstr.syncRetryCount)
        bundle.putInt("warningViolationCount", mPstr.syncFailureCount)
        bundle.putSerializable("auditInsightsArray", mPstr.auditInsights)
        // Written under its own key so it does not replace mPstr.hasCommentChanges in the saved
        // bundle.
        bundle.putBoolean("isSyncing", mPstr.isSyncing)
        outState.putBundle("presenter", bundle)
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        // Listens for the details_dbchanges_broadcast_action broadcast while the screen is
        // started. From Android O the receiver is registered through ReceiverRegistrar, and any
        // exception is swallowed.
        try {
            val intentFilter = IntentFilter()
            intentFilter.addAction("details_dbchanges_broadcast_action")
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ReceiverRegistrar.registerDbReceiver(this, mPstr.dbBroadcastReceiver, intentFilter)
            } else {
                registerReceiver(mPstr.dbBroadcastReceiver, intentFilter)
            }
        } catch (e: Exception) { }

    }

    override fun onStop() {
        super.onStop()
        // Pairs with the registration in onStart.
        unregisterReceiver(mPstr.dbBroadcastReceiver)
    }

    override fun onAttachmentDeleted(position: Int) {
        // Deletes the attachment at position with request 118, using the document id both as the
        // path suffix and as the document_id body entry. handleRequest case 8 later removes the
        // entry whose id matches.
        setUploadProgressVisible(true)
        val requestMap: HashMap<String, String?> = HashMap()
        val id = mPstr.expenseDetails?.attachments?.get(position)?.documentID
        requestMap[DOCUMENT_ID] = id
        val expenseId = mPstr.expenseDetails?.expenseId.toString()
        mPstr.requestManager.sendDeleteRequest(
            118,
            expenseId,
            "",
            "FOREGROUND_REQUEST",
            RequestOptions.RequestPriority.IMMEDIATE,
            "/" + mPstr.expenseDetails?.attachments?.get(position)?.documentID.toString(),
            requestMap as HashMap<String, Any>,
            "",
            0,
        )
    }

    override fun onAttachmentOpened(attachmentDetails: AttachmentDetails, position: Int) {
        // Replaces the entry at position with the updated details. A position out of range changes
        // nothing.
        mPstr.expenseDetails?.attachments?.let {
            if(it.size > position){
                it.removeAt(position)
                it.add(position,attachmentDetails)
            }
        }
    }

    fun showCloseIcon() {
        // Turns More into Close and opens the overflow. The separator line shows only while More
        // is visible.
        mBinding.navigationSection.menuOptionMoreIcon.setImageDrawable(requireResources().getDrawable(R.drawable.ic_zf_close))
        setTextResource(R.string.ze_common_close, mBinding.navigationSection.menuOptionMore)
        mBinding.topDivider.visibility = View.VISIBLE
        mBinding.navigationSection.horizontalLine.visibility = if(mBinding.navigationSection.moreOption.visibility == View.VISIBLE) { View.VISIBLE } else { View.GONE }
        ExpandCollapseAnimator.expand(mBinding.navigationSection.moreMenuOptionsView)
    }

    /**
     * Adapter for the report picker. items keeps the full list and filteredListItems the shown
     * one, and both start as the same list object. Count, item lookup and rows read the filtered
     * list, while every filter pass starts from items.
     */
    inner class ListArrayAdapter(activity: ExpenseDetailsActivity, arrayList: ArrayList<Any>, private val selectedReportId: String?) : ArrayAdapter<Any?>(activity, R.layout.add_to_report_list_view_holder, arrayList as List<Any?>) {
        private var filter: ReportFilter? = null
        private val items = arrayList
        @JvmField var filteredListItems = arrayList
        override fun getCount(): Int {
            return filteredListItems.size
        }

        override fun getFilter(): Filter {
            // Created on first use and reused for every search.
            if (filter == null) filter = ReportFilter()
            return filter as Filter
        }

        override fun getItem(position: Int): Any {
            return filteredListItems[position]
        }

        override fun getView(pos: Int, cv: View?, parent: ViewGroup): View {
            // Rows are recycled. A new row looks up its views and stores them in a ViewHolder kept
            // as its tag, and a reused row reads that tag back.
            val reportDetails = getItem(pos) as ExpenseReportDetails
            val viewHolder: ViewHolder
            val view: View
            if (cv == null) {
                viewHolder = ViewHolder()
                val rowView = layoutInflater.inflate(R.layout.add_to_report_list_view_holder, parent, false)
                val rowLayout = rowView as ConstraintLayout
                // Each required child is looked up in order; the first missing one aborts the row.
                val reportAmount = ViewBindings.findChildViewById<RobotoMediumTextView>(rowView, R.id.report_amount)
                    ?: throw NullPointerException("Missing required view with ID: " + rowView.resources.getResourceName(R.id.report_amount))
                val reportDuration = ViewBindings.findChildViewById<RobotoLightTextView>(rowView, R.id.report_duration)
                    ?: throw NullPointerException("Missing required view with ID: " + rowView.resources.getResourceName(R.id.report_duration))
                ViewBindings.findChildViewById<LinearLayout>(rowView, R.id.report_header)
                    ?: throw NullPointerException("Missing required view with ID: " + rowView.resources.getResourceName(R.id.report_header))
                val reportName = ViewBindings.findChildViewById<RobotoRegularTextView>(rowView, R.id.report_name)
                    ?: throw NullPointerException("Missing required view with ID: " + rowView.resources.getResourceName(R.id.report_name))
                ViewBindings.findChildViewById<LinearLayout>(rowView, R.id.report_name_view)
                    ?: throw NullPointerException("Missing required view with ID: " + rowView.resources.getResourceName(R.id.report_name_view))
                val reportNumber = ViewBindings.findChildViewById<RobotoLightTextView>(rowView, R.id.report_number)
                    ?: throw NullPointerException("Missing required view with ID: " + rowView.resources.getResourceName(R.id.report_number))
                viewHolder.report_name = reportName
                viewHolder.single_report = rowLayout
                viewHolder.report_number = reportNumber
                viewHolder.report_duration = reportDuration
                viewHolder.report_amount = reportAmount
                view = rowLayout
                view.tag = viewHolder
            } else {
                view = cv
                viewHolder = cv.tag as ViewHolder
            }
            // Both branches set the colours, because a recycled row may have been the highlighted
            // one.
            if (selectedReportId == reportDetails.report_id) {
                viewHolder.single_report.setBackgroundColor(requireResources().getColor(R.color.colorPrimaryAlphaColor))
                viewHolder.report_name.setTextColor(requireResources().getColor(R.color.colorPrimary))
            } else {
                viewHolder.single_report.setBackgroundColor(0)
                viewHolder.report_name.setTextColor(requireResources().getColor(R.color.black_semi_transparent))
            }
            viewHolder.report_name.text = reportDetails.report_name
            viewHolder.report_number.text = reportDetails.report_number
            viewHolder.report_amount.text = reportDetails.total_formatted
            // The duration reads start - end from the formatted dates.
            viewHolder.report_duration.text = "${reportDetails.start_date_formatted} - ${reportDetails.end_date_formatted}"
            return view
        }

        /** Filter Logic**/
        inner class ReportFilter : Filter() {
            /**
             * Runs off the main thread. A non-empty needle keeps the reports whose name contains
             * it, ignoring case, and drops reports with no name. An empty or null needle returns a
             * copy of all reports. Example: trip matches Paris Trip.
             */
            override fun performFiltering(filterNeedle: CharSequence?): FilterResults {
                val results = FilterResults()
                if (null != filterNeedle && filterNeedle.isNotEmpty()) {
                    //filter reports by name
                    val arrayList: ArrayList<Any> = ArrayList()
                    for (item in items) {
                        val reportName = (item as ExpenseReportDetails).report_name
                        if (reportName != null && reportName.contains(filterNeedle, true)) {
                            arrayList.add(item)
                        }
                    }
                    //set results
                    results.values = arrayList
                    results.count = arrayList.size
                } else {
                    val clonedHubs = ArrayList(items)
                    results.values = clonedHubs
                    results.count = clonedHubs.size
                }
                return results
            }

            override fun publishResults(query: CharSequence?, results: FilterResults) {
                // Replaces the shown list and redraws on the main thread.
                filteredListItems = results.values as ArrayList<Any>
                notifyDataSetChanged()
            }
        }

        /**
         * Holds child views for one row.
         */
        inner class ViewHolder {
            /**
             * Filled once for each inflated row in getView.
             */
            lateinit var report_name: RobotoRegularTextView
            lateinit var single_report: ConstraintLayout
            lateinit var report_number: RobotoLightTextView
            lateinit var report_duration: RobotoLightTextView
            lateinit var report_amount: RobotoMediumTextView
        }

        init {
            // Each new adapter also sets the list's item click listener and hands it this adapter.
            mBinding.filterSection.bottomSheetListView.onItemClickListener = ExpenseReportItemClickListener(this@ExpenseDetailsActivity, this)
        }
    }
}
