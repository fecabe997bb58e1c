package activities.report

import app.ui.ClickHandler as ReportActionListener
import app.listeners2.AppleEmailAlert
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.MultiAutoCompleteTextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.common.CommentsAnimationListener
import api.ApiController
import app.picker.BottomSheetTouchListener
import app.listeners.ScreenActionClickListener as DeleteConfirmListener
import app.expense.listeners2.ActionClickListener as DeleteListener
import app.listeners.DialogActionClickListener as SelectClickListener
import app.ui.ClickActionHandler as ItemSelectedCallback
import app.listeners.ButtonClickListener as ReceiptClickCallback
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zoho.expense.R
import com.zoho.expense.database.ZExpenseRoomDatabase
import common.AppDelegate
import dagger.hilt.android.AndroidEntryPoint
import database.ExpenseDatabaseHelper
import app.binding.MainScreenBinding
import app.picker.SelectionBottomSheet
import events.CancelListener
import listeners.ExpenseRecord
import handlers.RejectClickHandler
import listeners.ApprovalListener as HistoryClickHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listeners.ApprovalListener
import listeners.ApproveConfirmListener
import app.listeners.SwitchClickListener2 as ArchiveConfirmListener
import listeners.ArchiveListener
import app.listeners.ClickHandler4 as ConfirmDialogListener
import listeners.CustomStatusListener
import app.listeners.ActivityClickListener2 as DownloadClickListener
import app.report.listeners.ReportDetailsItemClickListener as DropdownItemClickListener
import app.listeners.ActionClickListener8 as FileChooserListener
import app.listeners.ReportClickListener as GalleryListener
import menus.LinkClickListener
import model.ExpenseReport.ExpenseReportDetails
import model.settings.template.Template
import model.settings.users.User
import app.network2.NetworkCallback
import app.travel.settings.ClickHandler as HeaderClickListener
import reportdetails.ReportResourceProvider
import results.AttachmentResultCallback
import app.report.listeners.ReportRepository
import app.di2.StringViewModel
import listeners.ExpenseRecord as ExpenseDetails
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Handler
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import attachments.AttachmentCountClickListener
import app.picker.ReportFabClickListener
import androidx.viewbinding.ViewBindings as ViewFinder
import app.dratania.ActionClickListener
import app.dratania.DispatchClickListener
import app.dratania.MenuActionListener
import app.dratania.SheetItemClickListener
import app.dratania.ToolbarActionListener
import compat.ContextHelper.ColorResolver
import com.getbase.floatingactionbutton.FloatingActionButton
import com.getbase.floatingactionbutton.FloatingActionsMenu
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import app.common.ExpenseUtil
import app.binding.ApprovalFlowBinding
import app.binding.AttachmentBinding
import app.binding.LoadingSpinnerBinding
import app.binding.MenuOptionsBinding
import databinding.ApproverNotesBinding
import app.binding.SelectionBottomSheetBinding
import app.forms.ClickActionListener
import app.forms.ScreenActionHandler
import listeners.MultiClickListener
import app.ui.ViewClickListener
import app.report.listeners.FloatingMenuListener
import app.report.listeners.ReportDetailsTabSelectedListener
import service.ZExpenseService
import util.DetachableResultReceiver
import views.textViewUtils.RobotoLightTextView
import views.textViewUtils.RobotoMediumTextView
import views.textViewUtils.RobotoRegularTextView
import views.textViewUtils.RobotoSlabRegularTextView
import java.util.ArrayList
import activities.receipt.ReceiptPhotoUploadActivity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.InsetDrawable
import android.net.Uri
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.zoho.zennonix.crash.ZennonixNonFatals
import com.zoho.finance.autocomplete.model.UserAutoCompleteObj
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.AttachmentDetails
import app.itinerary.ui2.ChoiceClickListener
import main.MainNavigationActivity
import app.binding.EngagementStatsDaoImpl as DialogForwardReportBinding
import app.common.ExpenseUtil as ZohoInvoiceGlobal
import app.report.listeners.BindingTextWatcher
import app.report.listeners.DialogDismissClickListener
import app.report.listeners.ExpenseReportListFragment
import app.report.listeners.ReportPagerSetup
import util.ExpandCollapseAnimator
import com.zoho.finance.util.ZFViewPagerAdapter
import app.report.listeners.ForwardReportClickListener
import app.report.listeners.SnackbarClickListener
import response.ResponseHolder
import app.camera3.MultipleAttachmentFragment
import app.ui3.AppUtils
import app.ui3.FileUtils
import app.ui3.PermissionHelper
import app.listeners.ClickHandler3 as RecallClickListener
import androidx.core.content.ContextCompat
import callbacks.RejectClickListener
import app.listeners2.SubmitClickListener
import com.android.volley.Request
import kotlinx.coroutines.withContext
import app.report.listeners.ReportRequestClickListener as CustomStatusClickListener
import model.meta.CustomButton
import app.network2.RequestSender
import params.ParamUtil
import tooltip.TooltipHelper
import app.common.DialogHelper
import java.util.HashMap
import kotlin.Pair
import activities.RecordReimbursement
import activities.receipt.CropImageActivity
import zennonix.analytics.EventTracker
import android.widget.EditText
import app.camera3.AttachmentActionListener
import com.zoho.expense.activities.common.submissionScreen.CommonSubmissionActivity
import java.io.File
import listeners.AdvanceCancelListener
import app.listeners.ExpenseClickListener
import app.listeners.DialogClickListener
import org.json.JSONException
import org.json.JSONObject
import app.report.listeners.AutoCompleteItemClickListener
import app.report.listeners.ReasonBoxAltShowListener
import app.report.listeners.ReportDetailsDialogClickListener
import app.report.listeners.TemplateItemClickListener
import app.ui3.ZennonixTracker
import android.view.MenuItem
import com.zoho.expense.common.CustomTableActivity
import database.ContractUris
import androidx.core.content.PermissionChecker
import requests.RequestOptions
import model.common.CustomStatus
import util.TextViewHelper
import android.content.DialogInterface
import android.view.ViewGroup
import android.widget.ArrayAdapter
import extensions.hide
import extensions.show
import app.report.listeners.ItemsDialogShowListener
import javax.inject.Inject
import app.report.listeners.ReportDetailsItemClickListener
import navigation.NavigationHelper



/**
 * Activity entry point for dependency injection that also acts as its own callback for several
 * collaborators. NetworkCallback delivers request outcomes to onResult and onError; the
 * BottomSheetTouchListener and attachment interfaces route sheet gestures and attachment events
 * back here; SelectionBottomSheet reports picked users through onItemSelected3;
 * DetachableResultReceiver delivers service results to onTaskResult. Passing this to those
 * collaborators ties their lifetime to this activity instance.
 */
@AndroidEntryPoint
class ReportDetails : Hilt_ReportDetails(),
    NetworkCallback,
    BottomSheetTouchListener.AttachmentActionListener,
    SelectionBottomSheet.SelectionListener,
    AppleEmailAlert.AlertClickHandler,
    AttachmentActionListener,
    BottomSheetTouchListener.ActionListener,
    BottomSheetTouchListener.TouchListenerCallback,
    DetachableResultReceiver.ResultListener {

    companion object {
        @JvmField
        val REQUEST_CODE = 0
        const val initMarker = 0
        const val DEFAULT_ACTION = 0
    }

    var reportRepository: ReportRepository? = null

    var multiAutoCompleteTextView: MultiAutoCompleteTextView? = null

    var launchIntent: Intent? = null

    @JvmField
    var reportDetails: ExpenseReportDetails? = null

    /**
     * Set from the current_user of the approval-history response and restored from saved state.
     * onCreate uses its presence to choose between reading the report JSON from the room store and
     * querying the local table. updateActionButtons compares its user_id with approver ids, and
     * showUserSelectionDialog leaves it out of the share list.
     */
    var currentUser: User? = null

    /**
     * Copy of the report status that updateReportHeader and updateActionButtons refresh from
     * reportDetails. Request 161 in onError overwrites it with the new sub status.
     * refreshBindingVisibility compares it case-sensitively with approved, submitted and
     * reimbursed.
     */
    var status: String? = null

    /**
     * True when the signed-in user is among the report's shared users. refreshReportDetails only
     * sets it to true and never clears it, so a value restored from saved state or set earlier
     * stays. It hides the actions menu and, outside entity type 47, makes updateActionButtons
     * offer only custom buttons.
     */
    var shared: Boolean = false

    /**
     * Id used to read the stored report JSON in fetchAndUpdateReportDetails. It starts from the
     * entity_id extra and is replaced by the report_id returned for request code 1.
     */
    var entityId: String? = null

    /**
     * Launch source from the src extra. onResult compares it with external_action,
     * finishIfModified with from_page_expense_details, and refreshReportDetails hands it to the
     * pager under src.
     */
    var source: String = ""

    /**
     * Report id used for local queries, cache deletion, PDF file names and the approvalhistory
     * path. onCreate takes it from the entity_id extra and a recreated activity prefers the saved
     * report_id; an absent extra leaves it as an empty string.
     */
    @JvmField
    var reportId: String = ""

    /**
     * Entity type from the entity extra, which defaults to 4 when the extra is absent; the -1 here
     * is replaced in onCreate before any use. Type 47 changes the violation count, the action set,
     * the history request and which cached tables are cleared, and type 176 is passed to the pager
     * as 4.
     */
    @JvmField
    var entityType: Int = -1

    /**
     * Read from a boolean launch extra. Together with source equal to external_action, it makes a
     * request-180 result in onResult open the main navigation screen and finish this one.
     */
    var isExternalAction: Boolean = false

    /**
     * Marks that the report was changed here; it is set after approving, rejecting, reimbursing,
     * recording reimbursement and custom status changes. finishIfModified returns it to the caller
     * as isModified, and it is saved across recreation under the isStatusUpdated key.
     */
    var isAttachmentUploading: Boolean = false

    /**
     * True while the attachment panel is shown. onBackPressed hides the panel before anything else
     * when it is set, showAttachmentsFragment re-shows the panel when it is set, and the value
     * survives recreation.
     */
    var attachmentFragmentVisible: Boolean = false

    var clickcount: Int = 0

    var downloadType: String = "download"

    var reportType: String = "report"

    /**
     * Id used in place of the report id when attachments belong to an expense: openAttachment uses
     * it when defaultReportType is not report, and buildAttachmentBundle uses it for expense
     * bundles.
     */
    var expenseEntityId: String? = null

    /**
     * Login ids offered in the share dialog, rebuilt each time showUserSelectionDialog runs.
     */
    var loginIds: ArrayList<String>? = null

    /**
     * Users loaded by request 82 and kept so that loadTemplates2 opens the share dialog without
     * fetching again. They survive recreation under userList.
     */
    var users: ArrayList<User>? = null

    var pendingPermissionType: Int = -1

    /**
     * Created in onCreate; many callers dereference it with !!, so none of them may run before
     * onCreate.
     */
    var apiController: ApiController? = null

    var database: ExpenseDatabaseHelper? = null

    /**
     * Room store that fetchAndUpdateReportDetails reads the report JSON from; set in onCreate.
     */
    var roomDatabase: ZExpenseRoomDatabase? = null

    var attachmentSheet: BottomSheetBehavior<View>? = null

    var actionSheet: BottomSheetBehavior<View>? = null

    /**
     * Adapter of the dropdown list, replaced by setupDropdown for types 1017 and 1018; any other
     * type reuses the previous one.
     */
    var adapter: ListArrayAdapter? = null

    var emailAlert: AppleEmailAlert? = null

    var bottomSheetTouchListener: BottomSheetTouchListener? = null

    /**
     * Templates cached from request 214. loadTemplates fetches them again when this is null or
     * empty, and shows them directly otherwise.
     */
    var templates: ArrayList<Template>? = null

    /**
     * Nullable flag set to true after a delete result or when a child screen returns a new report
     * id (request code 1). finishIfModified tests it with == true, so null counts as false.
     */
    var isDeleted: Boolean? = false

    /**
     * Position of the custom field whose file was asked for, kept so that a later storage
     * permission grant with pendingPermission 1 retries the same field.
     */
    var customFieldIndex: Int = 0

    var broadcastReceiver: BroadcastReceiver? = null

    /**
     * Expenses that are still being scanned and have no matching receipt on the report.
     * refreshReportDetails adds to it and passes the list to the pager as scanningExpensesLocal.
     */
    var autoScanningExpenses: ArrayList<ExpenseRecord> = ArrayList()

    /**
     * Offline reference ids of this report's attachments whose scan status is uploading.
     * loadReportFromDatabase appends them, refreshReportDetails turns them into expenses and then
     * empties the list, and it survives recreation under uploadingExpensesId.
     */
    var pendingReferenceIds: ArrayList<String> = ArrayList()

    /**
     * Binding assembled by hand in onCreate from the views found in the inflated layout. Every
     * view access goes through it, so no method that touches views may run before onCreate assigns
     * it.
     */
    lateinit var mBinding: MainScreenBinding

    /**
     * Observed at the end of onCreate; each value it emits is handed to a ScreenActionHandler.
     */
    val viewModel: StringViewModel by viewModels()

    /**
     * One callback shared by the action sheet and the dropdown sheet; it tells them apart by
     * comparing the sheet view with the dropdown's view.
     */
    val bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback =
        object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(sheet: View, offset: Float) {}

            override fun onStateChanged(sheet: View, newState: Int) {
                // Both closed states trigger it, while dragging, settling and expanded do not.
                // collapseBottomSheet collapses the action sheet and runs setupViews, which hides
                // topDivider; the else branch that follows may show the divider again, so this
                // call has to come first. Closing the dropdown sheet therefore also collapses the
                // action sheet.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED || newState == BottomSheetBehavior.STATE_HIDDEN) {
                    collapseBottomSheet()
                    // Only the dropdown's own closing hides the dropdown. The action sheet also
                    // settles closed after View PDF has opened the template list; that list (the
                    // action row hidden while it shows) stays, with its divider.
                    if (sheet == mBinding.searchBarBinding.bottomSheet) showDropdownSheet()
                    else if (mBinding.tabContentBinding.headerActions.visibility == View.GONE) mBinding.topDivider.visibility = View.VISIBLE
                }
            }
        }

    /**
     * The listener objects below are created once with the activity and reused whenever
     * updateActionButtons rebinds the option views, so rebinding does not create new listeners.
     * Each receives this activity and an integer argument of its own class.
     */
    val customButtonListener = ReportActionListener(3, this)

    /**
     * Click handler of topDivider, attached in onCreate.
     */
    val onHeaderClick = HeaderClickListener(3, this)

    /**
     * Item handler of the reimbursement-mode list that setupDropdown shows for type 1017.
     */
    val dropdownItemClickListener = DropdownItemClickListener(this)

    @JvmField
    val onItemSelected = ItemSelectedCallback(3, this)

    /**
     * Shared by every overflow row from createOptionItem. Those rows are tagged with their label
     * text, so this listener can only tell them apart by that string.
     */
    val onReceiptClick = ReceiptClickCallback(4, this)

    /**
     * Bound to every View PDF option that sits in the left or primary slot.
     */
    val attachmentPickerLauncher = app.listeners.ClickHandler2(7, this)

    /**
     * Handles custom buttons whose action type is link, in the option slots and in overflow rows.
     */
    val linkClickListener = LinkClickListener(2, this)

    /**
     * Launcher registered while the activity is constructed, since registerForActivityResult has
     * to be called before the activity is started. openSubmissionScreen launches through it, so
     * the submission result reaches AttachmentResultCallback and not onActivityResult.
     */
    @JvmField
    val attachmentPicker: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), AttachmentResultCallback(this))

    /**
     * Bound to the Edit option of draft, recalled and rejected reports.
     */
    val attachmentStore = com.zoho.accounts.zohoaccounts.ActionClickListener4(5, this)

    val onRejectClick = RejectClickHandler(5, this)

    val onHistoryClick = HistoryClickHandler(6, this)

    /**
     * Bound to the primary option when it reads Approve with the approve-and-forward icon.
     */
    val onSelectClick = SelectClickListener(7, this)

    /**
     * Bound to the Delete option in the right slot.
     */
    val onSearchListener = com.zoho.accounts.zohoaccounts.NavigationClickListener(9, this)

    /**
     * Bound to the Undo reimbursement primary option of reimbursed reports.
     */
    val onRefreshListener = com.zoho.accounts.zohoaccounts.ClickDispatcher(8, this)

    /**
     * Bound to the Archive primary option.
     */
    val archiveListener = ArchiveListener(8, this)

    /**
     * Bound to the Submit or Resubmit primary option of draft, recalled and rejected reports.
     */
    val deleteListener = DeleteListener(2, this)

    /**
     * Bound to the Un-archive primary option of archived reports.
     */
    val onDownloadClick = DownloadClickListener(8, this)

    /**
     * Bound to every Print option that sits in the left or right slot.
     */
    val fileChooserLauncher = FileChooserListener(4, this)

    /**
     * Bound when a custom status fills the primary slot; that status's display name is stored on
     * primaryOption's tag.
     */
    val customStatusListener = CustomStatusListener(3, this)

    @JvmField
    val galleryLauncher = GalleryListener(3, this)

    /**
     * Positive action of the archive confirmation built in showArchiveDialog.
     */
    val archiveConfirmListener = ArchiveConfirmListener(6, this)

    /**
     * Action of the delete confirmation built in showDeleteDialog.
     */
    val deleteConfirmListener = DeleteConfirmListener(5, this)

    /**
     * Positive action of the approve confirmation built in showApproveDialog.
     */
    @JvmField
    val approveConfirmListener = ApproveConfirmListener(5, this)

    /**
     * Positive action of the zero-amount confirmation that showRecordReimbursement shows.
     */
    val confirmDialogListener = ConfirmDialogListener(7, this)

    @JvmField val approvalListener = ApprovalListener(6, this)

    @JvmField val cancelListener = CancelListener(4, this)

    /**
     * Source of the close icon that setupToolbar sets on the sheet header.
     */
    val resourceProvider = ReportResourceProvider(this)

    /**
     * Displays the attachment panel when [visible] is true and hides it otherwise.
     *
     * When revealing the layout, starts [R.anim.slide_up] with a 200ms duration on it and sets
     * [attachmentFragmentVisible] to `true`. When hiding, sets the layout visibility to `View.GONE`
     * and [attachmentFragmentVisible] to `false`.
     *
     * @param visible `true` to show the attachment panel with a slide-up animation, `false` to hide it.
     */
    fun setAttachmentLayoutVisible(visible: Boolean) {
        if (visible) {
            // The panel is made visible as soon as the animation starts, so it slides in from its
            // final position rather than appearing after the animation.
            val attachmentLayoutView: View = mBinding.headerBinding.attachmentLayoutView
            val animation = AnimationUtils.loadAnimation(this, R.anim.slide_up)
            animation.duration = 200L
            attachmentLayoutView.startAnimation(animation)
            attachmentLayoutView.visibility = View.VISIBLE
            animation.setAnimationListener(CommentsAnimationListener(attachmentLayoutView))
            attachmentFragmentVisible = true
        } else {
            // Hiding has no animation; the panel disappears at once.
            mBinding.headerBinding.attachmentLayoutView?.visibility = View.GONE
            attachmentFragmentVisible = false
        }
    }

    /**
     * Switches the attachment panel between its error view and its content view.
     *
     * @param error `true` to show the error view and make the content view invisible; `false` to
     * hide the error view and show the content view.
     */
    fun toggleContentState(error: Boolean) {
        if (error) {
            // Callers pass true when an attachment request starts and false when its response
            // arrives, so this view covers the content while a request is in flight.
            mBinding.headerBinding.errorView.visibility = View.VISIBLE
            // INVISIBLE rather than GONE keeps the content's space in the layout, so the panel
            // does not shrink under the other view.
            mBinding.headerBinding.contentView.visibility = View.INVISIBLE
        } else {
            mBinding.headerBinding.errorView.visibility = View.GONE
            mBinding.headerBinding.contentView.visibility = View.VISIBLE
        }
    }

    /**
     * Toggles the visibility of UI elements related to editing mode.
     *
     * Sets visibility for the tabs container, tab layout, view pager, tab content,
     * approval flow, status layout, and the actions menu (when enabling edit mode)
     * based on the editing flag.
     *
     * @param editing True to show editing UI and hide non-editing UI elements; false to show
     * non-editing UI and hide the tabs container.
     */
    fun setEditMode(editing: Boolean) {
        // Callers pass true when a reload starts (onReportApproved, loadReportFromDatabase, the
        // expense association in onActivityResult) and false when a result arrives, so true hides
        // the report while fresh data loads.
        mBinding.tabsContainer.visibility = if (editing) View.VISIBLE else View.GONE
        mBinding.tabLayout.visibility = if (editing) View.GONE else View.VISIBLE
        mBinding.viewPager.visibility = if (editing) View.GONE else View.VISIBLE
        mBinding.tabContentBinding.tabContent.visibility = if (editing) View.GONE else View.VISIBLE
        mBinding.approvalFlowBinding.approvalFlowLayout.visibility = if (editing) View.GONE else View.VISIBLE
        mBinding.statusLayout.visibility = if (editing) View.GONE else View.VISIBLE
        // The actions menu is hidden when editing but not shown again when editing ends;
        // refreshBindingVisibility is what brings it back.
        if (editing) mBinding.actionsMenu.visibility = View.GONE
    }

    /**
     * Updates the status text view with the number of report attachments.
     *
     * Shows the attachment count when attachments exist and hides the view otherwise.
     */
    fun updateAttachmentCount() {
        when {
            // A null report or a null attachment list counts as zero and hides the count; three
            // attachments show the text 3.
            reportDetails?.attachmentDetails?.size ?: 0 > 0 -> {
                mBinding.statusText.visibility = View.VISIBLE
                mBinding.statusText.text =
                    reportDetails?.attachmentDetails?.size.toString()
            }

            else -> mBinding.statusText.visibility = View.GONE
        }
    }

    /**
     * Reloads report contents.
     *
     * Specifically, this method:
     * - Disables edit mode and updates the report header
     * - Computes and stores counts of blocking and warning violations on the report details
     * - Marks the report as shared when the current user is among its shared users
     * - Updates the attachment count display
     * - Collects pending locally scanned expenses that have no receipt on the report yet
     * - Loads the report details in the background
     * - Refreshes action buttons and shows the auto-scan snackbar
     */
    fun refreshReportDetails() {
        // Leaves edit mode first so the tabs, pager and status views that a reload hid are visible
        // again, then the header refresh sets status, which refreshBindingVisibility reads further
        // down.
        setEditMode(false)
        updateReportHeader()

        // Field validation errors and blocking policy violations count as blocking
        var blockingCount = 0
        // Fixed starting value; all warnings are added to totalWarningViolations below.
        val warningCount = 0
        if (reportDetails?.fieldValidations != null) {
            // For example, two expense field validations and one report field validation give
            // three blocking violations; either list may be null and then counts as zero.
            val totalViolations =
                (reportDetails!!.fieldValidations!!.expFieldValidations?.size ?: 0) +
                        (reportDetails!!.fieldValidations!!.reportFieldValidations?.size
                            ?: 0)
            blockingCount += totalViolations
        }

        var totalWarningViolations = warningCount
        if (reportDetails?.policy_violations != null) {
            // A violation whose type is block adds to the blocking count and any other type, null
            // included, counts as a warning. Continuing the example, types block, warn and warn
            // make 4 blocking and 2 warnings.
            for (policyViolation in reportDetails?.policy_violations!!) {
                if (policyViolation.type == "block") {
                    blockingCount++
                } else {
                    totalWarningViolations++
                }
            }
        }

        // Violated audit insights count as warnings for entity 47
        if (entityType == 47) {
            // A null insight list adds nothing.
            val aiViolationCount = reportDetails?.auditInsights?.let { insights ->
                insights.filter { it.violation_type == "violated" }.size
            } ?: 0
            totalWarningViolations += aiViolationCount
        }

        // Stored on the report so that onSubmitReport and openSubmissionScreen can read the counts
        // later without recounting; a report that never went through this method keeps whatever
        // counts it had.
        reportDetails?.blockingViolation = blockingCount
        reportDetails?.warningViolation = totalWarningViolations

        // Display blocking violation count
        if (blockingCount > 0) {
            // emptyLayout carries the blocking banner and mainLayout the warning banner; each text
            // is the violation placeholder filled with the count and the matching label.
            val message = localizedResources().getString(R.string.violation_placeholder,
                blockingCount, localizedResources().getString(R.string.ze_blocking_violations))
            mBinding.emptyText.text = message
            mBinding.emptyLayout.visibility = View.VISIBLE
        } else {
            mBinding.emptyLayout.visibility = View.GONE
        }

        // Display warning violation count
        if (totalWarningViolations > 0) {
            val message = localizedResources().getString(R.string.violation_placeholder,
                totalWarningViolations, localizedResources().getString(R.string.ze_warning_violations))
            mBinding.hintText.text = message
            mBinding.mainLayout.visibility = View.VISIBLE
        } else {
            mBinding.mainLayout.visibility = View.GONE
        }

        // Check if report is shared
        val preferences = getSharedPreferences("ServicePrefs",
            Context.MODE_PRIVATE
        )
        // Compares the user id kept in ServicePrefs with each shared id and stops at the first
        // match.
        if (reportDetails?.shared_user_ids?.isNotEmpty() == true) {
            for (i in reportDetails?.shared_user_ids!!.indices) {
                if (preferences.getString("user_id", "") == reportDetails?.shared_user_ids?.get(
                        i
                    )
                ) {
                    shared = true
                    break
                }
            }
        }

        // Update attachment count display
        updateAttachmentCount()

        // Runs after updateReportHeader so that it sees the refreshed status and can decide
        // whether the actions menu may show.
        refreshBindingVisibility()

        // Look up the pending locally referenced expenses of the current company
        var selectionArgs = arrayOf((applicationContext as AppDelegate).orgId)
        // Each pending id adds one alternative to the selection. With ids A and B the query
        // becomes companyID=? AND (unique_offline_ref_id=? OR unique_offline_ref_id=? ) with
        // arguments orgId, A, B; the closing parenthesis is added only when the query runs, which
        // happens only when at least one id exists.
        var separator = "AND ("
        var selection = "companyID=? "
        for (referenceId in pendingReferenceIds) {
            selection = selection + separator + "unique_offline_ref_id=? "
            selectionArgs += referenceId
            separator = "OR "
        }
        if (pendingReferenceIds.isNotEmpty()) {
            val expenses = mDBAccessor.getList(1, selection + ")", selectionArgs) as ArrayList<ExpenseRecord>
            for (expense in expenses) {
                // An expense whose offline reference id matches no receipt on the report is still
                // scanning and is kept. When the report or its receipt list is null the filter
                // result is null and nothing is added.
                val matchingReceipts = reportDetails?.receipts?.filter { it.offlineRefId == expense.offlineRefId }
                if (matchingReceipts != null && matchingReceipts.isEmpty()) {
                    autoScanningExpenses.add(expense)
                }
            }
            // Emptied after use so the next refresh does not look up the same ids again.
            pendingReferenceIds = ArrayList()
        }

        // Arguments for loading the report details
        val args = Bundle()
        args.putSerializable("report_id", reportDetails?.report_id)
        // Entity type 176 is handed to the pager as 4; every other type is passed unchanged.
        args.putSerializable("entity", if (entityType == 176) 4 else entityType)
        args.putBoolean("shared", shared)
        args.putSerializable("src", source)
        args.putSerializable("scanningExpensesLocal", autoScanningExpenses)

        // Pager setup runs on the IO dispatcher; the action buttons and snackbar below are set on
        // the main thread without waiting for it.
        lifecycleScope.launch(Dispatchers.IO) {
            ReportPagerSetup(this@ReportDetails, args).setUp()
        }
        updateActionButtons()
        showAutoScanSnackbar()
    }

    var isStatusUpdated = false

    private lateinit var mBottomSheetBehavior: BottomSheetBehavior<View>

    private lateinit var mBottomSheetDropdownBehavior: BottomSheetBehavior<View>

    private var callerIntent: Intent? = null

    /**
     * Created in onCreate with this activity as its alert click handler, which makes onAlertClick
     * run the listener it is given.
     */
    lateinit var attachmentsManager: AppleEmailAlert

    /**
     * Registered for status-change broadcasts in onCreate and unregistered in onDestroy.
     */
    private lateinit var expenseStatus: SetupBroadcastReceiver

    /**
     * Receipts returned by the receipt upload screen (request code 11), held until the expense
     * list fragment can take them. showScannedExpenses moves them into that fragment and empties
     * this list; the list survives recreation under scanningExpensesLocal.
     */
    var scanningExpenses = ArrayList<ExpenseDetails>()

    /** The screen as the context its listeners read strings from. */
    fun getActivityContext(): Context = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent and not attached; the same view becomes the content view in
        // setContentView, and the cast further down requires its top view to be a RelativeLayout.
        val inflatedLayout = layoutInflater.inflate(R.layout.reports_details, null, false)

        // Each lookup fails with the id's resource name when the view is missing from the layout.
        val addExpenseFab = try {
            // findChildViewById returns null for an id the layout lacks, and casting null to a
            // non-null view type throws NullPointerException, which the catch replaces with one
            // that names the id.
            ViewFinder.findChildViewById<View>(inflatedLayout, R.id.add_expense_fab) as FloatingActionButton
        } catch (e: NullPointerException) {
            val resources: Resources = inflatedLayout.resources
            throw NullPointerException("Missing required view with ID: "
                    + resources.getResourceName(R.id.add_expense_fab))
        }

        val addMileageFab = try {
            ViewFinder.findChildViewById<View>(inflatedLayout, R.id.add_mileage) as FloatingActionButton
        } catch (e: NullPointerException) {
            val resources: Resources = inflatedLayout.resources
            throw NullPointerException("Missing required view with ID: "
                    + resources.getResourceName(R.id.add_mileage))
        }

        val appBarLayoutView = try {
            ViewFinder.findChildViewById<View>(inflatedLayout, R.id.app_bar_layout) as AppBarLayout
        } catch (e: NullPointerException) {
            val resources: Resources = inflatedLayout.resources
            throw NullPointerException("Missing required view with ID: "
                    + resources.getResourceName(R.id.app_bar_layout))
        }

        val approvalFlowRoot = try {
            ViewFinder.findChildViewById<View>(inflatedLayout, R.id.approval_flow) as View
        } catch (e: NullPointerException) {
            val resources: Resources = inflatedLayout.resources
            throw NullPointerException("Missing required view with ID: "
                    + resources.getResourceName(R.id.approval_flow))
        }
        // Included sections are bound by their own binding classes from the root view found for
        // them.
        val approvalFlowBinding = ApprovalFlowBinding.bind(approvalFlowRoot)

        val approverNotesRoot = try {
            ViewFinder.findChildViewById<View>(inflatedLayout, R.id.approver_notes) as View
        } catch (e: NullPointerException) {
            val resources: Resources = inflatedLayout.resources
            throw NullPointerException("Missing required view with ID: "
                    + resources.getResourceName(R.id.approver_notes))
        }
        val approverNotesBinding = ApproverNotesBinding.bind(approverNotesRoot)

        val attachmentRoot = try {
            ViewFinder.findChildViewById<View>(inflatedLayout, R.id.attachment) as View
        } catch (e: NullPointerException) {
            val resources: Resources = inflatedLayout.resources
            throw NullPointerException("Missing required view with ID: "
                    + resources.getResourceName(R.id.attachment))
        }
        val attachmentBinding = AttachmentBinding.bind(attachmentRoot)

        val attachmentCountAppCompatTextView =
            try {
                ViewFinder.findChildViewById<View>(inflatedLayout, R.id.attachment_count) as AppCompatTextView
            } catch (e: NullPointerException) {
                val resources: Resources = inflatedLayout.resources
                throw NullPointerException("Missing required view with ID: "
                        + resources.getResourceName(R.id.attachment_count))
            }

        val attachmentCountViewRelativeLayout =
            try {
                ViewFinder.findChildViewById<View>(inflatedLayout, R.id.attachment_count_view) as RelativeLayout
            } catch (e: NullPointerException) {
                val resources: Resources = inflatedLayout.resources
                throw NullPointerException("Missing required view with ID: "
                        + resources.getResourceName(R.id.attachment_count_view))
            }

        try {
            // The result is not kept; the lookup only requires the view to exist, so a layout
            // without it fails here like the others.
            ViewFinder.findChildViewById<View>(inflatedLayout, R.id.blocking_violation_icon) as ImageView
        } catch (e: NullPointerException) {
            val resources: Resources = inflatedLayout.resources
            throw NullPointerException("Missing required view with ID: "
                    + resources.getResourceName(R.id.blocking_violation_icon))
        }

        val blockingViolationTvRobotoRegularTextView =
            try {
                ViewFinder.findChildViewById<View>(inflatedLayout,
                    R.id.blocking_violation_tv) as RobotoRegularTextView
            } catch (e: NullPointerException) {
                val resources: Resources = inflatedLayout.resources
                throw NullPointerException("Missing required view with ID: "
                        + resources.getResourceName(R.id.blocking_violation_tv))
            }

        val blockingViolationsLayoutRelativeLayout =
            try {
                ViewFinder.findChildViewById<View>(inflatedLayout,
                    R.id.blocking_violations_layout) as RelativeLayout
            } catch (e: NullPointerException) {
                val resources: Resources = inflatedLayout.resources
                throw NullPointerException("Missing required view with ID: "
                        + resources.getResourceName(R.id.blocking_violations_layout))
            }

        val bottomSheetRoot = try {
            ViewFinder.findChildViewById<View>(inflatedLayout, R.id.bottom_sheet) as View
        } catch (e: NullPointerException) {
            val resources: Resources = inflatedLayout.resources
            throw NullPointerException("Missing required view with ID: "
                    + resources.getResourceName(R.id.bottom_sheet))
        }
        val bottomSheetBinding = SelectionBottomSheetBinding.bind(bottomSheetRoot)

        val bottomSheetScreenOverlay = try {
            ViewFinder.findChildViewById<View>(inflatedLayout, R.id.bottom_sheet_screen_overlay) as View
        } catch (e: NullPointerException) {
            val resources: Resources = inflatedLayout.resources
            throw NullPointerException("Missing required view with ID: "
                    + resources.getResourceName(R.id.bottom_sheet_screen_overlay))
        }

        val bottomSheetShadowView = try {
            ViewFinder.findChildViewById<View>(inflatedLayout, R.id.bottom_sheet_shadow_view) as View
        } catch (e: NullPointerException) {
            val resources: Resources = inflatedLayout.resources
            throw NullPointerException("Missing required view with ID: "
                    + resources.getResourceName(R.id.bottom_sheet_shadow_view))
        }

        val centreTitleToolbarToolbar = try {
            ViewFinder.findChildViewById<View>(inflatedLayout, R.id.centre_title_toolbar) as Toolbar
        } catch (e: NullPointerException) {
            val resources: Resources = inflatedLayout.resources
            throw NullPointerException("Missing required view with ID: "
                    + resources.getResourceName(R.id.centre_title_toolbar))
        }

        val detailsAppBarLayoutLinearLayout =
            try {
                ViewFinder.findChildViewById<View>(inflatedLayout, R.id.details_app_bar_layout) as LinearLayout
            } catch (e: NullPointerException) {
                val resources: Resources = inflatedLayout.resources
                throw NullPointerException("Missing required view with ID: "
                        + resources.getResourceName(R.id.details_app_bar_layout))
            }

        val detailsCardViewCardView = try {
            ViewFinder.findChildViewById<View>(inflatedLayout, R.id.details_card_view) as CardView
        } catch (e: NullPointerException) {
            val resources: Resources = inflatedLayout.resources
            throw NullPointerException("Missing required view with ID: "
                    + resources.getResourceName(R.id.details_card_view))
        }

        val fabCaptureReceiptFab = try {
            ViewFinder.findChildViewById<View>(inflatedLayout, R.id.fab_capture_receipt) as FloatingActionButton
        } catch (e: NullPointerException) {
            val resources: Resources = inflatedLayout.resources
            throw NullPointerException("Missing required view with ID: "
                    + resources.getResourceName(R.id.fab_capture_receipt))
        }

        val fabMenuFloatingActionsMenu = try {
            ViewFinder.findChildViewById<View>(inflatedLayout, R.id.fab_menu) as FloatingActionsMenu
        } catch (e: NullPointerException) {
            val resources: Resources = inflatedLayout.resources
            throw NullPointerException("Missing required view with ID: "
                    + resources.getResourceName(R.id.fab_menu))
        }

        val includeExpenseFab = try {
            ViewFinder.findChildViewById<View>(inflatedLayout, R.id.include_expense_fab) as FloatingActionButton
        } catch (e: NullPointerException) {
            val resources: Resources = inflatedLayout.resources
            throw NullPointerException("Missing required view with ID: "
                    + resources.getResourceName(R.id.include_expense_fab))
        }

        val optionsBindingView = try {
            ViewFinder.findChildViewById<View>(inflatedLayout, R.id.option_bottom_sheet) as View
        } catch (e: NullPointerException) {
            val resources: Resources = inflatedLayout.resources
            throw NullPointerException("Missing required view with ID: "
                    + resources.getResourceName(R.id.option_bottom_sheet))
        }
        val optionsBinding = MenuOptionsBinding.bind(optionsBindingView)

        val progressBarViewView = try {
            ViewFinder.findChildViewById<View>(inflatedLayout, R.id.progress_bar_view) as View
        } catch (e: NullPointerException) {
            val resources: Resources = inflatedLayout.resources
            throw NullPointerException("Missing required view with ID: "
                    + resources.getResourceName(R.id.progress_bar_view))
        }
        val progressBinding = LoadingSpinnerBinding.bind(progressBarViewView)

        val progressbarLinearLayout = try {
            ViewFinder.findChildViewById<View>(inflatedLayout, R.id.progressbar) as LinearLayout
        } catch (e: NullPointerException) {
            val resources: Resources = inflatedLayout.resources
            throw NullPointerException("Missing required view with ID: "
                    + resources.getResourceName(R.id.progressbar))
        }

        val reportDurationRobotoRegularTextView = try {
            ViewFinder.findChildViewById<View>(inflatedLayout, R.id.report_duration) as RobotoRegularTextView
        } catch (e: NullPointerException) {
            val resources: Resources = inflatedLayout.resources
            throw NullPointerException("Missing required view with ID: "
                    + resources.getResourceName(R.id.report_duration))
        }

        val reportNumberRobotoRegularTextView = try {
            ViewFinder.findChildViewById<View>(inflatedLayout, R.id.report_number) as RobotoRegularTextView
        } catch (e: NullPointerException) {
            val resources: Resources = inflatedLayout.resources
            throw NullPointerException("Missing required view with ID: "
                    + resources.getResourceName(R.id.report_number))
        }

        try {
            ViewFinder.findChildViewById<View>(inflatedLayout, R.id.report_status_view) as LinearLayout
        } catch (e: NullPointerException) {
            val resources: Resources = inflatedLayout.resources
            throw NullPointerException("Missing required view with ID: "
                    + resources.getResourceName(R.id.report_status_view))
        }

        try {
            ViewFinder.findChildViewById<View>(inflatedLayout, R.id.report_total_amount_label) as RobotoLightTextView
        } catch (e: NullPointerException) {
            val resources: Resources = inflatedLayout.resources
            throw NullPointerException("Missing required view with ID: "
                    + resources.getResourceName(R.id.report_total_amount_label))
        }

        val reportTotalAmountValueRobotoMediumTextView = try {
            ViewFinder.findChildViewById<View>(inflatedLayout, R.id.report_total_amount_value) as RobotoMediumTextView
        } catch (e: NullPointerException) {
            val resources: Resources = inflatedLayout.resources
            throw NullPointerException("Missing required view with ID: "
                    + resources.getResourceName(R.id.report_total_amount_value))
        }

        val rootScreenOverlay = try {
            ViewFinder.findChildViewById<View>(inflatedLayout, R.id.root_screen_overlay) as View
        } catch (e: NullPointerException) {
            val resources: Resources = inflatedLayout.resources
            throw NullPointerException("Missing required view with ID: "
                    + resources.getResourceName(R.id.root_screen_overlay))
        }

        val root = inflatedLayout as RelativeLayout

        val statusRobotoSlabRegularTextView = try {
            ViewFinder.findChildViewById<View>(inflatedLayout, R.id.status) as RobotoSlabRegularTextView
        } catch (e: NullPointerException) {
            val resources: Resources = inflatedLayout.resources
            throw NullPointerException("Missing required view with ID: "
                    + resources.getResourceName(R.id.status))
        }

        val tabLayoutTabLayout = try {
            ViewFinder.findChildViewById<View>(inflatedLayout, R.id.tab_layout) as TabLayout
        } catch (e: NullPointerException) {
            val resources: Resources = inflatedLayout.resources
            throw NullPointerException("Missing required view with ID: "
                    + resources.getResourceName(R.id.tab_layout))
        }

        val toolbarTitleRobotoMediumTextView = try {
            ViewFinder.findChildViewById<View>(inflatedLayout, R.id.toolbar_title) as RobotoMediumTextView
        } catch (e: NullPointerException) {
            val resources: Resources = inflatedLayout.resources
            throw NullPointerException("Missing required view with ID: "
                    + resources.getResourceName(R.id.toolbar_title))
        }

        val topBackground = try {
            ViewFinder.findChildViewById<View>(inflatedLayout, R.id.top_background) as ConstraintLayout
        } catch (e: NullPointerException) {
            val resources: Resources = inflatedLayout.resources
            throw NullPointerException("Missing required view with ID: "
                    + resources.getResourceName(R.id.top_background))
        }

        val viewBlockingViolationsRobotoMediumTextView = try {
            ViewFinder.findChildViewById<View>(inflatedLayout,
                R.id.view_blocking_violations) as RobotoMediumTextView
        } catch (e: NullPointerException) {
            val resources: Resources = inflatedLayout.resources
            throw NullPointerException("Missing required view with ID: "
                    + resources.getResourceName(R.id.view_blocking_violations))
        }

        val viewPagerViewPager = try {
            ViewFinder.findChildViewById<View>(inflatedLayout, R.id.view_pager) as ViewPager
        } catch (e: NullPointerException) {
            val resources: Resources = inflatedLayout.resources
            throw NullPointerException("Missing required view with ID: "
                    + resources.getResourceName(R.id.view_pager))
        }

        val viewWarningViolationsRobotoMediumTextView = try {
            ViewFinder.findChildViewById<View>(inflatedLayout,
                R.id.view_warning_violations) as RobotoMediumTextView
        } catch (e: NullPointerException) {
            val resources: Resources = inflatedLayout.resources
            throw NullPointerException("Missing required view with ID: "
                    + resources.getResourceName(R.id.view_warning_violations))
        }

        try {
            ViewFinder.findChildViewById<View>(inflatedLayout, R.id.warning_violation_icon) as ImageView
        } catch (e: NullPointerException) {
            val resources: Resources = inflatedLayout.resources
            throw NullPointerException("Missing required view with ID: "
                    + resources.getResourceName(R.id.warning_violation_icon))
        }

        val warningViolationTvRobotoRegularTextView =
            try {
                ViewFinder.findChildViewById<View>(inflatedLayout,
                    R.id.warning_violation_tv) as RobotoRegularTextView
            } catch (e: NullPointerException) {
                val resources: Resources = inflatedLayout.resources
                throw NullPointerException("Missing required view with ID: "
                        + resources.getResourceName(R.id.warning_violation_tv))
            }

        val warningViolationsLayoutRelativeLayout =
            try {
                ViewFinder.findChildViewById<View>(inflatedLayout,
                    R.id.warning_violations_layout) as RelativeLayout
            } catch (e: NullPointerException) {
                val resources: Resources = inflatedLayout.resources
                throw NullPointerException("Missing required view with ID: "
                        + resources.getResourceName(R.id.warning_violations_layout))
            }

        // The constructor takes the views positionally, so the order of these arguments must match
        // its parameters.
        mBinding = MainScreenBinding(
            root,
            addExpenseFab,
            addMileageFab,
            appBarLayoutView,
            approvalFlowBinding,
            approverNotesBinding,
            attachmentBinding,
            attachmentCountAppCompatTextView,
            attachmentCountViewRelativeLayout,
            blockingViolationTvRobotoRegularTextView,
            blockingViolationsLayoutRelativeLayout,
            bottomSheetBinding,
            bottomSheetScreenOverlay,
            bottomSheetShadowView,
            centreTitleToolbarToolbar,
            detailsAppBarLayoutLinearLayout,
            detailsCardViewCardView,
            fabCaptureReceiptFab,
            fabMenuFloatingActionsMenu,
            includeExpenseFab,
            optionsBinding,
            progressBinding,
            progressbarLinearLayout,
            reportDurationRobotoRegularTextView,
            reportNumberRobotoRegularTextView,
            reportTotalAmountValueRobotoMediumTextView,
            rootScreenOverlay,
            statusRobotoSlabRegularTextView,
            tabLayoutTabLayout,
            toolbarTitleRobotoMediumTextView,
            topBackground,
            viewBlockingViolationsRobotoMediumTextView,
            viewPagerViewPager,
            viewWarningViolationsRobotoMediumTextView,
            warningViolationTvRobotoRegularTextView,
            warningViolationsLayoutRelativeLayout,
        )

        setContentView(root)
        // The toolbar becomes the action bar only after it is part of the content view; its title
        // is turned off because the layout has its own title views.
        setSupportActionBar(mBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        // The controller and database helpers are created before any loading call, since
        // loadReportFromDatabase uses mDBAccessor and fetchApprovalHistory uses mAPIController.
        apiController = ApiController(applicationContext, this)
        mDBAccessor = ExpenseDatabaseHelper(applicationContext)
        roomDatabase = ZExpenseRoomDatabase.Factory.getInstance(this)
        attachmentsManager =
            AppleEmailAlert(this).apply { alertClickHandler = this@ReportDetails }
        // The handler binds to the main thread's looper, and the receiver forwards results to
        // onTaskResult. It travels in serviceIntent, so a service started with that intent can
        // report back here.
        val handler = Handler()
        val resultReceiver = DetachableResultReceiver(handler)
        resultReceiver.receiver = this
        serviceIntent = Intent(this, ZExpenseService::class.java)
        serviceIntent.putExtra("com.zoho.expense.extra.STATUS_RECEIVER", resultReceiver)

        mBinding.primaryFab.setOnClickListener(DispatchClickListener(7, this))
        mBinding.addFab.setOnClickListener(ReportFabClickListener(3, this))
        mBinding.secondaryFab.setOnClickListener(ToolbarActionListener(6, this))
        mBinding.tertiaryFab.setOnClickListener(MenuActionListener(5, this))
        mBinding.bannerText.setOnClickListener(ActionClickListener(6, this))
        mBinding.footerText.setOnClickListener(SheetItemClickListener(6, this))
        mBinding.topDivider.setOnClickListener(onHeaderClick)
        // Both sheets share bottomSheetCallback, which decides per sheet what closing means.
        mBottomSheetBehavior = BottomSheetBehavior.from<View>(mBinding.tabContentBinding.bottomSheet)
        mBottomSheetBehavior.addBottomSheetCallback(bottomSheetCallback)
        mBottomSheetDropdownBehavior = BottomSheetBehavior.from<View>(mBinding.searchBarBinding.bottomSheet)
        mBottomSheetDropdownBehavior.addBottomSheetCallback(bottomSheetCallback)
        mBinding.statusLayout.setOnClickListener(AttachmentCountClickListener(6, this))
        mBinding.approvalFlowBinding.approvalFlowHeader.setOnClickListener(ViewClickListener(5, this))
        mBinding.headerBinding.attachmentHeader.setOnClickListener(MultiClickListener(5, this))
        mBinding.tabLayout.addOnTabSelectedListener(ReportDetailsTabSelectedListener(this))
        mBinding.actionsMenu.setOnFloatingActionsMenuUpdateListener(FloatingMenuListener(this))
        mBinding.spacerView.setOnClickListener(ClickActionListener(2, this))

        // entityId and reportId come from the same entity_id extra; reportId may then be replaced
        // by the saved value below.
        entityId = intent.getStringExtra("entity_id").toString()
        reportId = intent.getStringExtra("entity_id") ?: ""
        source = (intent.getStringExtra("src") as String?).toString()
        isExternalAction = intent.getBooleanExtra("isZohoOneRedirection", false)
        entityType = intent.getIntExtra("entity", 4)
        // Runs only when the activity is recreated. On a fresh launch every field keeps its
        // default from the declarations, and reportId the "entity_id" extra.
        if (savedInstanceState != null) {
            reportId = savedInstanceState.getString("report_id") ?: reportId
            currentUser = savedInstanceState.getSerializable("currentUser") as? User
            users = savedInstanceState.getSerializable("userList") as? ArrayList<User>
            isAttachmentUploading = savedInstanceState.getBoolean("isStatusUpdated", false)
            shared = savedInstanceState.getBoolean("shared", false)
            attachmentFragmentVisible =
                savedInstanceState.getBoolean("isAttachmentFragmentVisible", false)
            scanningExpenses =
                savedInstanceState.getSerializable("scanningExpensesLocal") as ArrayList<ExpenseDetails>
            pendingReferenceIds =
                savedInstanceState.getSerializable("uploadingExpensesId") as ArrayList<String>
        }

        // currentUser is filled only from saved state at this point, so a fresh launch queries the
        // local table and a recreated activity with a user reads the report JSON from the room
        // store.
        if (currentUser != null) {
            fetchAndUpdateReportDetails()
        } else {
            loadReportFromDatabase()
        }

        expenseStatus = SetupBroadcastReceiver(this)
        try {
            val intentfilter = IntentFilter()
            intentfilter.addAction("expense_status_change_broadcast_action")
            // From API 26 registration goes through ContextCompat (not exported), and older versions use the
            // plain registerReceiver. Any exception is swallowed, so the screen still opens
            // without live status updates.
            val i = Build.VERSION.SDK_INT
            if (i >= Build.VERSION_CODES.O) ContextCompat.registerReceiver(this,
                expenseStatus,
                intentfilter, ContextCompat.RECEIVER_NOT_EXPORTED) else registerReceiver(expenseStatus, intentfilter)
        } catch (e: Exception) {
        }

        val themeColor = ExpenseUtil.getThemeColor(this)
        mBinding.constraintRoot.setBackgroundColor(themeColor)
        val resource =
            ColorResolver.getColor(this, R.color.black_semi_transparent)
        mBinding.tabLayout.setTabTextColors(resource, themeColor)
        mBinding.detailsBinding.spinner.setIndeterminateTintList(ColorStateList.valueOf(themeColor))
        mBinding.headerBinding.progressBar.setIndeterminateTintList(ColorStateList.valueOf(themeColor))
        mBinding.tabLayout.setSelectedTabIndicatorColor(themeColor)
        mBinding.tabContentBinding.headerIcon.setColorFilter(themeColor)
        mBinding.footerText.setTextColor(themeColor)
        run {
            // Index 2 of the relative compound drawables is the end drawable. mutate keeps the
            // tint from reaching other views that share the same drawable resource; the same is
            // done for the banner and the navigation icon.
            val d: Drawable? = mBinding.footerText.compoundDrawablesRelative[2]
            if (d != null) {
                val wrappedDrawable = d.mutate()
                wrappedDrawable?.setTint(themeColor)
            }
        }
        mBinding.bannerText.setTextColor(themeColor)
        run {
            val d: Drawable? = mBinding.bannerText.compoundDrawablesRelative[2]
            if (d != null) {
                val wrappedDrawable = d.mutate()
                wrappedDrawable?.setTint(themeColor)
            }
        }
        run {
            val d: Drawable? = mBinding.toolbar.navigationIcon
            if (d != null) {
                val wrappedDrawable = d.mutate()
                wrappedDrawable?.setTint(themeColor)
            }
        }
        // The observer follows this activity's lifecycle, so values arrive only while the screen
        // is started.
        viewModel.valueLiveData
            .observe(this, LiveDataObserverAdapter(ScreenActionHandler(2, this)))
    }

    /**
     * When report, openAttachment downloads through the report's id and the expensereports module;
     * any other value uses expenseEntityId and the expenses module.
     */
    var defaultReportType: String = "report"

    /**
     * Number of completed auto scans shown in the snackbar. The history response resets it to
     * zero, and showAutoScanSnackbar shows nothing while it is zero.
     */
    var autoScanCount = 0

    /**
     * preview makes openAttachment use request 183 and preview the file; any other value uses
     * request 60 and opens it. onAttachmentEdited and onAttachmentRemoved set it.
     */
    var fileMode: String = "download"

    /**
     * Expense list fragment that takes scanned receipts. showScannedExpenses checks that it was
     * assigned, but updateScannedReceipt does not, so it must be set before that call.
     */
    lateinit var scannedReceiptStatusHandler: ExpenseReportListFragment

    /**
     * Action to resume after a permission grant: 0 downloads the PDF with no template, 1 reopens
     * the remembered custom field file, 2 downloads the report PDF for printing, 3 opens the
     * receipt upload screen; other values pass the result to the attachment fragment.
     */
    @JvmField
    var pendingPermission = -1

    /**
     * Keeps the indefinite auto-scan snackbar from being swiped away, so it stays until code
     * dismisses it.
     */
    class NoSwipeBehavior : BaseTransientBottomBar.Behavior() {
        override fun canSwipeDismissView(child: View): Boolean {
            return false
        }
    }

    //Header section update
    fun updateReportHeader() {
        mBinding.badgeText?.text = reportDetails?.report_name

        status = reportDetails?.status
        // A non-empty sub status takes priority: a report with a custom sub status shows that
        // status's formatted name instead of the main status.
        if (reportDetails?.sub_status.isNullOrEmpty())
            mBinding.slabText.text = reportDetails?.status_formatted
        else mBinding.slabText.text = reportDetails?.sub_status_formatted

        // The colors depend on the main status only, even when the sub status name is shown; index
        // 0 fills the badge, 1 colors the text and 2 colors the 2px stroke.
        val slabColors = ZohoInvoiceGlobal.getStatusColors(getAppResources(), reportDetails?.status)

        val bgDrawable = mBinding.slabText.background as GradientDrawable

        mBinding.slabText.setTextColor(slabColors[1])
        bgDrawable.run {
            setStroke(2, slabColors[2])
            setColor(slabColors[0])
        }

        mBinding.countText.text = reportDetails?.total_formatted

        mBinding.subtitleText.text = "#" + reportDetails?.report_number

        // The range shows only when both dates are present; otherwise titleText keeps what it
        // showed before.
        if (!TextUtils.isEmpty(reportDetails?.start_date) && !TextUtils.isEmpty(reportDetails?.end_date)) {
            val message: String = (reportDetails?.start_date_formatted
                    + "  " + getAppResources().getString(R.string.ze_expense_label_to) + "  "
                    + reportDetails?.end_date_formatted)
            mBinding.titleText.text = message
        }

        // The approver note is shown only for entity type 47 and only when a note exists.
        if (!TextUtils.isEmpty(reportDetails?.adhocApproverNotes) && entityType == 47) {
            mBinding.actionBarBinding.root.visibility= View.VISIBLE
            mBinding.actionBarBinding.adhocNoteText.text = getString(R.string.ze_common_note) + (reportDetails?.adhocApproverNotes ?: "")
        }
    }

    fun createLinkOptionItem(id: Int, text: String, tag: String, type: String): LinearLayout {
        val linkLayout = layoutInflater
            .inflate(R.layout.details_bottom_sheet_options_item_holder, null) as LinearLayout
        // The tag carries the custom button id, which the link and custom button listeners read
        // from the clicked view, just as the three option slots carry it in their tags.
        linkLayout.tag = tag
        if (type == "link")
            linkLayout.setOnClickListener(linkClickListener)
        else
            linkLayout.setOnClickListener(customButtonListener)
        (linkLayout.findViewById<View>(R.id.menu_option) as RobotoLightTextView).text = text
        (linkLayout.findViewById<View>(R.id.menu_option_icon) as AppCompatImageView).setImageResource(id)
        return linkLayout
    }

    fun createOptionItem(id: Int, text: String): LinearLayout {
        val linkLayout = layoutInflater
            .inflate(R.layout.details_bottom_sheet_options_item_holder, null) as LinearLayout
        // The tag is the visible label, so onReceiptClick identifies the row by that text.
        linkLayout.tag = text
        linkLayout.setOnClickListener(onReceiptClick)
        (linkLayout.findViewById<View>(R.id.menu_option) as RobotoLightTextView).text = text
        (linkLayout.findViewById<View>(R.id.menu_option_icon) as AppCompatImageView).setImageResource(id)
        return linkLayout
    }

    override fun onItemSelected3(type: Int, holder: Any?) {
        when(type){
            // 1038 is the bottomSheetConstant that showUserPicker passes to the picker, so a user
            // picked there arrives here; other types do nothing.
            1038 -> {
                val user = holder as UserAutoCompleteObj
                val dialogBuilder = AlertDialog.Builder(this@ReportDetails).create()
                val forwardView =
                    DialogForwardReportBinding.inflate(
                        LayoutInflater.from(this)
                    )
                forwardView.title.text = getAppResources().getString(
                    R.string.ze_common_forward,
                    getAppResources().getString(R.string.report)
                )

                //Edit Text listener to update UI on user input
                val textWatcher = BindingTextWatcher(forwardView)
                forwardView.input.addTextChangedListener(textWatcher)

                // Appends the chosen user's name and email in bold to the confirmation text and
                // renders it as HTML.
                @Suppress("DEPRECATION")
                val confirmationText = Html.fromHtml(
                    getAppResources().getString(R.string.ze_common_approve_forward_confirmation,
                        getAppResources().getString(R.string.report)) +
                            " <b>" + user.text + " (" + user.email + ")" + "</b>",
                    Html.FROM_HTML_MODE_COMPACT
                )
                forwardView.message.text = confirmationText

                //Forward listener
                forwardView.forwardButton.setOnClickListener(
                    ForwardReportClickListener(
                        forwardView,
                        this@ReportDetails,
                        dialogBuilder,
                        user
                    )
                )

                // Cancel listener
                forwardView.cancelButton.setOnClickListener(
                    ChoiceClickListener(
                        2,
                        this@ReportDetails,
                        dialogBuilder
                    )
                )

                forwardView.message.setOnClickListener(
                    DialogDismissClickListener(
                        dialogBuilder,
                        this@ReportDetails
                    )
                )
                dialogBuilder.setView(forwardView.root)
                // The dialog cannot be dismissed by back or an outside touch, so only its own
                // buttons close it.
                dialogBuilder.setCancelable(false)

                //Dialog background handler
                val inset = InsetDrawable(ColorDrawable(Color.TRANSPARENT), 50)
                // A 50px inset around a transparent fill leaves margins around the custom view
                // instead of the default dialog frame.
                dialogBuilder.window?.setBackgroundDrawable(inset)
                dialogBuilder.show()
            }
        }
    }

    /**
     * Hands the receipts queued in [scanningExpenses] to the report's expense list, where they show
     * after the receipts and before the expenses until their upload ends (see [updateScannedReceipt]).
     */
    fun showScannedExpenses() {
        if (!::scannedReceiptStatusHandler.isInitialized) return
        val listFragment = scannedReceiptStatusHandler
        listFragment.scanningExpenses.addAll(scanningExpenses)
        // The scanning entries go after the report's receipts and before its expenses. With 2
        // receipts and 5 list items they are inserted at 2; with 2 receipts but only 1 item they
        // go at 1, so the index never exceeds the list size.
        val position = minOf(reportDetails?.receipts?.size ?: 0, listFragment.expenseList.size)
        listFragment.expenseList.addAll(position, scanningExpenses)
        // Emptied so a second call does not add the same receipts again.
        scanningExpenses.clear()
        // The fragment's binding exists only while it is added, so the list is refreshed only
        // then.
        if (listFragment.isAdded) {
            listFragment.mBinding.recyclerView.adapter?.notifyDataSetChanged()
        }
    }

    fun updateScannedReceipt(expense: ExpenseRecord?, isError: Boolean) {
        if (isError){
            // On failure, the first scanning entry with the same offline reference id is removed
            // and the failed-upload banner refreshed; a null expense removes nothing.
            expense?.let {
                scannedReceiptStatusHandler.scanningExpenses.run {
                    filter { iteratorExpense -> iteratorExpense.offlineRefId == expense.offlineRefId  }.apply {
                        if (this.isNotEmpty()) {
                            scannedReceiptStatusHandler.scanningExpenses.remove(this[0])
                            if (scannedReceiptStatusHandler.isAdded){
                                scannedReceiptStatusHandler.mBinding.recyclerView.adapter?.notifyDataSetChanged()
                            }
                        }
                    }
                }
            }
            scannedReceiptStatusHandler.updateUploadFailedBanner()
        }
        else if (expense != null) {
            // Matches a list item by offline reference id or by expense id, ignoring empty ids on
            // the list side. An item with offlineRefId R1 and no expense id is replaced by an
            // incoming expense whose offlineRefId is R1.
            val positionToUpdate = expense?.let { expense ->
                scannedReceiptStatusHandler.expenseList.indexOfFirst { iteratorExpense ->
                    (!iteratorExpense.offlineRefId.isNullOrEmpty() && iteratorExpense.offlineRefId == expense.offlineRefId) || (!iteratorExpense.expenseId.isNullOrEmpty() && iteratorExpense.expenseId == expense.expenseId)
                }
            }
            // With no match the index is -1 and nothing is replaced, although the list is still
            // refreshed below.
            if ((positionToUpdate ?: -1) >= 0 && scannedReceiptStatusHandler.expenseList.size > 0) scannedReceiptStatusHandler.expenseList[positionToUpdate ?: -1] = expense
            if (scannedReceiptStatusHandler.isAdded){
                scannedReceiptStatusHandler.mBinding.recyclerView.adapter?.notifyDataSetChanged()
                scannedReceiptStatusHandler.updateUploadFailedBanner()
            }
        }
    }

    // Shows the report templates, fetching them first when none are loaded
    fun loadTemplates() {
        // A null and an empty cache both lead to the same fetch of request 214. The spinner stays
        // until the response, which onError turns into the template list and onResult into an
        // error.
        templates?.run {
            if (size > 0) showTemplateList(this)
            else
            {
                apiController!!.submitFetch(
                    214,
                    "",
                    "&template_group=expense_report",
                    "FOREGROUND_REQUEST",
                    RequestOptions.RequestPriority.IMMEDIATE,
                    "",
                    HashMap(),
                    "",
                    0
                )
                setProgressVisible(true)
            }
        } ?: run {
            apiController!!.submitFetch(
                214,
                "",
                "&template_group=expense_report",
                "FOREGROUND_REQUEST",
                RequestOptions.RequestPriority.IMMEDIATE,
                "",
                HashMap(),
                "",
                0
            )
            setProgressVisible(true)

        }
    }

    override fun onResult(request: Int?, response: Any?, requestTag: String) {
        // Every outcome first hides the spinner and leaves edit mode, whichever request produced
        // it.
        setProgressVisible(false)
        setEditMode(false)

        val result = response as ResponseHolder
        when (request){
            117 ->{
                handleError(result.code, result.message, requestTag)
                // Passing null keeps the report's current attachment list and only hides the
                // attachment spinner and refreshes the count.
                updateAttachments(null)
            }

            190 -> {
                // A failed expense association still reloads the report, since the screen was put
                // in edit mode when the request went out.
                onReportApproved()
                handleError(result.code, result.message, requestTag)
            }


            180 -> {
                // Only a screen opened from an external action returns to the main navigation
                // screen here; for other sources a history failure does nothing more.
                if(source == "external_action" && isExternalAction ){
                    val intent = Intent(this@ReportDetails, MainNavigationActivity::class.java)
                    startActivity(intent)
                    finish()
                }
            }

            else ->{
                handleError(result.code, result.message, requestTag)

                // Any other request reports its error and uncovers the attachment content that a
                // pending request had hidden.
                toggleContentState(false)
            }
        }
    }

    fun showAutoScanSnackbar(){
        if (autoScanCount>0){
            // Resets the toolbar and hides the action content and its divider so the snackbar
            // takes the bottom of the screen.
            setupViews()
            mBinding.tabContentBinding.content.visibility= View.GONE
            mBinding.bottomDivider.visibility= View.GONE

            val autoScanSnackbar : Snackbar = Snackbar.make(findViewById<View>(R.id.root_view), "", BaseTransientBottomBar.LENGTH_INDEFINITE)
            autoScanSnackbar.setBehavior(NoSwipeBehavior())
            val clickListener =  SnackbarClickListener(this@ReportDetails , autoScanSnackbar)
            val view = layoutInflater.inflate(R.layout.custom_snackbar_layout, null)
            view.findViewById<RobotoRegularTextView>(R.id.refresh).setOnClickListener(clickListener)
            val text = getString(R.string.ze_report_expense_autoscan_completed)
            // One scan uses the singular text and more than one the plural, so a count of 3 reads
            // 3 followed by the plural string.
            val autoScanCountText: String = if ( autoScanCount > 1)
                getString(R.string.ze_report_expense_autoscans_completed)
            else
                text

            view.findViewById<RobotoRegularTextView>(R.id.refresh_count).text= "$autoScanCount $autoScanCountText"
            val snack = autoScanSnackbar.view as Snackbar.SnackbarLayout
            // The snackbar's own background is made transparent and the custom layout is added
            // into it, so the inflated view supplies the look.
            autoScanSnackbar.view.setBackgroundColor(Color.TRANSPARENT)
            snack.addView(view)
            autoScanSnackbar.show()
        }
        else {
            Snackbar.make(findViewById<View>(R.id.root_view), "", Snackbar.LENGTH_INDEFINITE).dismiss()
            // With no completed scans the action content and divider come back.
            mBinding.tabContentBinding.content.visibility= View.VISIBLE
            mBinding.bottomDivider.visibility= View.VISIBLE
        }
    }

    override fun onAlertClick(listener: View.OnClickListener) {
        // The listener runs at once with a null view, so any listener passed here must not rely on
        // its view argument.
        listener.onClick(null)
    }

    fun openReceiptPhotoUpload(){
        // The floating menu is closed before anything else, including when the method returns
        // early.
        mBinding.actionsMenu.collapse()
        if (AppUtils.getExternalStorageStatus() == 0) {
            // Both storage and camera permission are required. Without them pendingPermission
            // becomes 3 and the dialog asks under code 4, whose grant in
            // onRequestPermissionsResult calls this method again.
            if(!PermissionHelper.hasStoragePermission(this) || !PermissionHelper.hasCameraPermission(this)){
                pendingPermission = 3
                PermissionHelper.showPermissionDialog(4, this)
                return
            }
            val intent = Intent(this, ReceiptPhotoUploadActivity::class.java)
            intent.putExtra("report_id", reportId)
            intent.putExtra("src", "from_page_expense_report")
            // Request code 11 brings the uploaded receipts back through onActivityResult.
            startActivityForResult(intent, 11)
        } else {
            Toast.makeText(
                this,
                getAppResources().getString(R.string.zohoinvoice_android_common_storage_nosd_error),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    fun dismissProgressDialog() {
        try {
            errorDialog?.dismiss()
        } catch (e: Exception) {
            // A failed dismissal is reported to crash reporting only when diagnostics are enabled;
            // the exception goes no further either way.
            if (BaseAppDelegate.getInstanceOrNull()?.isDiagnosticsEnabled == true)
                ZennonixNonFatals.a(e, null)
        }
    }

    //Attachment function
    fun openAttachment(attachment: AttachmentDetails) {
        if (PermissionHelper.hasStoragePermission(this)) {
            when (AppUtils.getExternalStorageStatus()) {
                0 -> {
                    // With no local copy the file is downloaded first. The response to request 60
                    // or 183 arrives in onError, which opens or previews it depending on
                    // pendingAction.
                    if (TextUtils.isEmpty(attachment.fileLocalPath)){
                        toggleContentState(true)
                        val requestCode = if (fileMode == "preview") 183 else 60
                        val id: String? = if (defaultReportType == "report") reportDetails?.report_id else expenseEntityId
                        val type = if (defaultReportType == "report") "expensereports" else "expenses"
                        apiController!!.downloadAttachment(
                            requestCode,
                            id ?: "",
                            attachment.fileType,
                            attachment.documentID,
                            attachment.documentName,
                            "FOREGROUND_REQUEST",
                            RequestOptions.RequestPriority.IMMEDIATE,
                            HashMap(),
                            type,
                            "",
                            0
                        )
                    } else {
                        if (fileMode == "preview") {
                            // A local file is previewed through a temporary copy whose type must
                            // be known; when the type is null nothing is shown. Opening uses the
                            // stored uri and path directly.
                            val pair = FileUtils.getTemporaryFileUri(this, attachment.uri)
                            val tempUri = pair.first
                            val tempMimeType = pair.second
                            tempMimeType?.run {
                                (supportFragmentManager.findFragmentByTag("multiple_attachments") as? MultipleAttachmentFragment)?.previewAttachment(tempUri.toString(),tempMimeType)
                            }
                        } else (supportFragmentManager.findFragmentByTag("multiple_attachments") as? MultipleAttachmentFragment)?.openAttachment(attachment.uri,attachment.fileLocalPath)
                    }
                }
                // Storage status 1 gets the missing-card message and any other non-zero status the
                // general storage message; without storage permission, the dialog asks under code
                // 0.
                1 -> {
                    Toast.makeText(this, getAppResources().getString(R.string.zohoinvoice_android_common_storage_nosd_error), Toast.LENGTH_SHORT).show()
                }
                else -> {
                    Toast.makeText(this, getAppResources().getString(R.string.zohoinvoice_android_common_storage_error), Toast.LENGTH_SHORT).show()
                }
            }
        } else PermissionHelper.showPermissionDialog(0,this)
    }

    var autoCompleteView: MultiAutoCompleteTextView? = null

    lateinit var serviceIntent: Intent

    /**
     * Non-null view of apiController; reading it before onCreate throws.
     */
    val mAPIController: ApiController get() = apiController!!

    lateinit var mDBAccessor: ExpenseDatabaseHelper
    /** The listeners' name for the screen's database helper. */
    fun getDbAccessor(): ExpenseDatabaseHelper = mDBAccessor

    var attachmentAction: String = "download"

    /**
     * Bound to the Recall primary option of the user's own submitted report.
     */
    val recallListener = RecallClickListener(6, this)

    /**
     * Bound to every Reject option in an option slot.
     */
    val rejectListener = RejectClickListener(5, this)

    override fun setupViews() {
        // Returns the toolbar to its normal state after the expanded sheet's header: more icon and
        // tooltip, divider and filter hidden, title collapsed. setupToolbar sets up the opposite
        // state.
        mBinding.toolbar.moreIcon.setImageDrawable(
            getAppResources().getDrawable(R.drawable.ic_more_three_dot_horizontal)
        )
        TooltipHelper.setTooltip(this, R.string.ze_more_label, mBinding.toolbar.moreButton)
        mBinding.topDivider.visibility = View.GONE
        ExpandCollapseAnimator.collapse(mBinding.toolbar.titleView)
        mBinding.toolbar.filterButton.visibility = View.GONE

        // Finishes with refreshBindingVisibility, so the actions menu returns when the report
        // allows it.
        refreshBindingVisibility()
    }

    fun downloadPdf(reportTemplateId: String?) {
        setProgressVisible(true)
        // The file is named after the report number, or expense_report followed by the report id
        // when there is none; a report with id 12 and no number downloads as expense_report_12.
        val filename = reportDetails?.let {
            if (!TextUtils.isEmpty(it.report_number)) it.report_number.toString() else "expense_report_$reportId"
        } ?: "expense_report_$reportId"
        // A null or empty template id downloads with the plain PDF parameter; otherwise the
        // template id parameter is appended. Either way request 41 comes back to onError, which
        // opens the file.
        if (TextUtils.isEmpty(reportTemplateId)) {
            RequestSender.RequestDefaults.downloadAttachmentWithDefaults(
                mAPIController,
                41,
                reportId,
                "",
                "",
                filename,
                "FOREGROUND_REQUEST",
                RequestOptions.RequestPriority.HIGH,
                null,
                null,
                "&accept=pdf",
                1408
            )
            return
        }
        RequestSender.RequestDefaults.downloadAttachmentWithDefaults(
            mAPIController,
            41,
            reportId,
            "",
            "",
            filename,
            "FOREGROUND_REQUEST",
            RequestOptions.RequestPriority.HIGH,
            null,
            null,
            "&accept=pdf${ParamUtil.buildParam("&template_id=", reportTemplateId)}",
            1408
        )
    }

    fun fetchAndUpdateReportDetails() {
        lifecycleScope.launch(Dispatchers.IO) {
            // With an empty entityId the store is not read and the header is redrawn from whatever
            // report is already held.
            if (!TextUtils.isEmpty(entityId)) {
                reportDetails =
                    BaseAppDelegate.jsonParser.parse(
                        ExpenseReportDetails::class.java,
                        roomDatabase!!.reportRepository().fetchById(entityId ?: "")
                    ) as ExpenseReportDetails?
            }

            // The store is read on the IO dispatcher, and the views are updated only after
            // switching back to the main thread.
            withContext(Dispatchers.Main) {
                updateReportHeader()
            }
        }
    }

    fun returnResultAndFinish() {
        // The launching intent is reused as the result, carrying the report's id and name; -1 is
        // the platform's RESULT_OK.
        val resultIntent = intent
        resultIntent.putExtra(
            "report_id",
            reportDetails?.report_id
        )
        resultIntent.putExtra(
            "report_name",
            reportDetails?.report_name
        )
        setResult(-1, resultIntent)
        setProgressVisible(false)
        finish()
    }

    fun submitApproval(comments: String?, approverId: String?) {
        setProgressVisible(true)

        // Both parameters are sent only when an approver id is given; without one the comments are
        // dropped as well and no parameters are sent.
        val params = if (!TextUtils.isEmpty(approverId)) {
            ParamUtil.buildParam("&approver_id=", approverId) + ParamUtil.buildParam("&comments=", comments)
        } else {
            ""
        }

        // Request 63 comes back to onError, which shows the server's message, clears the cached
        // rows of this report and finishes.
        RequestSender.RequestDefaults.submitCreateWithDefaults(
            mAPIController,
            63,
            reportDetails?.report_id ?: "",
            params,
            "FOREGROUND_REQUEST",
            RequestOptions.RequestPriority.HIGH,
            null,
            null,
            null,
            480
        )
    }

    fun getCustomButtons(): ArrayList<CustomButton> {
        // Custom buttons defined for expense reports in the current organisation;
        // updateActionButtons places them in the slots left free.
        return mDBAccessor.queryEntities(
            10001,
            null,
            "companyID=? AND entity_type=?",
            arrayOf((applicationContext as AppDelegate).orgId, "expense_report"),
            ""
        ) as ArrayList<CustomButton>
    }

    override fun onAttachmentsChanged() {
        // Hides the spinner and shows the attachment panel with its slide-in animation.
        setProgressVisible(false)
        setAttachmentLayoutVisible(true)
    }

    fun buildAttachmentBundle(
        attachmentDetails: ArrayList<AttachmentDetails>,
        isExpense: Boolean,
    ): Bundle {
        val bundle = Bundle()
        bundle.putSerializable("Attachments", attachmentDetails)
        // Expense bundles use the expenses module and expenseEntityId; report bundles use the
        // report id and also carry a file size of 7MB.
        if (isExpense) {
            bundle.putString("module", "expenses")
            bundle.putString("entity_id", expenseEntityId)
        } else {
            bundle.putString("entity_id", reportDetails?.report_id)
            bundle.putString("module", "expensereports")
            bundle.putString("file_size", "7MB")
        }
        bundle.putString("api_root", "api/v1/")
        return bundle
    }

    override fun onAttachmentRemoved(attachmentDetails: AttachmentDetails, isExpense: Int) {
        // The action, file mode and pending action are all set to download before opening, so
        // openAttachment and the later response both take the open path.
        attachmentAction = "download"
        fileMode = "download"
        pendingAction = "download"
        openAttachment(attachmentDetails)
    }

    fun getNextApproverInfo(): Pair<String?, String?> {
        // With custom approval the first step still in draft is the next approver: for steps
        // submitted A, draft B, draft C the result is B's name and email. Without a draft step
        // both values are empty strings.
        return if (reportDetails?.customApproval == "custom") {
            var i = 0
            val size = reportDetails?.approval_path?.size ?: 0
            while (i < size) {
                if (reportDetails?.approval_path?.get(i)?.status == "draft") {
                    return kotlin.Pair(
                        reportDetails?.approval_path?.get(i)?.name,
                        reportDetails?.approval_path?.get(i)?.email
                    )
                }
                i++
            }
            kotlin.Pair("", "")
        } else {
            // Otherwise the report's own next approver fields are used and either may be null.
            kotlin.Pair(
                reportDetails?.next_approver_name,
                reportDetails?.next_approver_email
            )
        }
    }

    fun fetchApprovalHistory() {
        if (ExpenseUtil.isNetworkAvailable(this)) {
            val businessContext = HashMap<String, Any?>()
            // The context goes with request 180 and carries the entity type and the launching
            // flag; entity type 47 also asks for resolved duplicates.
            businessContext["entity"] = entityType
            businessContext["Type.All,Status.All"] =
                intent.getBooleanExtra("Type.All,Status.All", false)
            val jsonData = if (entityType == 47) "&show_resolved_duplicates=true" else ""
            // The response replaces reportDetails in onError and rebuilds the screen. Without a
            // network only a message is shown, and a spinner shown by the caller stays visible.
            RequestSender.RequestDefaults.submitFetchWithDefaults(
                mAPIController,
                180,
                "",
                "$jsonData&formatneeded=true&show_policy_info=true",
                "FOREGROUND_REQUEST",
                RequestOptions.RequestPriority.HIGH,
                "$reportId/approvalhistory",
                businessContext,
                "",
                0,
                256
            )
        } else {
            Toast.makeText(
                this,
                getAppResources().getString(R.string.need_internet_to_view_data),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    fun loadReportFromDatabase() {
        // The local table is queried with entityType as the entity kind for this organisation and
        // report. A found report is drawn and then hidden behind edit mode until the history
        // arrives; with none the empty view replaces the details.
        val list = mDBAccessor.queryEntities(
            entityType,
            null,
            "companyID=? AND report_id=?",
            arrayOf((applicationContext as AppDelegate).orgId, reportId),
            ""
        )
        if ((list?.size ?: 0) > 0) {
            reportDetails = list?.get(0) as ExpenseReportDetails?
            updateReportHeader()
            setEditMode(true)
        } else {
            mBinding.emptyView.visibility = View.VISIBLE
            mBinding.mainLayout.background = null
            mBinding.detailsLayout.visibility = View.GONE
            mBinding.toolbar.actionLayout.visibility = View.GONE
        }
        // Remembers the attachments of this report that are still uploading
        val cursor = ExpenseDatabaseHelper.queryWithSelection(mDBAccessor,
            "companyID=? AND report_id=? AND scan_status=? ",
            arrayOf(
                AppDelegate.getInstance().orgId,
                reportId,
                "uploading"
            )
        )
        // Ids collected here are appended to whatever pendingReferenceIds already holds, so
        // calling this method again adds the same ids a second time. The cursor is closed once
        // read.
        while (cursor.moveToNext()) {
            pendingReferenceIds.add(cursor.getString(cursor.getColumnIndex("unique_offline_ref_id")))
        }
        cursor.close()
        // The history is requested whether or not a cached copy was found.
        fetchApprovalHistory()
    }

    fun showDropdownSheet() {
        // Hides the dropdown and brings back the toolbar actions that setupDropdown hid.
        mBinding.topDivider.visibility = View.GONE
        mBottomSheetDropdownBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        mBinding.toolbar.actionLayout.visibility = View.VISIBLE
        // The action row the dropdown hid comes back with it.
        mBinding.tabContentBinding.headerActions.visibility = View.VISIBLE
    }

    override fun onAttachmentEdited(attachmentDetails: AttachmentDetails, isExpense: Int) {
        // The action, file mode and pending action are all set to preview, so openAttachment and
        // the later response both take the preview path.
        attachmentAction = "preview"
        fileMode = "preview"
        pendingAction = "preview"
        openAttachment(attachmentDetails)
    }

    override fun expandBottomSheet() {
        // Expanding shows the sheet's toolbar: the close icon and the overlay.
        mBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        setupToolbar()
    }

    /** The report's menu sheet closes before one of its options runs. */
    fun closeActionMenu() = collapseBottomSheet()

    override fun collapseBottomSheet() {
        // Also reached through bottomSheetCallback when the sheet is dragged closed, so every way
        // of closing it resets the toolbar with setupViews.
        mBottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        setupViews()
    }

    fun showApproveDialog() {
        var message: String? = getString(R.string.approve_report_confirmation)
        var positiveLabel: String = getString(R.string.confirm)
        val details = reportDetails
        // For a report that is not closed at market rate, the generic confirmation is replaced by
        // the report's own warning text and an Approve label; without a warning the confirmation
        // stays.
        if (details != null && !details.isIs_closed_market_rate) {
            message = reportDetails?.closed_market_rate_warning?.takeIf { it.isNotEmpty() } ?: message
            positiveLabel = getAppResources().getString(R.string.approve)
        }
        DialogHelper.createConfirmationDialog(
            this,
            message.toString(),
            positiveLabel,
            getString(R.string.zohoinvoice_android_common_cancel),
            approveConfirmListener,
            null
        ).show()
    }

    override fun onAttachmentsLoaded(attachmentList: ArrayList<AttachmentDetails>?) {
        // Covers the content until the upload response arrives.
        toggleContentState(true)
        val uploadParams = HashMap<String, Any>()
        val docPaths = ArrayList<String?>()
        if (attachmentList != null) {
            // Only items with a local file are uploaded: of three attachments with two local
            // files, two paths are sent.
            for (details in attachmentList) {
                if (!TextUtils.isEmpty(details.fileLocalPath)) {
                    docPaths.add(details.fileLocalPath)
                }
            }
        }
        uploadParams["docPath"] = docPaths
        uploadParams["keyToUploadDocument"] = "attachment"
        // Request 117 returns to onError on success, where the returned list replaces the
        // report's, and to onResult on failure, where the current list is kept.
        RequestSender.RequestDefaults.submitCreateWithDefaults(
            mAPIController,
            117,
            reportDetails?.report_id.toString(),
            null,
            "FOREGROUND_REQUEST",
            RequestOptions.RequestPriority.IMMEDIATE,
            null,
            uploadParams,
            "expensereports",
            292
        )
    }

    fun showArchiveDialog() {
        // The positive button runs archiveConfirmListener.
        DialogHelper.createAlertDialog(
            this,
            true,
            getString(R.string.archive_report),
            getString(R.string.archive_message),
            getString(R.string.confirm),
            getString(R.string.cancel),
            archiveConfirmListener
        ).show()
    }

    override fun onImageSelected(fileId: Int, filepath: Uri?, path: String?) {
    }

    fun showStatusChangeDialog(s: String?) {

        var subStatus = ""
        var customStatus = ""
        val sortedList = reportDetails?.report_statuses?.count()
        if (sortedList ?: 0 > 0) {
            // Finds the custom status whose display name equals the given text, which is the
            // primary option's tag or an overflow row's label. When several match, the last one
            // wins; with no match both values stay empty.
            for (status in reportDetails?.report_statuses ?: return) {
                if (status.display_name == s) {
                    subStatus = status.status_code
                    customStatus = status.display_name
                }
            }
        }
        // The same key names are read back from the response's dataHash when request 161 returns
        // to onError.
        val customParams = HashMap<String, Any?>()
        customParams["expenseReportDetails"] = reportDetails
        customParams["entity"] = entityType
        customParams["sub_status"] = subStatus
        customParams["sub_status_formatted"] = customStatus

        DialogHelper.createConfirmationDialog(
            this,
            getAppResources().getString(R.string.change_to_custom_status, customStatus),
            getAppResources().getString(R.string.confirm),
            getString(R.string.zohoinvoice_android_common_cancel),
            CustomStatusClickListener(this, subStatus, customParams),
            null
        ).show()
    }

    fun showDeleteDialog() {
        val title = getAppResources().getString(
            R.string.zohoexpense_android_common_delete,
            getAppResources().getString(R.string.report)
        )
        val message = getAppResources().getString(R.string.zohoinvoice_android_common_delete_message)
        // deleteConfirmListener acts on the confirmation.
        DialogHelper.createDeleteDialog(this, title, message, deleteConfirmListener).show()
    }

    /**
     * The attachment fragment last created by showAttachmentsFragment; file results with codes 99,
     * 100 and 101 and forwarded permission results go to it.
     */
    var attachmentFragment: MultipleAttachmentFragment? = null

    var dialogHelper: ExpenseReportListFragment? = null

    /** The tabs' pager adapter, built by ReportPagerSetup each time the report is loaded. */
    var reportViewModel: ZFViewPagerAdapter? = null

    lateinit var reportActionListener : ReportActionListener

    fun setAttachmentProgressVisible(visible: Boolean) {
        // Spinner inside the attachment header; updateAttachments hides it when attachments
        // arrive.
        mBinding.headerBinding.progressBar.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun updateAttachments(attachments: ArrayList<AttachmentDetails?>?) {
        setAttachmentProgressVisible(false)
        // Null keeps the current list; a non-null list replaces the report's attachments.
        if(attachments != null){
            reportDetails?.attachmentDetails = attachments
        }
        updateAttachmentCount()
        // The fragment is found by its tag, so the update reaches it only while it is attached.
        val attachmentFragment = supportFragmentManager.findFragmentByTag("multiple_attachments") as? MultipleAttachmentFragment
        attachmentFragment?.setAttachments(reportDetails?.attachmentDetails)
        showRatingPrompt(false)
    }

    override fun onPositionSelected(position: Int) {
    }

    fun openCustomFieldFile(position: Int) {
        // Stored before anything else so that a permission grant with pendingPermission 1 retries
        // the same field.
        customFieldIndex = position
        if (PermissionHelper.hasStoragePermission(this)) {
            // The spinner starts only when there is a network; without one a message is shown and
            // nothing is requested.
            if (ExpenseUtil.isNetworkConnected(this)) {
                setProgressVisible(true)
            } else {
                Toast.makeText(
                        this,
                        resources.getString(R.string.need_internet_perform_action),
                        Toast.LENGTH_SHORT)
                        .show()
                return
            }
            val customField = reportDetails?.customFields?.get(position)
            customField?.let {
                // Request 9 comes back to onError, which opens the downloaded file.
                apiController!!.downloadAttachment(
                    9,
                    "",
                    it.file_type.toString(),
                    it.value.toString(),
                    it.value_formatted.toString(),
                    "FOREGROUND_REQUEST",
                    RequestOptions.RequestPriority.IMMEDIATE,
                    HashMap(),
                    "",
                    "",
                    0
                )
            }

        } else {
            pendingPermission = 1
            PermissionHelper.showPermissionDialog(0, this)
        }
    }

    override fun onDocumentUpdated(requestCode: Int, path: String) {
        val cropIntent = Intent(this, (CropImageActivity::class.java))
        cropIntent.putExtra("file_path", path)
        // The crop screen is started under the caller's request code; codes 99, 100 and 101 are
        // the ones onActivityResult turns into attachments.
        startActivityForResult(cropIntent, requestCode)
    }

    fun showRecordReimbursement() {
        // An amount of exactly zero asks for confirmation first instead of opening the recording
        // screen.
        if (reportDetails?.amountToReimburse == 0.00) {
            errorDialog = DialogHelper.showDialog(this, false,
                    getString(R.string.record_reimbursement_dialog),
                    getString(R.string.record_reimbursement_for_zero),
                    getString(R.string.confirm),
                    getString(R.string.zohoinvoice_android_common_cancel), confirmDialogListener)
            errorDialog!!.show()
            return
        }
        val recordNavReportAdvance = Intent(this, RecordReimbursement::class.java)
        recordNavReportAdvance.putExtra("report_details", reportDetails)
        recordNavReportAdvance.putExtra(
            "paid_through", reportDetails?.paidthroughAccounts
        )
        // Request code 4 makes onActivityResult show the spinner and reload the history after a
        // successful recording.
        startActivityForResult(recordNavReportAdvance, 4)
    }

    fun openSubmissionScreen() {
        ZennonixTracker.trackEvent("from_report", "SUBMISSION_SCREEN")
        val submissionIntent = Intent(this, CommonSubmissionActivity::class.java)
        submissionIntent.putExtra("is_customapproval_enabled", (reportDetails?.customApproval == "custom"))
        submissionIntent.putExtra("entity", "expense_report")
        submissionIntent.putExtra("entity_id", reportId)
        // The warning count comes from refreshReportDetails, so a report that was never refreshed
        // reports no warnings.
        submissionIntent.putExtra("has_warning_violation", ((reportDetails?.warningViolation ?: 0) > 0))
        submissionIntent.putExtra("approver_id", reportDetails?.approver_id)
        submissionIntent.putExtra("approver_email", reportDetails?.approver_email)
        submissionIntent.putExtra("approver_name", reportDetails?.approver_name)
        submissionIntent.putExtra("approver_Photo_Url", reportDetails?.approver_photo_url)
        submissionIntent.putExtra("user_details", currentUser)
        submissionIntent.putExtra("totalAmount", reportDetails?.total)

        attachmentPicker.launch(submissionIntent)
    }

    fun showRejectDialog() {
        val reason: EditText
        val confirmDialogView =
                LayoutInflater.from(this).inflate(R.layout.rejection_reason, null)
        reason = confirmDialogView!!.findViewById(R.id.reason)
        // The positive button has no listener of its own; its behaviour is left to
        // ReasonBoxAltShowListener, which gets the reason field once the dialog shows.
        val alertDialog = AlertDialog.Builder(this).setPositiveButton(
                requireResources().getString(R.string.confirm), null).create()
        alertDialog.setView(confirmDialogView)
        alertDialog.setTitle(getString(R.string.reject))
        alertDialog.setCancelable(false)
        alertDialog.setOnShowListener(ReasonBoxAltShowListener(reason, this))
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.zohoinvoice_android_common_cancel),
                ReportDetailsDialogClickListener())
        alertDialog.show()
    }

    override fun onTaskResult(requestCode: Int, resultData: Bundle) {
        // Code 2 carries an error code and message; code 3 carries a success whose kind is given
        // by which key the bundle holds, checked in this order with the first match winning.
        if (requestCode == 2) {
            setProgressVisible(false)
            val errorCode = resultData.getInt("errorCode")
            val errorMsg = resultData.getString("errormessage")
            handleError(errorCode, errorMsg, "FOREGROUND_REQUEST")
        } else if (requestCode == 3) {
            setProgressVisible(false)
            if (resultData.containsKey("isReportDeleted")) {
                Toast.makeText(
                        this,
                        requireResources().getString(R.string.report_deleted_successfully),
                        Toast.LENGTH_SHORT)
                        .show()
                // A deleted report returns RESULT_OK with its id and a deleted flag after its
                // cached rows are cleared. When source is from_page_expense_details,
                // finishIfModified then sets the launching intent as the result instead.
                val resultIntent = Intent()
                resultIntent.putExtra("entity_id", reportDetails?.report_id)
                resultIntent.putExtra("deleted", true)
                setResult(RESULT_OK, resultIntent)
                deleteReportData()
                isDeleted = true
                finishIfModified()
                finish()
            } else if (resultData.containsKey("is_reimbursed")) {
                // Reimbursement, its undo, approval and rejection mark the report as changed and
                // reload it, with a message for all but the first.
                isAttachmentUploading = true
                onReportApproved()
            } else if (resultData.containsKey("is_reimburse_canceled")) {
                isAttachmentUploading = true
                Toast.makeText(this, requireResources().getString(R.string.report_undo_reimbursement),
                        Toast.LENGTH_SHORT).show()
                onReportApproved()
            } else if (resultData.containsKey("is_approved")) {
                isAttachmentUploading = true
                Toast.makeText(this, requireResources().getString(R.string.report_approved),
                        Toast.LENGTH_SHORT).show()
                onReportApproved()
            } else if (resultData.containsKey("is_rejected")) {
                isAttachmentUploading = true
                Toast.makeText(this, requireResources().getString(R.string.report_rejected),
                        Toast.LENGTH_SHORT).show()
                onReportApproved()
            } else if (resultData.containsKey("reject_individual_expense")) {
                Toast.makeText(this, requireResources().getString(R.string.expense_rejected),
                                Toast.LENGTH_SHORT)
                        .show()
                onReportApproved()
            } else if (resultData.containsKey("isUpdated") || resultData.containsKey("is_recalled") || resultData.containsKey(getString(R.string.static_is_deleted))) {
                isAttachmentUploading = true
                onReportApproved()
            } else if (resultData.containsKey("is_archived")) {
                Toast.makeText(
                        this,
                        requireResources().getString(R.string.report_archive_success),
                        Toast.LENGTH_SHORT)
                        .show()
                deleteReportData()
                returnResultAndFinish()
            } else if (resultData.containsKey("un_archived")) {
                Toast.makeText(
                        this,
                        requireResources().getString(R.string.report_un_archive_success),
                        Toast.LENGTH_SHORT)
                        .show()
                deleteReportData()
                returnResultAndFinish()
            } else if (resultData.containsKey(getString(R.string.static_is_shared))) {
                try {
                    // Sharing is tracked only when diagnostics are enabled, and a failure there
                    // does not stop the message.
                    if (BaseAppDelegate.getInstance()?.isDiagnosticsEnabled == true) {
                        EventTracker.trackEvent("report_shared-REPORT_DETAILS", null)
                    }
                } catch (e: Exception) {
                    e.message
                    BaseAppDelegate.getInstance()
                }
                Toast.makeText(this, getString(R.string.expense_report_shared_successfully),
                                Toast.LENGTH_SHORT)
                        .show()
            }
        }
    }

    fun loadTemplates2() {
        // Cached users open the share dialog at once; otherwise request 82 fetches them, and
        // onError stores them and opens the dialog.
        if ((users?.size ?: 0) > 0) {
            showUserSelectionDialog()
        } else {
            val params: HashMap<String, Any?> = HashMap<String, Any?>()
            apiController!!.submitFetch(
                82,
                "",
                "&formatneeded=true",
                "FOREGROUND_REQUEST",
                RequestOptions.RequestPriority.HIGH,
                "",
                params,
                "",
                0
            )
            setProgressVisible(true)
        }
    }

    fun onSubmitReport() {
        // The blocking count comes from refreshReportDetails; any blocking violation stops the
        // submission and offers a way to resolve it.
        if ((reportDetails?.blockingViolation ?: 0) > 0) {
            errorDialog = DialogHelper.showDialog(this, true,
                    getString(R.string.ze_blocking_violations),
                    getString(R.string.ze_submit_report_blockingalert_msg),
                    getString(R.string.ze_expense_resolve),
                    getString(R.string.zohoinvoice_android_common_cancel), app.listeners.AdvanceClickListener(6, this), null)
            errorDialog!!.show()
        } else {
            // With advances enabled in ServicePrefs, unapplied advances lead to a prompt to apply
            // them first; without advances the submission screen opens directly.
            if (getSharedPreferences("ServicePrefs", MODE_PRIVATE).getBoolean("is_advance_enabled", false)) {
                val advanceCount = reportDetails?.unAppliedAdvanceList?.size ?: 0
                if (advanceCount > 0) {
                    errorDialog = DialogHelper.showDialog(this, true,
                            getString(R.string.ze_advance_payment_apply),
                            getString(R.string.ze_submit_report_advance_alert),
                            getString(R.string.ze_android_apply),
                            getString(R.string.no), ExpenseClickListener(8, this), AdvanceCancelListener(7, this))
                    errorDialog!!.show()
                    return
                }
            }
            openSubmissionScreen()
        }
    }

    /** The banner (blocking) and footer (warnings) open the violations under this name. */
    fun openViolations(isBlockingViolation: Boolean) = openReportViolations(isBlockingViolation)

    fun openReportViolations(isBlockingViolation: Boolean) {
        val violationIntent = Intent(this, ReportViolationsActivity::class.java)
        violationIntent.putExtra("report_id", reportDetails?.report_id)
        // isblockingViolation tells the violations screen which list to show.
        violationIntent.putExtra("isblockingViolation", isBlockingViolation)
        // The caller's flag is passed on from the launching intent, and is false when absent.
        violationIntent.putExtra("Type.All,Status.All", intent.getBooleanExtra("Type.All,Status.All", false))
        violationIntent.putExtra("entity", entityType)
        violationIntent.putExtra("shared", shared)
        // Request code 10 makes onActivityResult reload the report after a successful return.
        startActivityForResult(violationIntent, 10)
    }

    fun showTemplateList(template_list: ArrayList<Template>) {
        val fragList = ArrayList<String?>()
        for (template in template_list) {
            // Every template must have a name; a null name throws here.
            fragList.add(template.template_name!!)
        }
        setupDropdown(1018,fragList)
        // The item listener gets the full template list, so a clicked position maps to the
        // template with the same index.
        mBinding.searchBarBinding.dropdownList.onItemClickListener = TemplateItemClickListener(this, template_list)
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful results are handled; cancelled or failed results do nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == 4) {
                isAttachmentUploading = true
                setProgressVisible(true)
                fetchApprovalHistory()
            } else if (requestCode == 10) {
                onReportApproved()
            } else if (requestCode == 5 || requestCode == 3 || requestCode == 6) {
                // Only a result that includes isAdvancePaymentUpdated set to true reloads the
                // report.
                if (data != null && data.hasExtra("isAdvancePaymentUpdated") && data.getBooleanExtra("isAdvancePaymentUpdated", true)) {
                    onReportApproved()
                }
            } else if (requestCode == 1) {
                isDeleted = true
                // The child screen's report id becomes the lookup key for the next read from the
                // room store.
                entityId = data?.getStringExtra("report_id")
                fetchAndUpdateReportDetails()
            } else if (requestCode == 7) {
                if ((data != null) && (data.getBooleanExtra("isModified", false))) {
                    onReportApproved()
                }
            } else if (requestCode == 100 || requestCode == 99 || requestCode == 101) {
                val filePath = data?.getStringExtra("file_path")
                if (!TextUtils.isEmpty(filePath)) {
                    // The picked file is added only while an attachment fragment exists; request
                    // code 101 passes true as the fragment's flag.
                    attachmentFragment?.let {
                        val fileUri = FileUtils.getFileProviderUri(File(filePath!!))
                        attachmentFragment!!.addSingleAttachment(fileUri!!, (requestCode == 101), filePath)
                    }
                } else {
                    Toast.makeText(
                            this,
                            requireResources().getString(R.string.receipt_unabletoget),
                            Toast.LENGTH_SHORT)
                            .show()
                }
            } else if (requestCode == 11) {
                scanningExpenses.addAll(data?.getSerializableExtra("uploadedReceipts") as ArrayList<ExpenseDetails>)
                // Without a report the receipts stay queued in scanningExpenses while the report
                // is read from the store.
                if (reportDetails != null) {
                    showScannedExpenses()
                } else {
                    fetchAndUpdateReportDetails()
                }
            } else if (requestCode == 9) {
                val selectedExpenses = data?.getSerializableExtra("expenses") as? ArrayList<*>
                if (selectedExpenses != null && selectedExpenses.size > 0) {
                    var ids = ""
                    // Joins the selected ids with commas, so a, b, c becomes a,b,c with no
                    // trailing comma.
                    for (i in selectedExpenses.indices) {
                        ids += selectedExpenses[i]
                        if (i < selectedExpenses.size - 1) ids += ","
                    }
                    val params = "expense_ids=" + ids
                    val associate = JSONObject()
                    try {
                        associate.put("report_id", reportDetails?.report_id)
                    } catch (e: JSONException) {
                        if(BaseAppDelegate.getInstance()?.isDiagnosticsEnabled == true) {
                            ZennonixNonFatals.a(e, null)
                        }

                    }
                    val data = hashMapOf<String, Any>("json" to associate.toString())
                    // Request 190 attaches the chosen expenses to this report; its response
                    // reloads the report through onReportApproved, in onError on success and in
                    // onResult on failure.
                    apiController!!.submitCreate(
                        190,
                        "",
                        params + "&formatneeded=true",
                        "FOREGROUND_REQUEST",
                        RequestOptions.RequestPriority.HIGH,
                        "",
                        data,
                        "expenses",
                        0
                    )
                    // The content stays hidden until that response arrives.
                    setEditMode(true)
                }
            } else if (requestCode == 8) {
                val expenseDetails = data?.getSerializableExtra("expense_details") as? ExpenseDetails
                if (expenseDetails != null) {
                    if (data?.getBooleanExtra("isModified", false) == true) {
                        onReportApproved()
                    }
                    // An expense result with isModified reloads the report; any returned expense
                    // then gets the rating prompt.
                    showRatingPrompt(false)
                }
            }
        }
    }

    override fun onBackPressed() {
        hideKeyboard()
        // Back closes the innermost open element first: the spacer overlay, then the bottom sheet
        // (restoring the dropdown's action row), then the attachment panel, and only then leaves
        // the screen.
        if (mBinding.spacerView.visibility ==View.VISIBLE) {
            mBinding.spacerView.visibility = View.GONE
        } else if (mBinding.bottomSheetLayout.visibility == View.VISIBLE) {
            collapseBottomSheet()
            showDropdownSheet()
        } else if (attachmentFragmentVisible) {
            setAttachmentLayoutVisible(false)
        } else {
            // finishIfModified adds isModified when the screen came from expense details, and
            // returnResultAndFinish then returns the report's id and name in the same launching
            // intent.
            finishIfModified()
            returnResultAndFinish()
        }

    }

    var pendingAction: String = "download"

    override fun onDestroy() {
        // Unregisters the status receiver registered in onCreate before the activity is torn down.
        unregisterReceiver(expenseStatus)
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        hideKeyboard()
        // The up arrow leaves the same way the back key does when nothing is open.
        if (item.itemId == android.R.id.home) {
            finishIfModified()
            returnResultAndFinish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == 1) {
            // A single granted result (0 is the platform's granted value) resumes the action saved
            // in pendingPermission; any denial only shows a message.
            if (grantResults.size == 1 && grantResults[0] == 0) {
                when (pendingPermission) {
                    0 -> downloadPdf("")
                    1 -> openCustomFieldFile(customFieldIndex)
                    2 -> downloadReportPdf()
                    3 -> {
                        // Resuming the receipt upload also requires the camera permission; without
                        // it a message is shown instead.
                        if (PermissionChecker.checkSelfPermission(this, "android.permission.CAMERA") == 0) {
                            val intent = Intent(this, ReceiptPhotoUploadActivity::class.java)
                            intent.putExtra("report_id", reportId)
                            intent.putExtra("src", "from_page_expense_report")
                            startActivityForResult(intent, 11)
                        } else {
                            Snackbar.make(findViewById(R.id.root_view), getString(R.string.camera_permission_not_granted), Snackbar.LENGTH_SHORT).show()
                        }
                    }
                    else -> attachmentFragment?.onRequestPermissionsResult(requestCode, permissions, grantResults)
                }
            } else {
                Snackbar.make(findViewById(R.id.root_view), getString(R.string.storage_permission_not_granted), Snackbar.LENGTH_SHORT).show()
            }
        } else if (requestCode == 4) {
            // Code 4 is the camera request from openReceiptPhotoUpload. From API 30 storage is not
            // checked again here, and the method is entered again, where both permissions are
            // checked once more.
            if (grantResults.size == 1 && grantResults[0] == 0) {
                if (pendingPermission == 3) {
                    if (PermissionChecker.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == 0 || android.os.Build.VERSION.SDK_INT >= 30) {
                        openReceiptPhotoUpload()
                    } else {
                        Snackbar.make(findViewById(R.id.root_view), getString(R.string.storage_permission_not_granted), Snackbar.LENGTH_SHORT).show()
                    }
                }
            } else {
                Snackbar.make(findViewById(R.id.root_view), getString(R.string.camera_permission_not_granted), Snackbar.LENGTH_SHORT).show()
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The report id is saved only when a report is loaded; otherwise onCreate falls back to
        // the entity_id extra. The other keys mirror what onCreate reads back.
        reportDetails?.let {
            outState.putString("report_id", it.report_id)
        }
        outState.putSerializable("currentUser", currentUser)
        outState.putSerializable("userList", users)
        outState.putBoolean("isStatusUpdated", isAttachmentUploading)
        outState.putBoolean("shared", shared)
        outState.putSerializable("isAttachmentFragmentVisible", attachmentFragmentVisible)
        outState.putSerializable("uploadingExpensesId", pendingReferenceIds)
        outState.putSerializable("scanningExpensesLocal", scanningExpenses)
        super.onSaveInstanceState(outState)
    }

    fun showAttachmentsFragment(attachmentList: ArrayList<AttachmentDetails>, showMarkAsPrimary: Boolean) {
        try {
            // The second argument selects the expense bundle as well as the mark-as-primary mode,
            // so true sends the expense module and expenseEntityId.
            val bundle = buildAttachmentBundle(attachmentList, showMarkAsPrimary)
            val fragment = MultipleAttachmentFragment()
            fragment.arguments = bundle
            attachmentFragment = fragment
            val transaction = supportFragmentManager.beginTransaction()
            // The fragment is stored under the multiple_attachments tag, which every later lookup
            // uses. Because the commit is carried out later, the settings below are applied to the
            // fragment object directly.
            transaction.replace(R.id.attachment_fragment, fragment, "multiple_attachments")
            transaction.commit()
            attachmentFragment?.apiRequestForAttachments = false
            attachmentFragment?.themeColor = R.color.colorPrimary
            attachmentFragment?.setAttachImageBgColor(R.color.colorPrimary)
            attachmentFragment?.isMarkAsPrimary = false
            attachmentFragment?.attachmentFolderName = "Attachments"
            attachmentFragment?.sendToPreview = true
            // Mark-as-primary mode hides the add button; otherwise adding is allowed and marking
            // is off.
            if (showMarkAsPrimary) {
                attachmentFragment?.showMarkAsPrimary = true
                attachmentFragment?.hideAddAttachment = true
            } else {
                attachmentFragment?.showMarkAsPrimary = false
                attachmentFragment?.hideAddAttachment = false
            }
            attachmentFragment?.fragmentListener = this
            attachmentFragment?.resetAttachments(attachmentList)
        } catch (e: Exception) {
        }
        // A panel that was open, for example before recreation, is shown again once the fragment
        // is set up.
        if (attachmentFragmentVisible) {
            setAttachmentLayoutVisible(true)
        }
    }

    override fun onAttachmentDeleted(documentPosition: Int) {
        toggleContentState(true)
        val formParams = HashMap<String, Any?>()
        // The document id goes with request 118, and onError reads it back from the response's
        // dataHash to find and remove the matching attachment.
        val documentId = reportDetails?.attachmentDetails?.get(documentPosition)?.documentID
        formParams["document_id"] = documentId
        RequestSender.RequestDefaults.submitDeleteWithDefaults(apiController!!, 118, reportDetails?.report_id.toString(), null, "FOREGROUND_REQUEST", RequestOptions.RequestPriority.IMMEDIATE, documentId.toString(), formParams, "expensereports", 260)
    }

    fun downloadReportPdf() {
        setProgressVisible(true)
        // The file is named after the report number, or expense_report followed by the id when
        // there is none. Request 42 comes back to onError, which prints the downloaded PDF.
        val fileName = if (TextUtils.isEmpty(reportDetails?.report_number)) {
            "expense_report_$reportId"
        } else {
            reportDetails?.report_number.toString()
        }
        RequestSender.RequestDefaults.downloadAttachmentWithDefaults(apiController!!, 42, "", "", "", fileName, "FOREGROUND_REQUEST", RequestOptions.RequestPriority.HIGH, null, "expensereports/$reportId", "&accept=pdf", 1152)
    }

    override fun onAttachmentOpened(updatedDocument: AttachmentDetails, documentPosition: Int) {
        val attachments = reportDetails?.attachmentDetails
        // Replaces the attachment at that position with the updated one; a position beyond the
        // list is ignored.
        if (attachments != null && attachments.size > documentPosition) {
            attachments.removeAt(documentPosition)
            attachments.add(documentPosition, updatedDocument)
        }
    }

    fun onReportApproved() {
        // Hides the content and reloads the history, whose response rebuilds the whole screen.
        setEditMode(true)
        fetchApprovalHistory()
    }

    // Removes the locally cached rows that belong to this report
    fun deleteReportData() {
        // Entity type 47 (an approval) clears the cached approval lists, and any other type the
        // cached report lists.
        // Deletes are limited to the current org and this report id.
        if (entityType == 47) {
            contentResolver.delete(ContractUris.ExpenseApprovalsContract.contentUri, "companyID=? AND report_id=?", arrayOf(BaseAppDelegate.getInstance().orgId, reportId))
            contentResolver.delete(ContractUris.ExpenseApprovalsFilterContract.contentUri, "companyID=? AND report_id=?", arrayOf(BaseAppDelegate.getInstance().orgId, reportId))
            contentResolver.delete(ContractUris.ExpenseApprovalsSearchContract.contentUri, "companyID=? AND report_id=?", arrayOf(BaseAppDelegate.getInstance().orgId, reportId))
        } else {
            contentResolver.delete(ContractUris.ExpenseReportsContract.contentUri, "companyID=? AND report_id=?", arrayOf(BaseAppDelegate.getInstance().orgId, reportId))
            contentResolver.delete(ContractUris.ExpenseReportsFilterContract.contentUri, "companyID=? AND report_id=?", arrayOf(BaseAppDelegate.getInstance().orgId, reportId))
            contentResolver.delete(ContractUris.ExpenseReportsSearchContract.contentUri, "companyID=? AND report_id=?", arrayOf(BaseAppDelegate.getInstance().orgId, reportId))
        }
    }

    override fun onError(requestId: Int, extra: Any?) {
        // Every response first restores the content background and card, hides the spinner and
        // leaves edit mode, then acts by request id; ids not listed below do nothing more.
        mBinding.contentLayout.setBackgroundResource(R.drawable.ic_details_background)
        mBinding.cardView.visibility = View.VISIBLE
        setProgressVisible(false)
        setEditMode(false)
        val responseHolder = extra as ResponseHolder
        if (requestId == 50) {
            // Request 50 approved the report: it is marked as changed and reloaded.
            Toast.makeText(this, getAppResources().getString(R.string.report_approved), Toast.LENGTH_SHORT).show()
            isAttachmentUploading = true
            onReportApproved()
        } else if (requestId != 82) {
            if (requestId == 161) {
                // A custom status change updates the badge and the report's sub status in place,
                // without a reload.
                val dataHash = responseHolder.dataHash
                status = dataHash?.get("sub_status") as String?
                val statusStr = dataHash?.get("sub_status_formatted") as String?
                mBinding.slabText.text = statusStr
                isAttachmentUploading = true
                reportDetails?.sub_status = status
                reportDetails?.sub_status_formatted = statusStr
                Toast.makeText(this, responseHolder.message, Toast.LENGTH_SHORT).show()
            } else if (requestId == 180) {
                // The history response supplies the full report: it replaces reportDetails, resets
                // the scan count and queued receipts, takes the current user from it and rebuilds
                // the screen.
                reportDetails = responseHolder.expenseReportDetails[0] as ExpenseReportDetails
                autoScanCount = 0
                reportDetails?.let {
                    currentUser = it.current_user
                    scanningExpenses = ArrayList<ExpenseRecord>()
                }
                refreshReportDetails()
            } else if (requestId == 60 || requestId == 183) {
                // The downloaded file is opened or previewed by the attachment fragment according
                // to pendingAction; without both a uri and a path nothing happens.
                val resolvedUri = responseHolder.uri
                val resolvedPath = responseHolder.path
                if (resolvedUri != null && resolvedPath != null) {
                    toggleContentState(false)
                    val fragment = supportFragmentManager.findFragmentByTag("multiple_attachments") as? MultipleAttachmentFragment
                    if (pendingAction == "preview") {
                        fragment?.previewAttachment(resolvedUri, resolvedPath)
                    } else {
                        fragment?.openAttachment(resolvedUri, resolvedPath)
                    }
                }
            } else if (requestId == 117) {
                updateAttachments(responseHolder.attachmentDetails)
            } else if (requestId == 118) {
                val formParams = responseHolder.dataHash
                val deletingId = formParams?.get("document_id")?.toString()
                toggleContentState(false)
                var deletePos = -1
                // Finds the position of the deleted document: with ids D1, D2, D3 and D2 deleted,
                // position 1 is removed from the report and from the fragment. Without a match the
                // lists stay as they are.
                reportDetails?.attachmentDetails?.let { attachments ->
                    var idx = 0
                    val iter = attachments.iterator()
                    while (iter.hasNext()) {
                        val item = iter.next()
                        if (item.documentID == deletingId) { deletePos = idx; break }
                        idx++
                    }
                }
                if (deletePos != -1) {
                    reportDetails?.attachmentDetails?.removeAt(deletePos)
                    val fragment = supportFragmentManager.findFragmentByTag("multiple_attachments") as? MultipleAttachmentFragment
                    fragment?.deleteAttachment(deletingId)
                }
                updateAttachmentCount()
            } else if (requestId == 243) {
                Toast.makeText(this, responseHolder.message, Toast.LENGTH_SHORT).show()
                onReportApproved()
            } else if (requestId == 190) {
                onReportApproved()
            } else if (requestId == 196) {
                Toast.makeText(this, responseHolder.message, Toast.LENGTH_SHORT).show()
                // A custom button that returns table data opens the table screen; otherwise the
                // report is reloaded.
                val tableData = responseHolder.customButtonLink?.response?.return_message?.data
                if (tableData != null) {
                    ZennonixTracker.trackEvent("from_report", "custom_button_table")
                    val returnMessage = responseHolder.customButtonLink?.response?.return_message
                    if (returnMessage != null) {
                        val intent = Intent(this, CustomTableActivity::class.java)
                        intent.putExtra("table_data", returnMessage)
                        startActivity(intent)
                    }
                } else {
                    ZennonixTracker.trackEvent("from_report", "custom_button")
                    onReportApproved()
                }
            } else if (requestId == 197) {
                // A link opens in the browser only when the response asks for a redirect and gives
                // a target URL; otherwise its message is shown.
                val canOpenLink = responseHolder.customButtonLink?.response?.is_redirect == true && !TextUtils.isEmpty(responseHolder.customButtonLink?.response?.target_url)
                val tags = HashMap<String, String>()
                tags["canOpenLink"] = canOpenLink.toString()
                ZennonixTracker.trackEventWithProperties("from_report", "custom_link", tags)
                if (canOpenLink) {
                    ExpenseUtil.openUrlInBrowser(this, responseHolder.customButtonLink?.response?.target_url.toString())
                } else {
                    Toast.makeText(this, responseHolder.message, Toast.LENGTH_SHORT).show()
                }
            } else if (requestId == 41) {
                val category = getString(R.string.ga_action_export_pdf)
                val label = getAppResources().getString(R.string.ga_label_from_report_details)
                ZennonixTracker.trackEvent(category, label)
                app.common.FileUtils.openFile(responseHolder.uri, responseHolder.path, this)
            } else if (requestId == 42) {
                val uri = Uri.parse(responseHolder.uri)
                val docName = FileUtils.getDisplayName(this, uri)
                val category = getString(R.string.ga_action_buildin_print_pdf)
                val label = getAppResources().getString(R.string.ga_label_from_report_details)
                ZennonixTracker.trackEvent(category, label)
                printDocument(uri, docName)
            } else if (requestId == 214) {
                // The templates are shown when present and cached either way, so a null list
                // clears the cache and the next request fetches again.
                val templateList = responseHolder.templateList
                if (templateList != null) {
                    showTemplateList(templateList)
                }
                templates = responseHolder.templateList
            } else if (requestId == 9) {
                app.common.FileUtils.openFile(responseHolder.uri, responseHolder.path, this)
            } else if (requestId == 63) {
                Toast.makeText(this, responseHolder.message, Toast.LENGTH_SHORT).show()
                // Clears this report's cached rows and closes the screen after the message.
                deleteReportData()
                finish()
            }
        } else {
            // Request 82 lands here: users are stored and the share dialog opens; a null list
            // shows the empty message instead.
            users = responseHolder.userDetailsArrayList
            if (users != null) {
                showUserSelectionDialog()
            } else {
                Toast.makeText(this, getAppResources().getString(R.string.user_list_empty), Toast.LENGTH_SHORT).show()
            }
        }
    }

    fun showUserPicker() {
        val args = Bundle()
        args.putBoolean("is_auto_complete", true)
        // 1038 is the type onItemSelected3 handles, so picking a user here opens the forward
        // dialog.
        args.putInt("bottomSheetConstant", 1038)
        args.putString("entity", "expense_report")
        args.putString("title", getAppResources().getString(R.string.ze_select_an_user))
        val picker = SelectionBottomSheet()
        picker.arguments = args
        picker.listener = this
        picker.show(supportFragmentManager, picker.tag)
    }

    lateinit var customButtonClickListener: View.OnClickListener

    /**
     * Bound to the Record reimbursement primary option.
     */
    var dialogActionListener: View.OnClickListener = app.listeners2.ReportClickListener(5, this)

    /**
     * Bound to the Forward option in the right slot.
     */
    var dialogActionClickListener: View.OnClickListener = app.listeners2.DialogActionClickListener(5, this)

    /**
     * Bound to the Share option in the right slot of the user's own submitted report.
     */
    var transactionListener: View.OnClickListener = com.zoho.accounts.zohoaccounts.ActionClickListener(6, this)

    lateinit var optionClickListener: View.OnClickListener

    /**
     * Fills the primary, left and right options and the overflow list from the report status
     * and the user's permissions.
     */
    fun updateActionButtons() {
        // Clears the overflow rows and the three slot texts first, because the steps below find a
        // free slot by checking for empty text.
        mBinding.tabContentBinding.menuOptionsHolderView.removeAllViews()
        mBinding.bottomDivider.visibility = View.VISIBLE
        // Counts the options placed; more than three shows the more button and makes the sheet
        // draggable.
        var menuItemCount = 0
        mBinding.tabContentBinding.menuOptionLeft.text = ""
        mBinding.tabContentBinding.primaryMenuOption.text = ""
        mBinding.tabContentBinding.menuOptionRight.text = ""
        status = reportDetails?.status
        val appDelegate = AppDelegate.getInstance()
        // Entity type 47 gets the approver's set of actions and an unshared own report gets the
        // owner's. A shared report outside type 47 matches neither branch and ends up with custom
        // buttons only.
        if (entityType == 47) {
            // An archived report offers Un-archive, View PDF and Print, three options.
            if (reportDetails != null && reportDetails!!.isIs_archived) {
                menuItemCount = 3
                mBinding.tabContentBinding.primaryMenuOptionIcon.setImageResource(R.drawable.ic_unarchive)
                TextViewHelper.setText(this, R.string.un_archive, mBinding.tabContentBinding.primaryMenuOption)
                mBinding.tabContentBinding.primaryOptionView.setOnClickListener(onDownloadClick)
                mBinding.tabContentBinding.menuOptionLeftIcon.setImageResource(R.drawable.ic_view_pdf)
                TextViewHelper.setText(this, R.string.view_pdf, mBinding.tabContentBinding.menuOptionLeft)
                mBinding.tabContentBinding.leftOptionView.setOnClickListener(attachmentPickerLauncher)
                mBinding.tabContentBinding.menuOptionRightIcon.setImageResource(R.drawable.ic_print)
                TextViewHelper.setText(this, R.string.print, mBinding.tabContentBinding.menuOptionRight)
                mBinding.tabContentBinding.rightOptionView.setOnClickListener(fileChooserLauncher)
            } else {
                // Approver actions need the approval permissions to include can_approve or
                // approve_others_report; without either, only View PDF and Print are offered.
                if (appDelegate.getApprovalPermissions().size > 0 && (appDelegate.getApprovalPermissions().get("can_approve") as Boolean || appDelegate.getApprovalPermissions()
                        .get("approve_others_report") as Boolean)
                ) {
                    if (status == "submitted" || status == "rejected") {
                        val isCustomApproval =
                            reportDetails?.customApproval == "custom"
                        val approvalPathSize = reportDetails?.approval_path?.size ?: 0
                        // The user is the report's approver when their id matches approver_id and
                        // they hold one of the two approval permissions.
                        val isApprover = currentUser?.user_id == reportDetails?.approver_id
                                && (appDelegate.getApprovalPermissions().get("can_approve") as Boolean
                                || appDelegate.getApprovalPermissions()
                            .get("approve_others_report") as Boolean)
                        var isApprovalCompleted = false
                        if (isApprover) {
                            if (isCustomApproval) {
                                val prefs = getSharedPreferences("ServicePrefs", 0)
                                if (status == "submitted") {
                                    // With custom approval on a submitted report, both ad hoc
                                    // settings in ServicePrefs add an option to bring in another
                                    // approver.
                                    if (prefs.getBoolean(
                                            "adhoc_approval",
                                            false
                                        ) && prefs.getBoolean(
                                            "can_add_adhoc_approver",
                                            false
                                        )
                                    ) {
                                        ++menuItemCount
                                        mBinding.tabContentBinding.menuOptionsHolderView.addView(
                                            createOptionItem(
                                                R.drawable.ic_add_approver,
                                                resources.getString(R.string.ze_add_additional_approver)
                                            )
                                        )
                                    }
                                }
                                for (i in 0 until approvalPathSize) {
                                    // Approve and forward applies when a submitted step of the
                                    // path belongs to the approver and is not the last one: with
                                    // three steps, step 1 qualifies and step 2, the last, does
                                    // not.
                                    if (reportDetails?.approval_path?.get(i)?.status == "submitted"
                                        && reportDetails?.approval_path?.get(i)?.userId == reportDetails?.approver_id
                                        && i + 1 != approvalPathSize
                                    ) {
                                        mBinding.tabContentBinding.primaryMenuOptionIcon.setImageResource(
                                            R.drawable.ic_approve_and_forward
                                        )
                                        TextViewHelper.setText(
                                            this, R.string.approve, mBinding.tabContentBinding.primaryMenuOption
                                        )
                                        mBinding.tabContentBinding.primaryOptionView.setOnClickListener(
                                            onSelectClick
                                        )
                                        isApprovalCompleted = true
                                        ++menuItemCount
                                        break
                                    }
                                }
                            } else {
                                if (!TextUtils.isEmpty(currentUser?.approvesToId)) {
                                    // Without custom approval, a user who approves to someone
                                    // forwards when the total exceeds their limit or their limit
                                    // is zero. A total of 500 with a limit of 200 forwards; a
                                    // limit of 0 forwards whatever the total.
                                    if (reportDetails?.total ?: 0.0 > currentUser?.approvalAmountLimit
                                            ?: 0.0 || currentUser?.approvalAmountLimit?.toInt() == 0
                                    ) {
                                        mBinding.tabContentBinding.primaryMenuOptionIcon.setImageResource(
                                            R.drawable.ic_approve_and_forward
                                        )
                                        TextViewHelper.setText(
                                            this, R.string.approve, mBinding.tabContentBinding.primaryMenuOption
                                        )
                                        mBinding.tabContentBinding.primaryOptionView.setOnClickListener(
                                            onSelectClick
                                        )
                                        ++menuItemCount
                                        isApprovalCompleted = true
                                    }
                                }
                            }
                        }
                        // For custom approval, finalApprover starts true and becomes false when
                        // the last step of the path is submitted, and isInApprovalPath notes
                        // whether the user appears in the path at all.
                        var finalApprover = false
                        var isInApprovalPath = false
                        if (isCustomApproval && reportDetails != null && reportDetails?.approval_path != null) {
                            finalApprover = true
                            for ((i, pathItem) in reportDetails!!.approval_path!!.withIndex()) {
                                if (currentUser?.user_id == pathItem.userId) isInApprovalPath = true
                                if (pathItem.status == "submitted" && i == approvalPathSize -
                                    1) finalApprover = false
                            }
                        }
                        // The final approve is skipped only for custom approval when the user is
                        // in the path and the last step is not submitted. Otherwise
                        // approve_others_report alone is enough, or the approver with can_approve
                        // and no forward option already placed. When a forward option holds the
                        // primary slot, final approval goes to the overflow.
                        if (!isCustomApproval || !isInApprovalPath || !finalApprover) if (appDelegate.getApprovalPermissions()["approve_others_report"] as Boolean || currentUser?.user_id == reportDetails?.approver_id && appDelegate.getApprovalPermissions()["can_approve"] as Boolean && !isApprovalCompleted) {
                            if (isApprovalCompleted) {
                                mBinding.tabContentBinding.menuOptionsHolderView.addView(
                                    createOptionItem(
                                        R.drawable.ic_approve_hands_up,
                                        resources.getString(R.string.final_approval)
                                    )
                                )
                            } else {
                                mBinding.tabContentBinding.primaryMenuOptionIcon.setImageResource(
                                    R.drawable.ic_approve_hands_up
                                )
                                TextViewHelper.setText(
                                    this, R.string.approve, mBinding.tabContentBinding.primaryMenuOption
                                )
                                // A private-relay sign-in is warned first; proceeding approves (onHistoryClick).
                                mBinding.tabContentBinding.primaryOptionView.setOnClickListener(
                                    advancepayment.details.ClickHandler(5, this)
                                )
                            }
                            ++menuItemCount
                        }
                        //Adding Reject
                        if (status == "submitted") {
                            // A submitted report always gets Reject on the left.
                            mBinding.tabContentBinding.menuOptionLeftIcon.setImageResource(R.drawable.ic_rejected_hands_down)
                            TextViewHelper.setText(this, R.string.reject, mBinding.tabContentBinding.menuOptionLeft)
                            mBinding.tabContentBinding.leftOptionView.setOnClickListener(rejectListener)
                            menuItemCount++
                            if (isApprover && !isCustomApproval && !isApprovalCompleted) {
                                if (TextUtils.isEmpty(mBinding.tabContentBinding.menuOptionRight.text)) {
                                    mBinding.tabContentBinding.menuOptionRightIcon.setImageResource(R.drawable.ic_forward)
                                    TextViewHelper.setText(this, R.string.forward, mBinding.tabContentBinding.menuOptionRight)
                                    mBinding.tabContentBinding.rightOptionView.setOnClickListener(
                                        dialogActionClickListener
                                    )
                                    menuItemCount++
                                } else {
                                    mBinding.tabContentBinding.menuOptionsHolderView.addView(
                                        createOptionItem(
                                            R.drawable.ic_forward,
                                            resources.getString(R.string.forward)
                                        )
                                    )
                                    menuItemCount++
                                }
                            }
                            // View PDF and Print go to the overflow for submitted reports, since
                            // the slots hold approval actions.
                            mBinding.tabContentBinding.menuOptionsHolderView.addView(
                                createOptionItem(
                                    R.drawable.ic_view_pdf,
                                    resources.getString(R.string.view_pdf)
                                )
                            )
                            mBinding.tabContentBinding.menuOptionsHolderView.addView(
                                createOptionItem(
                                    R.drawable.ic_print,
                                    resources.getString(R.string.print)
                                )
                            )
                            menuItemCount += 2
                        } else if (status == "rejected") {
                            // A rejected report shows View PDF on the left and Print on the right,
                            // or Print in the overflow when the right slot is taken, plus Archive
                            // when permitted.
                            if (TextUtils.isEmpty(mBinding.tabContentBinding.menuOptionRight.text)) {
                                mBinding.tabContentBinding.menuOptionLeftIcon.setImageResource(R.drawable.ic_view_pdf)
                                TextViewHelper.setText(this, R.string.view_pdf, mBinding.tabContentBinding.menuOptionLeft)
                                mBinding.tabContentBinding.leftOptionView.setOnClickListener(
                                    attachmentPickerLauncher
                                )
                                mBinding.tabContentBinding.menuOptionRightIcon.setImageResource(R.drawable.ic_print)
                                TextViewHelper.setText(this, R.string.print, mBinding.tabContentBinding.menuOptionRight)
                                mBinding.tabContentBinding.rightOptionView.setOnClickListener(fileChooserLauncher)
                            } else {
                                mBinding.tabContentBinding.menuOptionLeftIcon.setImageResource(R.drawable.ic_view_pdf)
                                TextViewHelper.setText(this, R.string.view_pdf, mBinding.tabContentBinding.menuOptionLeft)
                                mBinding.tabContentBinding.leftOptionView.setOnClickListener(
                                    attachmentPickerLauncher
                                )
                                mBinding.tabContentBinding.menuOptionsHolderView.addView(
                                    createOptionItem(
                                        R.drawable.ic_print,
                                        resources.getString(R.string.print)
                                    )
                                )
                            }
                            menuItemCount += 2
                            if (appDelegate.getExpenseReportPermissions().size > 0 && appDelegate.getExpenseReportPermissions()
                                    .get("can_archive") as Boolean
                            ) {
                                mBinding.tabContentBinding.menuOptionsHolderView.addView(
                                    createOptionItem(
                                        R.drawable.ic_archive,
                                        resources.getString(R.string.archive)
                                    )
                                )
                                menuItemCount++
                            }
                        }
                    } else if (status == "approved") {
                        // With permission to create reimbursements, Reject and Print take the side
                        // slots and View PDF the overflow, leaving the primary slot for Record
                        // reimbursement below; otherwise Reject takes the primary slot.
                        if (appDelegate.getEmployeeReimbursementPermissions().size > 0 && appDelegate.getEmployeeReimbursementPermissions()
                                .get("can_create") as Boolean
                        ) {
                            mBinding.tabContentBinding.menuOptionLeftIcon.setImageResource(R.drawable.ic_rejected_hands_down)
                            TextViewHelper.setText(this, R.string.reject, mBinding.tabContentBinding.menuOptionLeft)
                            mBinding.tabContentBinding.leftOptionView.setOnClickListener(rejectListener)
                            mBinding.tabContentBinding.menuOptionRightIcon.setImageResource(R.drawable.ic_print)
                            TextViewHelper.setText(this, R.string.print, mBinding.tabContentBinding.menuOptionRight)
                            mBinding.tabContentBinding.rightOptionView.setOnClickListener(fileChooserLauncher)
                            mBinding.tabContentBinding.menuOptionsHolderView.addView(
                                createOptionItem(
                                    R.drawable.ic_view_pdf,
                                    resources.getString(R.string.view_pdf)
                                )
                            )
                        } else {
                            mBinding.tabContentBinding.primaryMenuOptionIcon.setImageResource(R.drawable.ic_rejected_hands_down)
                            TextViewHelper.setText(this, R.string.reject, mBinding.tabContentBinding.primaryMenuOption)
                            mBinding.tabContentBinding.primaryOptionView.setOnClickListener(rejectListener)
                            mBinding.tabContentBinding.menuOptionLeftIcon.setImageResource(R.drawable.ic_view_pdf)
                            TextViewHelper.setText(this, R.string.view_pdf, mBinding.tabContentBinding.menuOptionLeft)
                            mBinding.tabContentBinding.leftOptionView.setOnClickListener(attachmentPickerLauncher)
                            mBinding.tabContentBinding.menuOptionRightIcon.setImageResource(R.drawable.ic_print)
                            TextViewHelper.setText(this, R.string.print, mBinding.tabContentBinding.menuOptionRight)
                            mBinding.tabContentBinding.rightOptionView.setOnClickListener(fileChooserLauncher)
                        }
                        menuItemCount = 3
                    }
                } else {
                    mBinding.tabContentBinding.menuOptionLeftIcon.setImageResource(R.drawable.ic_view_pdf)
                    TextViewHelper.setText(this, R.string.view_pdf, mBinding.tabContentBinding.menuOptionLeft)
                    mBinding.tabContentBinding.leftOptionView.setOnClickListener(attachmentPickerLauncher)
                    mBinding.tabContentBinding.menuOptionRightIcon.setImageResource(R.drawable.ic_print)
                    TextViewHelper.setText(this, R.string.print, mBinding.tabContentBinding.menuOptionRight)
                    mBinding.tabContentBinding.rightOptionView.setOnClickListener(fileChooserLauncher)
                    menuItemCount = 2
                }
                if (status == "approved") {
                    // Record reimbursement replaces the primary option set above unless the sub
                    // status is cs_payrun; Archive then goes to the overflow when permitted.
                    if (appDelegate.getEmployeeReimbursementPermissions().size > 0 && appDelegate.getEmployeeReimbursementPermissions()
                            .get(
                                "can_create"
                            ) as Boolean && reportDetails?.sub_status != "cs_payrun"
                    ) {
                        //Record Reimbursement
                        mBinding.tabContentBinding.primaryMenuOptionIcon.setImageResource(R.drawable.ic_reimburse)
                        TextViewHelper.setText(
                            this, R.string.record_reimbursement, mBinding.tabContentBinding.primaryMenuOption
                        )
                        mBinding.tabContentBinding.primaryOptionView.setOnClickListener(dialogActionListener)
                        ++menuItemCount
                        //Archive
                        if (appDelegate.getExpenseReportPermissions().size > 0 && appDelegate.getExpenseReportPermissions()
                                .get("can_archive") as Boolean
                        ) {
                            mBinding.tabContentBinding.menuOptionsHolderView.addView(
                                createOptionItem(
                                    R.drawable.ic_archive,
                                    resources.getString(R.string.archive)
                                )
                            )
                            ++menuItemCount
                        }
                    } else if (appDelegate.getExpenseReportPermissions().size > 0 && appDelegate.getApprovalPermissions().size > 0 && !(appDelegate.getApprovalPermissions()
                            .get("can_approve") as Boolean) && !(appDelegate.getApprovalPermissions()
                            .get("approve_others_report") as Boolean) && appDelegate.getExpenseReportPermissions()
                            .get("can_archive") as Boolean
                    ) {
                        mBinding.tabContentBinding.primaryMenuOptionIcon.setImageResource(
                            R.drawable.ic_archive
                        )
                        TextViewHelper.setText(this, R.string.archive, mBinding.tabContentBinding.primaryMenuOption)
                        mBinding.tabContentBinding.primaryOptionView.setOnClickListener(archiveListener)
                        menuItemCount++
                    }
                } else if (status == "reimbursed") {
                    // A reimbursed report offers Undo reimbursement when reimbursements may be
                    // deleted, otherwise Archive as primary when permitted, and View PDF and Print
                    // in the side slots.
                    if (appDelegate.getEmployeeReimbursementPermissions().size > 0 && appDelegate.getEmployeeReimbursementPermissions()
                            .get(
                                "can_delete"
                            ) as Boolean
                    ) {
                        //Undo Reimbursement
                        mBinding.tabContentBinding.primaryMenuOptionIcon.setImageResource(R.drawable.ic_reimburse)
                        TextViewHelper.setText(
                            this, R.string.undo_reimbursement, mBinding.tabContentBinding.primaryMenuOption
                        )
                        mBinding.tabContentBinding.primaryOptionView.setOnClickListener(onRefreshListener)
                        ++menuItemCount
                        //Archive
                        if (appDelegate.getExpenseReportPermissions().size > 0 && appDelegate.getExpenseReportPermissions()
                                .get("can_archive") as Boolean
                        ) {
                            mBinding.tabContentBinding.menuOptionsHolderView.addView(
                                createOptionItem(
                                    R.drawable.ic_archive,
                                    resources.getString(R.string.archive)
                                )
                            )
                            ++menuItemCount
                        }
                    } else if (appDelegate.getExpenseReportPermissions().size > 0 && appDelegate.getExpenseReportPermissions()
                            .get("can_archive") as Boolean
                    ) {//archive
                        mBinding.tabContentBinding.primaryMenuOptionIcon.setImageResource(
                            R.drawable.ic_archive
                        )
                        TextViewHelper.setText(this, R.string.archive, mBinding.tabContentBinding.primaryMenuOption)
                        mBinding.tabContentBinding.primaryOptionView.setOnClickListener(archiveListener)
                        ++menuItemCount
                    }
                    //view and print option
                    mBinding.tabContentBinding.menuOptionLeftIcon.setImageResource(R.drawable.ic_view_pdf)
                    TextViewHelper.setText(this, R.string.view_pdf, mBinding.tabContentBinding.menuOptionLeft)
                    mBinding.tabContentBinding.leftOptionView.setOnClickListener(attachmentPickerLauncher)
                    mBinding.tabContentBinding.menuOptionRightIcon.setImageResource(R.drawable.ic_print)
                    TextViewHelper.setText(this, R.string.print, mBinding.tabContentBinding.menuOptionRight)
                    mBinding.tabContentBinding.rightOptionView.setOnClickListener(fileChooserLauncher)
                    menuItemCount += 2
                }
                // A rejected report gets Archive as its primary option for users who may archive
                // but not approve.
                if (status == "rejected" && appDelegate.getExpenseReportPermissions().size > 0 && appDelegate.getApprovalPermissions().size > 0 && !(appDelegate.getApprovalPermissions()
                        .get("can_approve") as Boolean) && !(appDelegate.getApprovalPermissions()
                        .get("approve_others_report") as Boolean) && appDelegate.getExpenseReportPermissions()
                        .get(
                            "can_archive"
                        ) as Boolean
                ) {
                    mBinding.tabContentBinding.primaryMenuOptionIcon.setImageResource(R.drawable.ic_archive)
                    TextViewHelper.setText(this, R.string.archive, mBinding.tabContentBinding.primaryMenuOption)
                    mBinding.tabContentBinding.primaryOptionView.setOnClickListener(archiveListener)
                    menuItemCount++
                }
            }
            // Custom statuses whose parent is the current status are offered as moves. The status
            // the report already has is skipped; the first free one takes the primary slot, tagged
            // with its display name, and the rest go to the overflow.
            if (status == "submitted" || status == "approved" || status == "rejected" || status == "reimbursed") {
                val statuses: List<CustomStatus> = reportDetails?.report_statuses ?: ArrayList()
                if (statuses.size > 0) {
                    for (customStatus in reportDetails?.report_statuses ?: ArrayList()) {
                        if (reportDetails?.status == customStatus.parent_status) {
                            //Skip the custom status the report already has
                            if (!TextUtils.isEmpty(reportDetails?.sub_status)
                                && reportDetails?.sub_status == customStatus.status_code
                            ) continue
                            if (TextUtils.isEmpty(mBinding.tabContentBinding.primaryMenuOption.text)) {
                                mBinding.tabContentBinding.primaryMenuOptionIcon.setImageResource(
                                    R.drawable.ic_change_custom_status_arrow
                                )
                                mBinding.tabContentBinding.primaryMenuOption.text =
                                    customStatus.display_name
                                mBinding.tabContentBinding.primaryOption.tag =
                                    customStatus.display_name
                                mBinding.tabContentBinding.primaryOptionView.setOnClickListener(
                                    customStatusListener
                                )
                                menuItemCount++
                            } else {
                                //Show Custom Status on Overflow options
                                mBinding.tabContentBinding.menuOptionsHolderView.addView(
                                    createOptionItem(
                                        R.drawable.ic_change_custom_status_arrow,
                                        customStatus.display_name.toString()
                                    )
                                )
                                menuItemCount++
                            }
                        }
                    }
                }
            }
        } else if (!this.shared) {
            // On the user's own report an archived one offers Un-archive, View PDF and Print,
            // three options.
            if (reportDetails != null && reportDetails!!.isIs_archived) {
                menuItemCount = 3
                mBinding.tabContentBinding.primaryMenuOptionIcon.setImageResource(R.drawable.ic_unarchive)
                TextViewHelper.setText(this, R.string.un_archive, mBinding.tabContentBinding.primaryMenuOption)
                mBinding.tabContentBinding.primaryOptionView.setOnClickListener(onDownloadClick)
                mBinding.tabContentBinding.menuOptionLeftIcon.setImageResource(R.drawable.ic_view_pdf)
                TextViewHelper.setText(this, R.string.view_pdf, mBinding.tabContentBinding.menuOptionLeft)
                mBinding.tabContentBinding.leftOptionView.setOnClickListener(attachmentPickerLauncher)
                mBinding.tabContentBinding.menuOptionRightIcon.setImageResource(R.drawable.ic_print)
                TextViewHelper.setText(this, R.string.print, mBinding.tabContentBinding.menuOptionRight)
                mBinding.tabContentBinding.rightOptionView.setOnClickListener(fileChooserLauncher)
            } else if (status == "draft" || status == "recalled" || status == "rejected") {
                //Edit
                mBinding.tabContentBinding.menuOptionLeftIcon.setImageResource(R.drawable.ic_edit_rounded_pencil)
                TextViewHelper.setText(this, R.string.edit, mBinding.tabContentBinding.menuOptionLeft)
                mBinding.tabContentBinding.leftOptionView.setOnClickListener(
                    attachmentStore
                )
                // Delete goes in the right slot when permitted; without the permission the count
                // starts at one for Edit.
                val isDelete = appDelegate.getExpenseReportPermissions().size > 0 && appDelegate.getExpenseReportPermissions()
                    .get("can_delete") as Boolean
                val hasTrash = !TextUtils.isEmpty(mBinding.tabContentBinding.menuOptionRight.text)
                if (isDelete) {
                    menuItemCount = 2
                    if (!hasTrash) {
                        mBinding.tabContentBinding.menuOptionRightIcon.setImageResource(R.drawable.ic_delete_outline)
                        TextViewHelper.setText(
                            this, R.string.zohoinvoice_android_common_delete, mBinding.tabContentBinding.menuOptionRight
                        )
                        mBinding.tabContentBinding.rightOptionView.setOnClickListener(onSearchListener)
                    } else mBinding.tabContentBinding.menuOptionsHolderView.addView(
                        createOptionItem(
                            R.drawable.ic_delete_outline,
                            resources.getString(R.string.zohoinvoice_android_common_delete)
                        )
                    )
                } else menuItemCount = 1
                //Primary Option is Submit or Resubmit
                var statusResId: Int = R.drawable.ic_submit
                var statusString: String = ""
                // A draft is offered Submit and a recalled or rejected report Resubmit, both
                // through the same primary listener.
                if (status == "draft") {
                    statusResId = R.drawable.ic_submit
                    statusString = resources.getString(R.string.submit).toString()
                } else {
                    statusResId = R.drawable.ic_resubmit
                    statusString = resources.getString(R.string.resubmit).toString()
                }

                mBinding.tabContentBinding.primaryMenuOptionIcon.setImageResource(statusResId)
                mBinding.tabContentBinding.primaryMenuOption.setText(statusString)
                mBinding.tabContentBinding.primaryOptionView.setOnClickListener(deleteListener)

                mBinding.tabContentBinding.menuOptionsHolderView.addView(
                    createOptionItem(
                        R.drawable.ic_view_pdf,
                        resources.getString(R.string.view_pdf)
                    )
                )
                // Print goes in the right slot when it is free, otherwise in the overflow; Share
                // follows in the overflow when permitted.
                if (TextUtils.isEmpty(mBinding.tabContentBinding.menuOptionRight.text)) {
                    mBinding.tabContentBinding.menuOptionRightIcon.setImageResource(R.drawable.ic_print)
                    TextViewHelper.setText(this, R.string.print, mBinding.tabContentBinding.menuOptionRight)
                    mBinding.tabContentBinding.rightOptionView.setOnClickListener(fileChooserLauncher)
                    if (appDelegate.getExpenseReportPermissions().size > 0 && appDelegate.getExpenseReportPermissions()
                            .get("can_share") as Boolean
                    ) {
                        mBinding.tabContentBinding.menuOptionsHolderView.addView(
                            createOptionItem(
                                R.drawable.ic_share,
                                resources.getString(R.string.share)
                            )
                        )
                        menuItemCount++
                    }
                } else {
                    mBinding.tabContentBinding.menuOptionsHolderView.addView(
                        createOptionItem(
                            R.drawable.ic_print,
                            resources.getString(R.string.print)
                        )
                    )
                    if (appDelegate.getExpenseReportPermissions().size > 0 && appDelegate.getExpenseReportPermissions()
                            .get("can_share") as Boolean
                    ) {
                        mBinding.tabContentBinding.menuOptionsHolderView.addView(
                            createOptionItem(
                                R.drawable.ic_share,
                                resources.getString(R.string.share)
                            )
                        )
                        menuItemCount++
                    }
                }
                if (appDelegate.getExpenseReportPermissions().size > 0 && appDelegate.getExpenseReportPermissions()
                        .get("can_archive") as Boolean
                ) {
                    mBinding.tabContentBinding.menuOptionsHolderView.addView(
                        createOptionItem(
                            R.drawable.ic_archive,
                            resources.getString(R.string.archive)
                        )
                    )
                    menuItemCount++
                }
                // Adds three for Submit or Resubmit, View PDF and Print. A draft with delete,
                // share and archive permissions reaches 7 and shows the more button.
                menuItemCount += 3
            } else if (status == "submitted") {
                mBinding.tabContentBinding.primaryMenuOptionIcon.setImageResource(R.drawable.ic_recall)
                TextViewHelper.setText(this, R.string.recall, mBinding.tabContentBinding.primaryMenuOption)
                mBinding.tabContentBinding.primaryOptionView.setOnClickListener(recallListener)
                // The own submitted report is offered Recall, and the count restarts from zero.
                menuItemCount = 0
                // Users with reimbursement or broader approval rights also get Reject on the left,
                // with View PDF moved to the overflow; others get View PDF on the left.
                if (appDelegate.getApprovalPermissions().size > 0 && appDelegate.getEmployeeReimbursementPermissions().size > 0 && (appDelegate.getEmployeeReimbursementPermissions().get(
                        "report_reimburse"
                    ) as Boolean || appDelegate.getApprovalPermissions().get(
                        "can_view_others_report"
                    ) as Boolean || appDelegate.getApprovalPermissions().get(
                        "can_edit_others_expense"
                    ) as Boolean || appDelegate.getApprovalPermissions().get(
                        "can_approve"
                    ) as Boolean)
                ) {
                    //Show Reject Included Option
                    mBinding.tabContentBinding.menuOptionLeftIcon.setImageResource(R.drawable.ic_rejected_hands_down)
                    TextViewHelper.setText(this, R.string.reject, mBinding.tabContentBinding.menuOptionLeft)
                    mBinding.tabContentBinding.leftOptionView.setOnClickListener(rejectListener)
                    mBinding.tabContentBinding.menuOptionsHolderView.addView(
                        createOptionItem(
                            R.drawable.ic_view_pdf,
                            resources.getString(R.string.view_pdf)
                        )
                    )
                    menuItemCount += 3
                } else {
                    mBinding.tabContentBinding.menuOptionLeftIcon.setImageResource(R.drawable.ic_view_pdf)
                    TextViewHelper.setText(this, R.string.view_pdf, mBinding.tabContentBinding.menuOptionLeft)
                    mBinding.tabContentBinding.leftOptionView.setOnClickListener(attachmentPickerLauncher)
                    menuItemCount += 2
                }
                // With share permission Share takes the right slot and Print moves to the
                // overflow; otherwise Print takes the right slot.
                if (appDelegate.getExpenseReportPermissions().size > 0 && appDelegate.getExpenseReportPermissions()
                        .get("can_share") as Boolean
                ) {
                    //Share
                    mBinding.tabContentBinding.menuOptionRightIcon.setImageResource(R.drawable.ic_share)
                    TextViewHelper.setText(this, R.string.share, mBinding.tabContentBinding.menuOptionRight)
                    mBinding.tabContentBinding.rightOptionView.setOnClickListener(transactionListener)
                    mBinding.tabContentBinding.menuOptionsHolderView.addView(
                        createOptionItem(
                            R.drawable.ic_print,
                            resources.getString(R.string.print)
                        )
                    )
                    menuItemCount += 2
                } else {
                    mBinding.tabContentBinding.menuOptionRightIcon.setImageResource(R.drawable.ic_print)
                    TextViewHelper.setText(this, R.string.print, mBinding.tabContentBinding.menuOptionRight)
                    mBinding.tabContentBinding.rightOptionView.setOnClickListener(fileChooserLauncher)
                    menuItemCount += 1
                }
            } else {
                //view and print option
                mBinding.tabContentBinding.menuOptionLeftIcon.setImageResource(R.drawable.ic_view_pdf)
                TextViewHelper.setText(this, R.string.view_pdf, mBinding.tabContentBinding.menuOptionLeft)
                mBinding.tabContentBinding.leftOptionView.setOnClickListener(attachmentPickerLauncher)
                mBinding.tabContentBinding.menuOptionRightIcon.setImageResource(R.drawable.ic_print)
                TextViewHelper.setText(this, R.string.print, mBinding.tabContentBinding.menuOptionRight)
                mBinding.tabContentBinding.rightOptionView.setOnClickListener(fileChooserLauncher)
                menuItemCount = 2
                if (status == "approved" || status == "reimbursed") {
                    if (appDelegate.getApprovalPermissions().size > 0 && appDelegate.getEmployeeReimbursementPermissions().size > 0 && (appDelegate.getEmployeeReimbursementPermissions()
                            .get(
                                "report_reimburse"
                            ) as Boolean || appDelegate.getApprovalPermissions().get(
                            "can_view_others_report"
                        ) as Boolean || appDelegate.getApprovalPermissions().get("can_edit_others_expense") as Boolean || appDelegate.getApprovalPermissions()
                            .get(
                                "can_approve"
                            ) as Boolean)
                    ) {
                        if (status == "approved") {
                            // An approved report, other than one with sub status cs_payrun, offers
                            // Record reimbursement for users with reimbursement or broader
                            // approval rights, and Reject always goes to the overflow for them.
                            if (reportDetails?.sub_status != "cs_payrun") {
                                mBinding.tabContentBinding.primaryMenuOptionIcon.setImageResource(
                                    R.drawable.ic_reimburse
                                )
                                TextViewHelper.setText(
                                    this,
                                    R.string.record_reimbursement,
                                    mBinding.tabContentBinding.primaryMenuOption
                                )
                                mBinding.tabContentBinding.primaryOptionView.setOnClickListener(
                                    dialogActionListener
                                )
                                menuItemCount = 3
                            }
                            mBinding.tabContentBinding.menuOptionsHolderView.addView(
                                createOptionItem(
                                    R.drawable.ic_rejected_hands_down,
                                    resources.getString(R.string.reject)
                                )
                            )
                            menuItemCount++
                        } else if (status == "reimbursed") {
                            mBinding.tabContentBinding.primaryMenuOptionIcon.setImageResource(
                                R.drawable.ic_reimburse
                            )
                            TextViewHelper.setText(
                                this, R.string.undo_reimbursement, mBinding.tabContentBinding.primaryMenuOption
                            )
                            mBinding.tabContentBinding.primaryOptionView.setOnClickListener(
                                onRefreshListener
                            )
                            menuItemCount = 3
                        }
                        if (appDelegate.getExpenseReportPermissions().size > 0 && appDelegate.getExpenseReportPermissions()
                                .get(
                                    "can_archive"
                                ) as Boolean
                        ) {
                            mBinding.tabContentBinding.menuOptionsHolderView.addView(
                                createOptionItem(
                                    R.drawable.ic_archive,
                                    resources.getString(R.string.archive)
                                )
                            )
                            menuItemCount++
                        }
                    } else if (appDelegate.getExpenseReportPermissions().size > 0 && appDelegate.getExpenseReportPermissions()
                            .get("can_archive") as Boolean
                    ) {
                        mBinding.tabContentBinding.primaryMenuOptionIcon.setImageResource(
                            R.drawable.ic_archive
                        )
                        TextViewHelper.setText(this, R.string.archive, mBinding.tabContentBinding.primaryMenuOption)
                        mBinding.tabContentBinding.primaryOptionView.setOnClickListener(archiveListener)
                        menuItemCount = 3
                    }
                }
            }
        }
        val customButtons = getCustomButtons()
        if (customButtons != null && customButtons.size > 0) {
            for (customButton in customButtons) {
                // Custom buttons fill the first empty slot in the order primary, left, right and
                // then the overflow; text made only of spaces counts as empty. Each slot's tag
                // holds the button id for its listener.
                if (TextUtils.isEmpty(mBinding.tabContentBinding.primaryMenuOption.text.toString()
                        .trim())
                ) {
                    mBinding.tabContentBinding.primaryMenuOptionIcon.setImageResource(if (customButton.actionType
                        == "link"
                    ) R.drawable.ic_custom_link else R.drawable.ic_custom_button
                    )
                    mBinding.tabContentBinding.primaryMenuOption.text = customButton.name
                    mBinding.tabContentBinding.primaryOptionView.setTag(customButton.custombuttonId)
                    mBinding.tabContentBinding.primaryOptionView.setOnClickListener(
                        if (customButton.actionType
                            == "link"
                        ) linkClickListener else customButtonListener
                    )
                } else if (TextUtils.isEmpty(mBinding.tabContentBinding.menuOptionLeft.text.toString()
                        .trim())
                ) {
                    mBinding.tabContentBinding.menuOptionLeftIcon.setImageResource(if (customButton.actionType
                        == "link"
                    ) R.drawable.ic_custom_link else R.drawable.ic_custom_button
                    )
                    mBinding.tabContentBinding.menuOptionLeft.text = customButton.name
                    mBinding.tabContentBinding.leftOptionView.setTag(customButton.custombuttonId)
                    mBinding.tabContentBinding.leftOptionView.setOnClickListener(
                        if (customButton.actionType
                            == "link"
                        ) linkClickListener else customButtonListener
                    )
                } else if (TextUtils.isEmpty(mBinding.tabContentBinding.menuOptionRight.text.toString()
                        .trim())
                ) {
                    mBinding.tabContentBinding.menuOptionRightIcon.setImageResource(if (customButton.actionType
                        == "link"
                    ) R.drawable.ic_custom_link else R.drawable.ic_custom_button
                    )
                    mBinding.tabContentBinding.menuOptionRight.text = customButton.name
                    mBinding.tabContentBinding.rightOptionView.setTag(customButton.custombuttonId)
                    mBinding.tabContentBinding.rightOptionView.setOnClickListener(if (customButton.actionType == "link") linkClickListener else customButtonListener)
                } else {
                    mBinding.tabContentBinding.menuOptionsHolderView.addView(
                        createLinkOptionItem(
                            if (customButton.actionType
                                == "link"
                            ) R.drawable.ic_custom_link else R.drawable.ic_custom_button, customButton.name.toString()
                            , customButton.custombuttonId.toString()
                            , customButton.actionType.toString()
                        )
                    )
                }
                ++menuItemCount
            }
        }
        // Four or more options show the more button and attach the drag handler, so the sheet can
        // be pulled up; three or fewer remove the handler.
        mBinding.tabContentBinding.moreOption.visibility =
            if (menuItemCount > 3) View.VISIBLE else View.GONE
        if (menuItemCount > 3) {
            mBinding.tabContentBinding.bottomSheet.setOnTouchListener(
                BottomSheetTouchListener(
                    this, this
                )
            )
        } else {
            mBinding.tabContentBinding.bottomSheet.setOnTouchListener(null)
        }
        // Each slot is shown only when some branch above gave it text.
        mBinding.tabContentBinding.leftOption.visibility =
            if (TextUtils.isEmpty(mBinding.tabContentBinding.menuOptionLeft.text.toString())) View.GONE else View.VISIBLE
        mBinding.tabContentBinding.primaryOption.visibility =
            if (TextUtils.isEmpty(mBinding.tabContentBinding.primaryMenuOption.text.toString())) View.GONE else View.VISIBLE
        mBinding.tabContentBinding.rightOption.visibility =
            if (TextUtils.isEmpty(mBinding.tabContentBinding.menuOptionRight.text.toString())) View.GONE else View.VISIBLE
    }

    @JvmField
    var approverInput: MultiAutoCompleteTextView? = null

    var downloadAction = "download"

    val itemClickListener = AutoCompleteItemClickListener(this)

    fun showUserSelectionDialog() {
        val positiveText = getAppResources().getString(com.zoho.expense.R.string.share)
        val builder = AlertDialog.Builder(this)
        val pickerV = LayoutInflater.from(this)
        val layout: View = pickerV.inflate(
            com.zoho.expense.R.layout.user_selection, null
        )
        approverInput = layout.findViewById(com.zoho.expense.R.id.users_values)
        // The comma tokenizer lets several login ids be entered in one field.
        approverInput!!.setTokenizer(MultiAutoCompleteTextView.CommaTokenizer())
        loginIds = ArrayList()
        // Offer every user except the current one.
        for (user in users!!) {
            if (currentUser?.user_id != user.user_id!!) {
                loginIds?.add(user.loginID!!)
            }
        }
        val adapter = ArrayAdapter(this,
                android.R.layout.simple_spinner_dropdown_item, loginIds!!)
        approverInput?.setAdapter(adapter)
        approverInput?.onItemClickListener = itemClickListener
        // The positive button has no listener of its own; ItemsDialogShowListener receives the
        // users once the dialog shows.
        builder.setPositiveButton(positiveText, null)
        val dialog = builder.create()
        dialog.setView(layout)
        dialog.setTitle(getString(com.zoho.expense.R.string.share_report))
        dialog.setCancelable(false)
        dialog.setOnShowListener(
            ItemsDialogShowListener(
                this, users
            )
        )
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(com.zoho.expense.R.string.zohoinvoice_android_common_cancel),
            ReportDetailsDialogClickListener()
        )
        dialog.show()
    }

    fun refreshBindingVisibility() {
        // The actions menu is only offered on the first tab of a report that is still editable.
        if (mBinding.tabLayout.selectedTabPosition > 0 || shared || entityType == 47
                || status.equals("approved", false)
                || status.equals("submitted", false)
                || status.equals("reimbursed", false)) {
            mBinding.actionsMenu.collapse()
            mBinding.actionsMenu.visibility = View.GONE
        } else if (reportDetails != null) {
            mBinding.actionsMenu.show()
        }

        // The add button appears only when the report has unreported expenses, and the secondary
        // button only when mileage is configured in the current policy.
        if (reportDetails?.getUnreported_expenses_count() ?: 0 > 0) {
            mBinding.addFab.visibility = View.VISIBLE
        } else {
            mBinding.addFab.visibility = View.GONE
        }
        if (reportDetails?.is_mileage_configured_in_current_policy() == true) {
            mBinding.secondaryFab.visibility = View.VISIBLE
        } else {
            mBinding.secondaryFab.visibility = View.GONE
        }
    }

    /** The dialog shown through [showDialogSafely]; the listeners that act on it dismiss it. */
    @JvmField
    var dialog: AlertDialog? = null

    fun showDialogSafely() {
        try {
            // An exception thrown while showing is caught and recorded only when non-fatal
            // reporting is enabled.
            dialog?.show()
        } catch (e : Exception){
            val delegate = BaseAppDelegate.getInstance()
            if (delegate != null && delegate.nonFatalsEnabled) {
                ZennonixNonFatals.record(e, null)
            }
        }
    }

    inner class ListArrayAdapter(datas: List<*>) : ArrayAdapter<Any>(
        this@ReportDetails, com.zoho.expense.R.layout.simple_list_view_holder_with_icon, datas.filterNotNull()) {

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val datum = getItem(position)
            var view = convertView
            val holder: ViewHolder
            // A new row gets a holder stored in its tag; a recycled row reuses the holder from its
            // tag.
            if (view == null) {
                holder = ViewHolder()
                view = LayoutInflater.from(context)
                    .inflate(com.zoho.expense.R.layout.simple_list_view_holder_with_icon, parent, false)
                holder.text = view.findViewById<View>(android.R.id.text1) as RobotoRegularTextView
                view.tag = holder
            } else {
                holder = convertView?.tag as ViewHolder
            }
            holder.text.setText(datum.toString())
            return view!!
        }

        inner class ViewHolder {
            lateinit var text: RobotoRegularTextView
        }
    }

    var resultIntent: Intent? = null

    override fun setupToolbar() {
        // Expanded-sheet state: the floating menu is closed and hidden, and the header shows a
        // close icon and the top divider. setupViews reverses it when the sheet collapses.
        mBinding.actionsMenu.collapse()
        mBinding.actionsMenu.hide()
        val tabContentBinding = mBinding.tabContentBinding
        tabContentBinding.closeIcon.setImageDrawable(resourceProvider.getDrawable(R.drawable.ic_zf_close))
        NavigationHelper.setContentDescription(this, R.string.ze_common_close, tabContentBinding.closeButton)
        mBinding.topDivider.visibility = View.VISIBLE
        // The trailing divider follows whether the trailing view is visible.
        mBinding.tabContentBinding.trailingDivider.visibility =
            if (mBinding.tabContentBinding.trailingView.visibility == View.VISIBLE) View.VISIBLE else View.GONE
        mBinding.tabContentBinding.headerView.show()
    }

    fun finishIfModified() {
        // Only a screen opened from expense details returns RESULT_OK with isModified, which is
        // true when the report was changed or deleted here.
        if (source == "from_page_expense_details") {
            setResult(RESULT_OK, intent)
            intent.putExtra("isModified", isAttachmentUploading || isDeleted == true)
            finish()
        }
    }

    fun setupDropdown(type: Int, list: ArrayList<*>) {
        // The container wraps its content so the list height follows its items.
        mBinding.searchBarBinding.dropdownContainer.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // 1017: reimbursement mode picker, 1018: report template picker
        if (type == 1017) {
            mBinding.searchBarBinding.dropdownTitle.setVisibility(View.GONE)
            mBinding.searchBarBinding.searchView.setVisibility(View.GONE)
            // The reimbursement-mode list always has two items and its own item listener; the
            // template list takes its items from the caller, which sets the listener.
            adapter = ListArrayAdapter(listOf(resources.getString(R.string.payroll_reimbursement), resources.getString(R.string.manual_reimbursement)))
            mBinding.searchBarBinding.dropdownList.setOnItemClickListener(dropdownItemClickListener)
        } else if (type == 1018) {
            mBinding.searchBarBinding.dropdownTitle.setVisibility(View.VISIBLE)
            mBinding.searchBarBinding.dropdownTitle.text = resources.getString(R.string.ze_template)
            adapter = ListArrayAdapter(list)
        }
        mBinding.searchBarBinding.dropdownList.setAdapter(adapter)
        // Opening the dropdown hides the action row and shows the divider; showDropdownSheet
        // restores both when the dropdown closes.
        mBottomSheetDropdownBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        mBinding.topDivider.setVisibility(View.VISIBLE)
        mBinding.tabContentBinding.headerActions.visibility = View.GONE
    }

    override fun onItemsSelected(type: Int, items: ArrayList<Any?>) {}
}
