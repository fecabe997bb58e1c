package activities.report

import actions.ReportActionListener
import app.listeners2.AlertClickHandler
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
import bottomsheet.AnalyticsTracker
import bottomsheet.ApproveListener
import app.picker.BottomSheetTouchListener
import bottomsheet.DeleteConfirmListener
import bottomsheet.DeleteListener
import bottomsheet.ForwardListener
import app.chat.widgets.SelectClickListener
import callbacks.BackPressedCallback
import callbacks.ItemSelectedCallback
import callbacks.ReceiptClickCallback
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zoho.expense.R
import com.zoho.expense.database.ZExpenseRoomDatabase
import common.AppDelegate
import dagger.hilt.android.AndroidEntryPoint
import database.ExpenseDatabaseHelper
import app.binding.MainScreenBinding
import dialogs.PreviewCommonActivity
import app.picker.SelectionBottomSheet
import events.CancelListener
import listeners.ExpenseRecord
import handlers.HistoryClickHandler
import handlers.RejectClickHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listeners.ApprovalListener
import listeners.ApproveConfirmListener
import listeners.ArchiveConfirmListener
import listeners.ArchiveListener
import listeners.AttachmentStoreListener
import listeners.ConfirmDialogListener
import listeners.CustomStatusListener
import listeners.DownloadClickListener
import listeners.DropdownItemClickListener
import listeners.FileChooserListener
import listeners.FilterClickListener
import listeners.GalleryListener
import listeners.SwitchListener
import menus.LinkClickListener
import model.ExpenseReport.ExpenseReportDetails
import model.settings.template.Template
import model.settings.users.User
import app.network2.NetworkCallback
import reportdetails.HeaderClickListener
import reportdetails.ReportDetailsHelper
import reportdetails.ReportResourceProvider
import results.AttachmentResultCallback
import viewmodels.ReportRepository
import app.di2.StringViewModel

@AndroidEntryPoint
class ReportDetails : Hilt_ReportDetails(), NetworkCallback,
    PreviewCommonActivity.PreviewListener, AlertClickHandler,
    BottomSheetTouchListener.AttachmentActionListener, SelectionBottomSheet.SelectionListener {

    companion object {

        @JvmField
        val REQUEST_CODE = 0
    }

    var reportRepository: ReportRepository? = null
    var multiAutoCompleteTextView: MultiAutoCompleteTextView? = null
    var launchIntent: Intent? = null
    var reportDetails: ExpenseReportDetails? = null
    var currentUser: User? = null
    var status: String? = null
    var shared: Boolean = false
    var entityId: String? = null
    var source: String = ""
    var reportId: String = ""
    var entityType: Int = -1
    var isExternalAction: Boolean = false
    var isAttachmentUploading: Boolean = false
    var attachmentFragmentVisible: Boolean = false
    var clickcount: Int = 0
    var downloadType: String = "download"
    var reportType: String = "report"
    var expenseEntityId: String? = null
    var loginIds: ArrayList<String>? = null
    var users: ArrayList<User>? = null
    var pendingPermissionType: Int = -1
    var apiController: ApiController? = null
    var database: ExpenseDatabaseHelper? = null
    var roomDatabase: ZExpenseRoomDatabase? = null
    var attachmentSheet: BottomSheetBehavior<View>? = null
    var actionSheet: BottomSheetBehavior<View>? = null
    var adapter: DropdownAdapter? = null
    var emailAlert: AppleEmailAlert? = null
    var bottomSheetTouchListener: BottomSheetTouchListener? = null
    var templates: ArrayList<Template>? = null
    var isDeleted: Boolean? = false
    var customFieldIndex: Int = 0
    var broadcastReceiver: BroadcastReceiver? = null
    var autoScanningExpenses: ArrayList<ExpenseRecord> = ArrayList()
    var detailsHelper: ReportDetailsHelper? = null
    var pendingReferenceIds: ArrayList<String> = ArrayList()
    lateinit var mBinding: MainScreenBinding

    val viewModel: StringViewModel by viewModels()

    /**
     * When the action sheet is collapsed or hidden, the sheet is collapsed and the dropdown sheet
     * is shown again; slide offsets are ignored.
     */
    val bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback =
        object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(sheet: View, offset: Float) {}

            override fun onStateChanged(sheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED || newState == BottomSheetBehavior.STATE_HIDDEN) {
                    collapseBottomSheet()
                    showDropdownSheet()
                }
            }
        }
    val customButtonListener = ReportActionListener(3, this)
    val onHeaderClick = HeaderClickListener(this)
    val onBackPressedListener = BackPressedCallback(3, this)
    val dropdownItemClickListener = DropdownItemClickListener(4, this)
    val onItemSelected = ItemSelectedCallback(3, this)
    val onReceiptClick = ReceiptClickCallback(2, this)
    val cameraLauncher = com.zoho.accounts.zohoaccounts.f2(5, this)
    val attachmentPickerLauncher = com.zoho.accounts.zohoaccounts.g2_2(5, this)
    val linkClickListener = LinkClickListener(2, this)
    val accountsHelper = com.zoho.accounts.zohoaccounts.j2_2(6, this)
    val attachmentPicker: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), AttachmentResultCallback(this))
    val attachmentStore = AttachmentStoreListener(6, this)
    val onFilterClick = FilterClickListener(7, this)
    val onRejectClick = RejectClickHandler(5, this)
    val approveListener = ApproveListener(5, this)
    val onHistoryClick = HistoryClickHandler(7, this)
    val onSelectClick = SelectClickListener(5, this)
    val analyticsTracker = AnalyticsTracker(5, this)
    val forwardListener = ForwardListener(5, this)
    val onRemoveClick = com.zoho.accounts.zohoaccounts.b_2(6, this)
    val onSearchListener = com.zoho.accounts.zohoaccounts.d_2(9, this)
    val onRefreshListener = com.zoho.accounts.zohoaccounts.e_2(8, this)
    val archiveListener = ArchiveListener(8, this)
    val deleteListener = DeleteListener(7, this)
    val onDownloadClick = DownloadClickListener(7, this)
    val fileChooserLauncher = FileChooserListener(4, this)
    val customStatusListener = CustomStatusListener(3, this)
    val galleryLauncher = GalleryListener(3, this)
    val archiveConfirmListener = ArchiveConfirmListener(6, this)
    val deleteConfirmListener = DeleteConfirmListener(4, this)
    val approveConfirmListener = ApproveConfirmListener(5, this)
    val confirmDialogListener = ConfirmDialogListener(7, this)
    val approvalListener = ApprovalListener(6, this)

    /**
     * This listener is built during construction but not kept in any field.
     */
    init {
        SwitchListener(6, this)
    }

    val cancelListener = CancelListener(4, this)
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
            // The view is made visible right after the animation starts, so the slide-up is shown
            // rather than skipped. The listener is attached after the start call.
            val attachmentLayoutView: View = mBinding.headerBinding.attachmentLayoutView
            val animation = AnimationUtils.loadAnimation(this, R.anim.slide_up)
            animation.duration = 200L
            attachmentLayoutView.startAnimation(animation)
            attachmentLayoutView.visibility = View.VISIBLE
            animation.setAnimationListener(CommentsAnimationListener(attachmentLayoutView))
            attachmentFragmentVisible = true
        } else {
            // Hiding uses GONE with no animation, so the panel takes up no layout space.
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
            mBinding.headerBinding.errorView.visibility = View.VISIBLE
            // The content view is made INVISIBLE rather than GONE, so it keeps its space while the
            // error view is shown.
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
        mBinding.tabsContainer.visibility = if (editing) View.VISIBLE else View.GONE
        mBinding.tabLayout.visibility = if (editing) View.GONE else View.VISIBLE
        mBinding.viewPager.visibility = if (editing) View.GONE else View.VISIBLE
        mBinding.tabContentBinding.tabContent.visibility = if (editing) View.GONE else View.VISIBLE
        mBinding.approvalFlowBinding.approvalFlowLayout.visibility = if (editing) View.GONE else View.VISIBLE
        mBinding.statusLayout.visibility = if (editing) View.GONE else View.VISIBLE
        // Leaving edit mode does not restore actionsMenu; its visibility is left to other code.
        if (editing) mBinding.actionsMenu.visibility = View.GONE
    }

    /**
     * Updates the status text view with the number of report attachments.
     *
     * Shows the attachment count when attachments exist and hides the view otherwise.
     */
    fun updateAttachmentCount() {
        when {
            // A null report or attachment list counts as zero attachments, which hides the count.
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
        // Edit mode is turned off first, so the tabs, pager and status layout are visible before
        // the counts and banners below are filled in.
        setEditMode(false)
        updateReportHeader()

        // Field validation errors and blocking policy violations count as blocking
        var blockingCount = 0
        val warningCount = 0
        if (reportDetails?.fieldValidations != null) {
            val totalViolations =
                (reportDetails!!.fieldValidations!!.expFieldValidations?.size ?: 0) +
                        (reportDetails!!.fieldValidations!!.reportFieldValidations?.size
                            ?: 0)
            blockingCount += totalViolations
        }

        // Warnings start at zero. Every policy violation whose type is not exactly "block" counts
        // as a warning.
        var totalWarningViolations = warningCount
        if (reportDetails?.policy_violations != null) {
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
            // A null auditInsights list counts as zero.
            val aiViolationCount = reportDetails?.auditInsights?.let { insights ->
                insights.filter { it.violation_type == "violated" }.size
            } ?: 0
            totalWarningViolations += aiViolationCount
        }

        // The computed counts are written back onto reportDetails. If reportDetails is null,
        // nothing is stored, but the counts below are still shown.
        reportDetails?.blockingViolation = blockingCount
        reportDetails?.warningViolation = totalWarningViolations

        // Display blocking violation count
        if (blockingCount > 0) {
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
        // The signed-in user id comes from the "ServicePrefs" preferences, with an empty default.
        // The loop stops at the first match. shared is only ever set to true here and is never
        // reset to false, so it keeps its value from an earlier refresh.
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

        refreshBindingVisibility()

        // Look up the pending locally referenced expenses of the current company
        var selectionArgs = arrayOf((applicationContext as AppDelegate).companyId)
        var separator = "AND "
        var selection = "companyID=? "
        for (referenceId in pendingReferenceIds) {
            selection = selection + separator + "unique_offline_ref_id=? "
            selectionArgs += referenceId
            separator = "OR "
        }
        // With no pending ids the selection would match every expense of the company, so the query
        // runs only when at least one id is queued.
        if (pendingReferenceIds.isNotEmpty()) {
            val expenses = getDbAccessor().getList(1, selection, selectionArgs) as ArrayList<ExpenseRecord>
            for (expense in expenses) {
                val matchingReceipts = reportDetails?.receipts?.filter { it.offlineRefId == expense.offlineRefId }
                // An expense is kept only when the report has a receipt list and none of its
                // receipts carries the same offline reference id; a null receipt list adds
                // nothing.
                if (matchingReceipts != null && matchingReceipts.isEmpty()) {
                    autoScanningExpenses.add(expense)
                }
            }
            // The pending ids are cleared once matched, so a later refresh does not query them
            // again; expenses already collected stay in autoScanningExpenses.
            pendingReferenceIds = ArrayList()
        }

        // Arguments for loading the report details
        val args = Bundle()
        args.putSerializable("report_id", reportDetails?.report_id)
        // Entity type 176 is sent to the loader as 4; every other type is passed through
        // unchanged.
        args.putSerializable("entity", if (entityType == 176) 4 else entityType)
        args.putBoolean("shared", shared)
        args.putSerializable("src", source)
        args.putSerializable("scanningExpensesLocal", autoScanningExpenses)

        // Loading runs on the IO dispatcher inside lifecycleScope, so it is cancelled when the
        // activity is destroyed. The action buttons and snackbar below are updated right away,
        // without waiting for the load to finish.
        lifecycleScope.launch(Dispatchers.IO) {
            viewModel.loadReportDetails(args)
        }
        updateActionButtons()
        showAutoScanSnackbar()
    }
}
