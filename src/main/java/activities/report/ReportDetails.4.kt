package activities.report

import activities.RecordReimbursement
import activities.expense.baseexpense.ExpenseDetails
import activities.receipt.CropImageActivity
import zennonix.analytics.EventTracker
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import attachment.AttachmentActionListener
import app.camera3.MultipleAttachmentFragment
import com.zoho.accounts.zohoaccounts.g2_2
import com.zoho.zennonix.crash.ZennonixNonFatals
import com.zoho.expense.R
import com.zoho.expense.activities.common.submissionScreen.CommonSubmissionActivity
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.AttachmentDetails
import app.common.DialogHelper
import app.common.ExpenseUtil
import dagger.hilt.android.AndroidEntryPoint
import app.binding.MainScreenBinding
import dialogs.AlertClickListener
import app.listeners2.AppleEmailAlert
import java.io.File
import java.util.ArrayList
import java.util.HashMap
import listeners.AdvanceCancelListener
import app.listeners.AdvanceClickListener
import listeners.DeleteConfirmListener
import app.listeners.DialogClickListener
import listeners.ReimbursementConfirmListener
import listeners.ReportActionListener
import listeners.ReportMenuListener
import model.ExpenseReport.ExpenseReportDetails
import model.settings.template.Template
import model.settings.users.User
import app.network2.NetworkCallback
import org.json.JSONException
import org.json.JSONObject
import app.picker.BottomSheetTouchListener
import app.picker.SelectionBottomSheet
import app.report.listeners.AutoCompleteItemClickListener
import app.report.listeners.ExpenseReportListFragment
import app.report.listeners.ReasonBoxAltShowListener
import app.report.listeners.ReportDetailsDialogClickListener
import app.report.listeners.TemplateItemClickListener
import com.android.volley.Request
import resources.ResourceProvider
import state.ReportState
import storage.AttachmentStore
import app.ui3.ZennonixTracker
import app.ui3.FileUtils
import app.ui3.PermissionHelper

@AndroidEntryPoint
class ReportDetails : Hilt_ReportDetails(), NetworkCallback,
    BottomSheetTouchListener.AttachmentActionListener, AttachmentActionListener,
    AppleEmailAlert.AlertClickHandler, SelectionBottomSheet.SelectionListener {

    lateinit var mBinding: MainScreenBinding
    var reportId: String = ""
    var entityType = -1
    var reportDetails: ExpenseReportDetails? = null
    var currentUser: User? = null
    var pendingPermission: Int = -1
    var shared = false
    var isDeleted: Boolean? = false
    var entityId: String? = null
    var isAttachmentUploading: Boolean = false
    var attachmentFragmentVisible: Boolean = false
    var customFieldIndex = 0
    var users: ArrayList<User>? = null
    var attachmentFragment: MultipleAttachmentFragment? = null
    var autoScanCount = 0
    var scanningExpenses = ArrayList<ExpenseDetails?>()
    var pendingReferenceIds = ArrayList<String?>()

    var dialogHelper: ExpenseReportListFragment? = null

    lateinit var reportState : ReportState
    lateinit var accountsHelper : g2_2
    lateinit var resourceProvider : ResourceProvider
    lateinit var attachmentPicker : ActivityResultLauncher<Intent>
    lateinit var attachmentStore : AttachmentStore
    lateinit var alertClickListener : AlertClickListener
    lateinit var reportActionListener : ReportActionListener
    lateinit var reportMenuListener : ReportMenuListener
    lateinit var deleteConfirmListener : DeleteConfirmListener
    lateinit var confirmDialogListener : ReimbursementConfirmListener
    lateinit var onBackPressedListener : AutoCompleteItemClickListener

    fun updateAttachments(attachments: ArrayList<AttachmentDetails?>?) {
        // The progress indicator is hidden even when attachments is null and the stored list is
        // kept.
        setAttachmentProgressVisible(false)
        if(attachments != null){
            reportDetails?.attachmentDetails = attachments
        }
        updateAttachmentCount()
        // The fragment is looked up by tag rather than through the attachmentFragment field, so
        // the shown instance gets the list.
        val attachmentFragment = supportFragmentManager.findFragmentByTag("multiple_attachments") as? MultipleAttachmentFragment
        attachmentFragment?.setAttachments(reportDetails?.attachmentDetails)
        showRatingPrompt(false)
    }

    override fun onPositionSelected(position: Int) {
    }

    fun openCustomFieldFile(position: Int) {
        customFieldIndex = position
        // Without storage permission, pendingPermission records this request (1) so it can be
        // resumed after the grant.
        if (PermissionHelper.hasStoragePermission(this)) {
            // The progress indicator is shown only when online; offline the user gets a toast and
            // no download starts.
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
            // get(position) throws if position is outside customFields; a null reportDetails or
            // list skips the download.
            val customField = reportDetails?.customFields?.get(position)
            customField?.let {
                getApiController().downloadAttachment(
                    9,
                    "",
                    it.file_type.toString(),
                    it.value.toString(),
                    it.value_formatted.toString(),
                    "FOREGROUND_REQUEST",
                    Request.Priority.IMMEDIATE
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
        startActivityForResult(cropIntent, requestCode)
    }

    fun showRecordReimbursement() {
        // Exact equality on a Double; a null reportDetails skips the dialog because null never
        // equals 0.00.
        if (reportDetails?.amountToReimburse == 0.00) {
            errorDialog = DialogHelper.showDialog(this, false,
                    getString(R.string.record_reimbursement_dialog),
                    getString(R.string.record_reimbursement_for_zero),
                    getString(R.string.confirm),
                    getString(R.string.zohoinvoice_android_common_cancel), confirmDialogListener)
            errorDialog.show()
            return
        }
        val recordNavReportAdvance = Intent(this, RecordReimbursement::class.java)
        // reportDetails may be null here, and then a null extra is passed on.
        recordNavReportAdvance.putExtra("report_details", reportDetails)
        recordNavReportAdvance.putExtra(
            "paid_through", reportDetails?.paidthroughAccounts
        )
        // Request code 4 is handled in onActivityResult by refetching the approval history.
        startActivityForResult(recordNavReportAdvance, 4)
    }

    fun openSubmissionScreen() {
        ZennonixTracker.trackEvent("from_report", "SUBMISSION_SCREEN")
        val submissionIntent = Intent(this, CommonSubmissionActivity::class.java)
        // Custom approval is on only when the field is exactly "custom"; a null report sends
        // false.
        submissionIntent.putExtra("is_customapproval_enabled", (reportDetails?.customApproval == "custom"))
        submissionIntent.putExtra("entity", "expense_report")
        submissionIntent.putExtra("entity_id", reportId)
        // A null warning count is treated as zero, so no warning is flagged.
        submissionIntent.putExtra("has_warning_violation", ((reportDetails?.warningViolation ?: 0) > 0))
        submissionIntent.putExtra("approver_id", reportDetails?.approver_id)
        submissionIntent.putExtra("approver_email", reportDetails?.approver_email)
        submissionIntent.putExtra("approver_name", reportDetails?.approver_name)
        submissionIntent.putExtra("approver_Photo_Url", reportDetails?.approver_photo_url)
        submissionIntent.putExtra("user_details", currentUser)
        submissionIntent.putExtra("totalAmount", reportDetails?.total)

        // The submission screen goes through the registered launcher, not startActivityForResult,
        // so its result never reaches onActivityResult.
        attachmentPicker.launch(submissionIntent)
    }
    fun showRejectDialog() {
        val reason: EditText
        val confirmDialogView =
                LayoutInflater.from(this).inflate(R.layout.rejection_reason, null)
        reason = confirmDialogView!!.findViewById(R.id.reason)
        // A null click listener keeps the positive button from closing the dialog by itself;
        // ReasonBoxAltShowListener is attached when it shows.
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

    override fun onFragmentResult(requestCode: Int, resultData: Bundle) {
        if (requestCode == 2) {
            setProgressVisible(false)
            val errorCode = resultData.getInt("errorCode")
            val errorMsg = resultData.getString("errormessage")
            handleError(errorCode, errorMsg, "FOREGROUND_REQUEST")
        } else if (requestCode == 3) {
            setProgressVisible(false)
            // The keys are checked in a fixed order and only the first match is handled, so a
            // bundle with several flags acts on the earliest one.
            if (resultData.containsKey("isReportDeleted")) {
                Toast.makeText(
                        this,
                        requireResources().getString(R.string.report_deleted_successfully),
                        Toast.LENGTH_SHORT)
                        .show()
                val resultIntent = Intent()
                resultIntent.putExtra("entity_id", reportDetails?.report_id)
                resultIntent.putExtra("deleted", true)
                setResult(RESULT_OK, resultIntent)
                // Cached data is cleared and isDeleted set before finishIfModified, so that call
                // sees the report as deleted.
                deleteReportData()
                isDeleted = true
                finishIfModified()
                // finish runs after finishIfModified, so the activity closes even when that call
                // does not finish it.
                finish()
            } else if (resultData.containsKey("is_reimbursed")) {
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
                // Tracking failures are caught so a share result still shows its toast.
                try {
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
        // Users already loaded are reused, and only an empty or null list triggers a fetch.
        if ((users?.size ?: 0) > 0) {
            showUserSelectionDialog()
        } else {
            val params: HashMap<String, String?> = HashMap<String, String?>()
            getApiController().submitFetch(
                82,
                "",
                "&formatneeded=true",
                "FOREGROUND_REQUEST",
                Request.Priority.HIGH,
                "",
                params,
                ""
            )
            setProgressVisible(true)
        }
    }

    fun onSubmitReport() {
        // Blocking violations stop submission outright; advance checks are reached only when there
        // are none.
        if ((reportDetails?.blockingViolation ?: 0) > 0) {
            errorDialog = DialogHelper.showDialog(this, true,
                    getString(R.string.ze_blocking_violations),
                    getString(R.string.ze_submit_report_blockingalert_msg),
                    getString(R.string.ze_expense_resolve),
                    getString(R.string.zohoinvoice_android_common_cancel), DialogClickListener(6, this), null)
            showErrorDialog()
        } else {
            // The advance prompt is read from ServicePrefs and defaults to off when the flag was
            // never stored.
            if (getSharedPreferences("ServicePrefs", MODE_PRIVATE).getBoolean("is_advance_enabled", false)) {
                val advanceCount = reportDetails?.unAppliedAdvanceList?.size ?: 0
                if (advanceCount > 0) {
                    errorDialog = DialogHelper.showDialog(this, true,
                            getString(R.string.ze_advance_payment_apply),
                            getString(R.string.ze_submit_report_advance_alert),
                            getString(R.string.ze_android_apply),
                            getString(R.string.no), AdvanceClickListener(8, this), AdvanceCancelListener(7, this))
                    showErrorDialog()
                    // The return stops openSubmissionScreen here; the advance dialog listeners
                    // decide what happens next.
                    return
                }
            }
            openSubmissionScreen()
        }
    }

    fun openReportViolations(isBlockingViolation: Boolean) {
        val violationIntent = Intent(this, ReportViolationsActivity::class.java)
        violationIntent.putExtra("report_id", reportDetails?.report_id)
        violationIntent.putExtra("isblockingViolation", isBlockingViolation)
        // The extra is read back from the same new intent before anything sets it, so this always
        // puts false.
        violationIntent.putExtra("Type.All,Status.All", violationIntent.getBooleanExtra("Type.All,Status.All", false))
        violationIntent.putExtra("entity", entityType)
        violationIntent.putExtra("shared", shared)
        startActivityForResult(violationIntent, 10)
    }

    fun showTemplateList(template_list: ArrayList<Template>) {
        val fragList = ArrayList<String?>()
        for (template in template_list) {
            // A template with a null name throws here rather than adding an empty entry.
            fragList.add(template.template_name!!)
        }
        setupDropdown(1018,fragList)
        // The click listener gets the same list, so dropdown positions map to template_list
        // indices.
        mBinding.dropdownLayout.dropdownList.onItemClickListener = TemplateItemClickListener(this, template_list)
    }
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == RESULT_OK) {
            if (requestCode == 4) {
                isAttachmentUploading = true
                setProgressVisible(true)
                fetchApprovalHistory()
            } else if (requestCode == 10) {
                onReportApproved()
            } else if (requestCode == 5 || requestCode == 3 || requestCode == 6) {
                // Both checks are needed: hasExtra filters out results without the flag, and the
                // default of true is only reached when the key exists.
                if (data != null && data.hasExtra("isAdvancePaymentUpdated") && data.getBooleanExtra("isAdvancePaymentUpdated", true)) {
                    onReportApproved()
                }
            } else if (requestCode == 1) {
                // isDeleted is set before the refetch, and entityId may be null if no "report_id"
                // came back.
                isDeleted = true
                entityId = data?.getStringExtra("report_id")
                fetchAndUpdateReportDetails()
            } else if (requestCode == 7) {
                if ((data != null) && (data.getBooleanExtra("isModified", false))) {
                    onReportApproved()
                }
            } else if (requestCode == 100 || requestCode == 99 || requestCode == 101) {
                val filePath = data?.getStringExtra("file_path")
                if (!TextUtils.isEmpty(filePath)) {
                    // The file is dropped with no message when the attachment fragment is null,
                    // and the toast shows only for an empty path.
                    attachmentFragment?.let {
                        val fileUri = FileUtils.getFileProviderUri(File(filePath!!))
                        // Request code 101 passes true to addSingleAttachment, while 99 and 100
                        // pass false.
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
                // The unchecked cast throws if the result holds no "uploadedReceipts" list,
                // because a null data or a missing extra is cast to a non-null ArrayList.
                scanningExpenses.addAll(data?.getSerializableExtra("uploadedReceipts") as ArrayList<ExpenseDetails>)
                // Without loaded details the scanned expenses stay queued in scanningExpenses, and
                // the report is fetched first.
                if (reportDetails != null) {
                    showScannedExpenses()
                } else {
                    fetchAndUpdateReportDetails()
                }
            } else if (requestCode == 9) {
                val selectedExpenses = data?.getSerializableExtra("expenses") as? ArrayList<*>
                // An empty selection sends no request.
                if (selectedExpenses != null && selectedExpenses.size > 0) {
                    // Joins the selected entries into a comma list, e.g. three selections give
                    // "a,b,c" with no trailing comma.
                    var ids = ""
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
                    // This shadows the activity result parameter "data" for the rest of the block,
                    // so later reads in this branch see the request map.
                    val data = hashMapOf("json" to associate.toString())
                    getApiController().submitCreate(
                        190,
                        "",
                        params + "&formatneeded=true",
                        "FOREGROUND_REQUEST",
                        Request.Priority.HIGH,
                        "",
                        data,
                        "expenses"
                    )
                    // Edit mode is switched on as soon as the associate request is queued, not
                    // when it succeeds.
                    setEditMode(true)
                }
            } else if (requestCode == 8) {
                val expenseDetails = data?.getSerializableExtra("expense_details") as? ExpenseDetails
                if (expenseDetails != null) {
                    // Only a modified expense forces a reload, while the rating prompt is offered
                    // for any returned expense.
                    if (data?.getBooleanExtra("isModified", false) == true) {
                        onReportApproved()
                    }
                    showRatingPrompt(false)
                }
            }
        }
    }

    override fun onBackPressed() {
        hideKeyboard()
        // Back closes one layer at a time, in the order overlay, bottom sheet, attachments, and
        // only then leaves the screen.
        if (mBinding.overlayLayout.overlay.visibility ==View.VISIBLE) {
            mBinding.overlayLayout.overlay.visibility = View.GONE
        } else if (mBinding.bottomSheetLayout.visibility == View.VISIBLE) {
            collapseBottomSheet()
            // The dropdown sheet is shown again after collapsing, so back goes from the bottom
            // sheet to the dropdown.
            showDropdownSheet()
        } else if (attachmentFragmentVisible) {
            setAttachmentLayoutVisible(false)
        } else {
            finishIfModified()
            returnResultAndFinish()
        }

    }
}
