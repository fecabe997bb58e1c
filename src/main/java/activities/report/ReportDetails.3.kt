package activities.report

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.MultiAutoCompleteTextView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import api.ApiController
import attachments.AttachmentHandler
import attachments.AttachmentPicker
import callbacks.ApproveClickListener
import callbacks.ArchiveClickListener
import callbacks.ConfirmClickListener
import callbacks.DeleteClickListener
import callbacks.RecallClickListener
import callbacks.RejectClickListener
import app.listeners2.SubmitClickListener
import callbacks.UnarchiveClickListener
import com.android.volley.Request
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zoho.expense.R
import com.zoho.expense.database.ZExpenseRoomDatabase
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.AttachmentDetails
import common.AppDelegate
import contracts.CancelListener
import dagger.hilt.android.AndroidEntryPoint
import database.ExpenseDatabaseHelper
import databinding.ActivityReportDetailsBinding
import flows.ReportFlow
import handlers.ReportDetailsHandler
import helpers.ApprovalListener
import helpers.ReportHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import launchers.ResultLauncher
import listeners.BackPressedListener
import listeners.CustomStatusClickListener
import model.ExpenseReport.ExpenseReportDetails
import model.meta.CustomButton
import app.network2.NetworkCallback
import app.network2.RequestSender
import options.OptionSelectionListener
import options.OptionsSheet
import params.ParamUtil
import screens.ReportScreenState
import tooltip.TooltipHelper
import app.ui3.AppUtils
import app.common.DialogHelper
import app.common.ExpenseUtil
import java.util.ArrayList
import java.util.HashMap
import kotlin.Pair

@AndroidEntryPoint
class ReportDetails : Hilt_ReportDetails(), NetworkCallback, AttachmentHandler.Listener,
    OptionSelectionListener, ReportHelper.Callback, AttachmentPicker.Listener {

    var detailsHandler: ReportDetailsHandler? = null
    var autoCompleteView: MultiAutoCompleteTextView? = null
    lateinit var serviceIntent: Intent
    var reportDetails: ExpenseReportDetails? = null
    var entityId: String? = null
    var isAttachmentUploading: Boolean = false
    var expenseEntityId: String? = null
    lateinit var mAPIController: ApiController
    lateinit var mDBAccessor: ExpenseDatabaseHelper
    lateinit var roomDatabase: ZExpenseRoomDatabase
    lateinit var mBottomSheetBehavior: BottomSheetBehavior<View>
    lateinit var mBottomSheetDropdownBehavior: BottomSheetBehavior<View>
    var optionsSheet: OptionsSheet? = null
    var reportHelper: ReportHelper? = null
    lateinit var mBinding: ActivityReportDetailsBinding
    var source: String = ""
    var reportId: String = ""
    var entityType: Int = -1
    var attachmentAction: String = "download"
    var pendingPermission: Int = -1
    var pendingReferenceIds: ArrayList<String> = ArrayList()
    val screenState: ReportScreenState
    val resultLauncher: ResultLauncher
    val reportFlow: ReportFlow
    val submitListener: SubmitClickListener
    val recallListener: RecallClickListener
    val rejectListener: RejectClickListener
    val unarchiveListener: UnarchiveClickListener
    val archiveConfirmListener: ArchiveClickListener
    val approvalListener: ApprovalListener
    val deleteConfirmListener: DeleteClickListener
    val confirmDialogListener: ConfirmClickListener
    val approveConfirmListener: ApproveClickListener
    val cancelListener: CancelListener
    val onBackPressedListener: BackPressedListener

    override fun setupViews() {
        mBinding.toolbar.moreIcon.setImageDrawable(
            getAppResources().getDrawable(R.drawable.ic_more_three_dot_horizontal)
        )
        TooltipHelper.setTooltip(this, R.string.ze_more_label, mBinding.toolbar.moreButton)
        mBinding.dimOverlay.visibility = View.GONE
        AppUtils.resetView(mBinding.toolbar.titleView)
        mBinding.toolbar.filterButton.visibility = View.GONE

        refreshBindingVisibility()
    }

    fun downloadPdf(reportTemplateId: String?) {
        showProgress(true)
        // The file is named after the report number when there is one. Otherwise it falls back to
        // "expense_report_" plus reportId, for example "expense_report_42" for reportId "42". The
        // same fallback is used when no details are loaded.
        val filename = reportDetails?.let {
            if (!TextUtils.isEmpty(it.report_number)) it.report_number.toString() else "expense_report_$reportId"
        } ?: "expense_report_$reportId"
        // Without a template id, only the pdf accept parameter is sent. The second request differs
        // only by the appended template_id parameter.
        if (TextUtils.isEmpty(reportTemplateId)) {
            RequestSender.sendDownloadRequest(
                mAPIController,
                41,
                reportId,
                "",
                "",
                filename,
                "FOREGROUND_REQUEST",
                Request.Priority.HIGH,
                null,
                null,
                "&accept=pdf",
                1408
            )
            return
        }
        RequestSender.sendDownloadRequest(
            mAPIController,
            41,
            reportId,
            "",
            "",
            filename,
            "FOREGROUND_REQUEST",
            Request.Priority.HIGH,
            null,
            null,
            "&accept=pdf${ParamUtil.buildParam("&template_id=", reportTemplateId)}",
            1408
        )
    }

    fun fetchAndUpdateReportDetails() {
        // The database read and JSON parse run off the main thread. The header update is switched
        // back to Main because it touches views.
        lifecycleScope.launch(Dispatchers.IO) {
            // With an empty entityId, reportDetails keeps its previous value, but the header is
            // still refreshed.
            if (!TextUtils.isEmpty(entityId)) {
                reportDetails =
                    BaseAppDelegate.jsonParser.parse(
                        ExpenseReportDetails::class.java,
                        roomDatabase.reportDao().getReportDetailsJson(entityId ?: "")
                    ) as ExpenseReportDetails?
            }

            withContext(Dispatchers.Main) {
                updateReportHeader()
            }
        }
    }

    fun returnResultAndFinish() {
        val resultIntent = intent
        resultIntent.putExtra(
            "report_id",
            reportDetails?.report_id
        )
        resultIntent.putExtra(
            "report_name",
            reportDetails?.report_name
        )
        // -1 is the value of Activity.RESULT_OK. The extras are added to the launching intent,
        // which is reused as the result, and they are null when no report is loaded.
        setResult(-1, resultIntent)
        hideProgress()
        finish()
    }

    fun submitApproval(comments: String?, approverId: String?) {
        showProgress(true)

        // The comments are sent only together with an approver id. When approverId is empty, no
        // parameters go out at all, even if comments were given.
        val params = if (!TextUtils.isEmpty(approverId)) {
            ParamUtil.buildParam("&approver_id=", approverId) + ParamUtil.buildParam("&comments=", comments)
        } else {
            ""
        }

        RequestSender.sendPOSTRequest(
            mAPIController,
            63,
            reportDetails?.report_id ?: "",
            params,
            "FOREGROUND_REQUEST",
            Request.Priority.HIGH,
            null,
            null,
            null,
            480
        )
    }

    fun getCustomButtons(): ArrayList<CustomButton> {
        return mDBAccessor.queryList(
            10001,
            null,
            "companyID=? AND entity_type=?",
            arrayOf((applicationContext as AppDelegate).companyID, "expense_report"),
            ""
        ) as ArrayList<CustomButton>
    }

    override fun onAttachmentsChanged() {
        hideProgress()
        setAttachmentLayoutVisible(true)
    }

    fun buildAttachmentBundle(
        attachmentDetails: ArrayList<AttachmentDetails>,
        isExpense: Boolean,
    ): Bundle {
        val bundle = Bundle()
        bundle.putSerializable("Attachments", attachmentDetails)
        // Expense attachments are keyed by expenseEntityId. Report attachments use the report id
        // and also carry a "7MB" file size value.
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

    /**
     * Removing an attachment resets the action to download before opening it. Editing sets it to
     * preview instead.
     */
    override fun onAttachmentRemoved(attachmentDetails: AttachmentDetails, isExpense: Int) {
        attachmentAction = "download"
        openAttachment(attachmentDetails)
    }

    fun getNextApproverInfo(): Pair<String?, String?> {
        // For a custom approval path, the next approver is the first path entry whose status is
        // "draft". When the path is empty or has no draft entry, the pair is two empty strings
        // rather than nulls, so callers see an empty name instead of a missing one.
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
            kotlin.Pair(
                reportDetails?.next_approver_name,
                reportDetails?.next_approver_email
            )
        }
    }

    fun fetchApprovalHistory() {
        // Without a network connection, only a toast is shown and no history is requested.
        if (ExpenseUtil.isNetworkAvailable(this)) {
            val businessContext = HashMap<String, Any?>()
            // businessContext is passed along with the request and carries the entity type and the
            // caller's "Type.All,Status.All" flag, which defaults to false when absent.
            businessContext["entity"] = entityType
            businessContext["Type.All,Status.All"] =
                intent.getBooleanExtra("Type.All,Status.All", false)
            // Resolved duplicates are asked for only when the entity type is 47.
            val jsonData = if (entityType == 47) "&show_resolved_duplicates=true" else ""
            RequestSender.sendGETRequest(
                mAPIController,
                180,
                "",
                "$jsonData&formatneeded=true&show_policy_info=true",
                "FOREGROUND_REQUEST",
                Request.Priority.HIGH,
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
        val list = mDBAccessor.queryList(
            entityType,
            null,
            "companyID=? AND report_id=?",
            arrayOf((applicationContext as AppDelegate).companyID, reportId),
            ""
        )
        // Only the first matching row is used; when none match, the report layout is hidden and
        // the empty view is shown instead of details.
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
        val cursor = mDBAccessor.queryCursor(
            "companyID=? AND report_id=? AND scan_status=? ",
            arrayOf(
                AppDelegate.getInstance().companyID,
                reportId,
                "uploading"
            )
        )
        // Ids collected here are appended to whatever pendingReferenceIds already holds, so
        // calling this method again adds the same ids a second time. The cursor is not closed
        // here.
        while (cursor.moveToNext()) {
            pendingReferenceIds.add(cursor.getString(cursor.getColumnIndex("unique_offline_ref_id")))
        }
        // Approval history is requested whether or not the report row was found, so it runs even
        // when the empty view is showing.
        fetchApprovalHistory()
    }

    fun showDropdownSheet() {
        mBinding.dimOverlay.visibility = View.GONE
        // Despite the method's name, this hides the dropdown sheet and the dim overlay and brings
        // the toolbar actions back.
        mBottomSheetDropdownBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        mBinding.toolbar.actionLayout.visibility = View.VISIBLE
    }

    override fun onAttachmentEdited(attachmentDetails: AttachmentDetails, isExpense: Int) {
        attachmentAction = "preview"
        openAttachment(attachmentDetails)
    }

    fun collapseBottomSheet() {
        // Collapsing the sheet also re-runs setupViews, which resets the toolbar and the overlay.
        mBottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        setupViews()
    }

    fun showApproveDialog() {
        var message: String? = getString(R.string.approve_report_confirmation)
        var positiveLabel: String = getString(R.string.confirm)
        val details = reportDetails
        // For a report that is not closed at market rate, the generic confirmation is replaced by
        // the report's own warning text and an Approve label. If that warning is null, toString()
        // turns it into the text "null".
        if (details != null && !details.isIs_closed_market_rate) {
            message = reportDetails?.closed_market_rate_warning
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

    override fun onAttachmentsAdded(attachmentList: ArrayList<AttachmentDetails>?) {
        toggleContentState(true)
        val uploadParams = HashMap<String, Any>()
        val docPaths = ArrayList<String?>()
        // Only attachments with a local path are uploaded, so a null or all-remote list still
        // sends a request with an empty docPath list.
        if (attachmentList != null) {
            for (details in attachmentList) {
                if (!TextUtils.isEmpty(details.fileLocalPath)) {
                    docPaths.add(details.fileLocalPath)
                }
            }
        }
        uploadParams["docPath"] = docPaths
        uploadParams["keyToUploadDocument"] = "attachment"
        RequestSender.sendPOSTRequest(
            mAPIController,
            117,
            reportDetails?.report_id.toString(),
            null,
            "FOREGROUND_REQUEST",
            Request.Priority.IMMEDIATE,
            null,
            uploadParams,
            "expensereports",
            292
        )
    }

    fun showArchiveDialog() {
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
        // Comparison binds tighter than the elvis operator, so this reads as sortedList ?: (0 >
        // 0). A null status list therefore counts as false, and any non-null count, including
        // zero, counts as true.
        if (sortedList ?: 0 > 0) {
            // A null status list returns from the whole method here, so no dialog is shown.
            for (status in reportDetails?.report_statuses ?: return) {
                // Every status with a matching display name overwrites the earlier one, so the
                // last match wins. When nothing matches, both values stay empty and the dialog is
                // built with an empty status.
                if (status.display_name == s) {
                    subStatus = status.status_code
                    customStatus = status.display_name
                }
            }
        }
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
        DialogHelper.createDeleteDialog(this, title, message, deleteConfirmListener).show()
    }
}
