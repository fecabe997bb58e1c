package activities.report

import activities.receipt.ReceiptPhotoUploadActivity
import app.listeners2.AppleEmailAlert
import android.content.BroadcastReceiver
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import attachments.AttachmentActionListener
import app.camera3.MultipleAttachmentFragment
import com.google.android.material.snackbar.Snackbar
import com.zoho.expense.R
import com.zoho.expense.common.CustomTableActivity
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.AttachmentDetails
import dagger.hilt.android.AndroidEntryPoint
import database.ContractUris
import app.binding.MainScreenBinding
import listeners.ExpenseRecord
import app.common.ExpenseUtil
import app.common.FileUtils
import model.ExpenseReport.ExpenseReportDetails
import model.settings.template.Template
import model.settings.users.User
import app.network2.NetworkCallback
import app.network2.RequestSender
import androidx.core.content.PermissionChecker
import app.picker.BottomSheetTouchListener
import app.picker.SelectionBottomSheet
import requests.RequestOptions
import response.ResponseHolder
import utils.AnalyticsTracker
import utils.UriUtils

/**
 * Report detail screen. Network results for all of its requests arrive in onError and are told
 * apart by requestId.
 */
@AndroidEntryPoint
class ReportDetails : Hilt_ReportDetails(), NetworkCallback, BottomSheetTouchListener.ActionListener,
    AttachmentActionListener, AppleEmailAlert.AlertClickHandler, SelectionBottomSheet.SelectionListener {

    var reportId: String = ""
    var reportDetails: ExpenseReportDetails? = null
    var currentUser: User? = null
    var users: ArrayList<User>? = null
    var entityType: Int = -1
    var status: String? = null
    lateinit var mBinding: MainScreenBinding
    private var shared: Boolean = false
    var isAttachmentUploading: Boolean = false
    private var attachmentFragmentVisible: Boolean = false
    var autoScanCount: Int = 0
    private var scanningExpenses: ArrayList<ExpenseRecord> = ArrayList()
    private var pendingReferenceIds: ArrayList<String> = ArrayList()
    var customFieldIndex: Int = 0

    var attachmentFragment: MultipleAttachmentFragment? = null

    private var templates: ArrayList<Template>? = null

    lateinit var expenseStatus: BroadcastReceiver
    /**
     * Read when an attachment download (60 or 183) comes back: "preview" previews it, and any
     * other value opens it.
     */
    var pendingAction: String = "download"
    /**
     * Chooses what runs after a permission grant: 0 invoice PDF, 1 custom field file, 2 report
     * PDF, 3 receipt capture. Any other value hands the result to the attachment fragment.
     */
    private var pendingPermission: Int = -1

    /**
     * expenseStatus must have been assigned and registered by now. Reading an unassigned lateinit
     * property throws.
     */
    override fun onDestroy() {
        unregisterReceiver(expenseStatus)
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        hideKeyboard()
        if (item.itemId == android.R.id.home) {
            finishIfModified()
            returnResultAndFinish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Request code 1 is the storage prompt and 4 is the camera prompt. A result of 0 means
     * granted, and a single result is expected.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == 1) {
            if (grantResults.size == 1 && grantResults[0] == 0) {
                when (pendingPermission) {
                    0 -> downloadPdf("")
                    1 -> openCustomFieldFile(customFieldIndex)
                    2 -> downloadReportPdf()
                    // Receipt capture needs both permissions. After storage is granted, it only
                    // starts if the camera is already allowed.
                    3 -> {
                        if (PermissionChecker.checkPermission(this, "android.permission.CAMERA") == 0) {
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
            if (grantResults.size == 1 && grantResults[0] == 0) {
                if (pendingPermission == 3) {
                    // From API 30 on, storage permission is not required for receipt capture, so
                    // camera permission alone is enough.
                    if (PermissionChecker.checkPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == 0 || android.os.Build.VERSION.SDK_INT >= 30) {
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

    /**
     * The report id is only saved once details have loaded. isAttachmentUploading is stored under
     * the key "isStatusUpdated", and restoring code must read that same key.
     */
    override fun onSaveInstanceState(outState: Bundle) {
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

    /**
     * The fragment is committed first and configured after. commit() runs asynchronously, so these
     * fields are set on the instance before it attaches. Any exception here is ignored, and the
     * visibility flag is still applied below.
     */
    fun showAttachmentsFragment(attachmentList: ArrayList<AttachmentDetails>, showMarkAsPrimary: Boolean) {
        try {
            val bundle = buildAttachmentBundle(attachmentList, showMarkAsPrimary)
            val fragment = MultipleAttachmentFragment()
            fragment.arguments = bundle
            attachmentFragment = fragment
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(R.id.attachment_fragment, fragment, "multiple_attachments")
            transaction.commit()
            attachmentFragment?.apiRequestForAttachments = false
            attachmentFragment?.themeColor = R.color.colorPrimary
            attachmentFragment?.setAttachImageBgColor(R.color.colorPrimary)
            attachmentFragment?.isMarkAsPrimary = false
            attachmentFragment?.attachmentFolderName = "Attachments"
            attachmentFragment?.sendToPreview = true
            // Mark-as-primary mode and the add button are exclusive: showing one always hides the
            // other.
            if (showMarkAsPrimary) {
                attachmentFragment?.showMarkAsPrimary = true
                attachmentFragment?.hideAddAttachment = true
            } else {
                attachmentFragment?.showMarkAsPrimary = false
                attachmentFragment?.hideAddAttachment = false
            }
            attachmentFragment?.actionListener = this
            attachmentFragment?.resetAttachments(attachmentList)
        } catch (e: Exception) {
        }
        if (attachmentFragmentVisible) {
            setAttachmentLayoutVisible(true)
        }
    }

    /**
     * documentPosition indexes reportDetails.attachmentDetails. The local entry is only removed
     * when the delete response (118) arrives and its document id matches.
     */
    override fun onAttachmentDeleted(documentPosition: Int) {
        toggleContentState(true)
        val formParams = HashMap<String, String?>()
        val documentId = reportDetails?.attachmentDetails?.get(documentPosition)?.documentID
        formParams["document_id"] = documentId
        RequestSender.RequestDefaults.submitDeleteWithDefaults(getApiController(), 118, reportDetails?.report_id.toString(), null, "FOREGROUND_REQUEST", RequestOptions.RequestPriority.IMMEDIATE, documentId.toString(), formParams, "expensereports", 260)
    }

    fun downloadReportPdf() {
        setProgressVisible(true)
        // The file is named after the report number when there is one, for example "ER-12".
        // Otherwise it becomes "expense_report_<reportId>".
        val fileName = if (TextUtils.isEmpty(reportDetails?.report_number)) {
            "expense_report_$reportId"
        } else {
            reportDetails?.report_number.toString()
        }
        RequestSender.RequestDefaults.downloadAttachmentWithDefaults(getApiController(), 42, "", "", "", fileName, "FOREGROUND_REQUEST", RequestOptions.RequestPriority.HIGH, null, "expensereports/$reportId", "&accept=pdf", 1152)
    }

    /**
     * The entry is replaced in place only when the position is within the list. Otherwise the
     * update is dropped.
     */
    override fun onAttachmentOpened(updatedDocument: AttachmentDetails, documentPosition: Int) {
        val attachments = reportDetails?.attachmentDetails
        if (attachments != null && attachments.size > documentPosition) {
            attachments.removeAt(documentPosition)
            attachments.add(documentPosition, updatedDocument)
        }
    }

    fun onReportApproved() {
        setEditMode(true)
        fetchApprovalHistory()
    }

    // Removes the locally cached rows that belong to this report
    fun deleteReportData() {
        // Entity type 47 clears the report tables, and any other type clears the expense tables.
        // Deletes are limited to the current org and this report id.
        if (entityType == 47) {
            contentResolver.delete(ContractUris.ReportMainTable.uri, "companyID=? AND report_id=?", arrayOf(BaseAppDelegate.getInstance().orgId, reportId))
            contentResolver.delete(ContractUris.ReportSubTable.uri, "companyID=? AND report_id=?", arrayOf(BaseAppDelegate.getInstance().orgId, reportId))
            contentResolver.delete(ContractUris.ReportAuxTable.uri, "companyID=? AND report_id=?", arrayOf(BaseAppDelegate.getInstance().orgId, reportId))
        } else {
            contentResolver.delete(ContractUris.ExpenseMainTable.uri, "companyID=? AND report_id=?", arrayOf(BaseAppDelegate.getInstance().orgId, reportId))
            contentResolver.delete(ContractUris.ExpenseSubTable.uri, "companyID=? AND report_id=?", arrayOf(BaseAppDelegate.getInstance().orgId, reportId))
            contentResolver.delete(ContractUris.ExpenseAuxTable.uri, "companyID=? AND report_id=?", arrayOf(BaseAppDelegate.getInstance().orgId, reportId))
        }
    }

    /**
     * Every response first restores the content card and clears progress and edit mode. The cast
     * throws if extra is not a ResponseHolder.
     */
    override fun onError(requestId: Int, extra: Any?) {
        mBinding.contentLayout.setBackgroundResource(R.drawable.ic_details_background)
        mBinding.cardView.visibility = View.VISIBLE
        setProgressVisible(false)
        setEditMode(false)
        val responseHolder = extra as ResponseHolder
        // 50 is the approval response. It marks the report as changed and refetches the approval
        // history.
        if (requestId == 50) {
            Toast.makeText(this, getAppResources().getString(R.string.report_approved), Toast.LENGTH_SHORT).show()
            isAttachmentUploading = true
            onReportApproved()
        } else if (requestId != 82) {
            if (requestId == 161) {
                val dataHash = responseHolder.dataHash
                // The sub status is kept both on the screen field and on reportDetails, so later
                // reads agree with the label.
                status = dataHash?.get("sub_status") as String?
                val statusStr = dataHash?.get("sub_status_formatted") as String?
                mBinding.slabText.text = statusStr
                isAttachmentUploading = true
                reportDetails?.sub_status = status
                reportDetails?.sub_status_formatted = statusStr
                Toast.makeText(this, responseHolder.message, Toast.LENGTH_SHORT).show()
            } else if (requestId == 180) {
                // Only the first element is used, and this throws if the list is empty. The auto
                // scan counter and the local scanning list start over for the freshly loaded
                // report.
                reportDetails = responseHolder.expenseReportDetails[0] as ExpenseReportDetails
                autoScanCount = 0
                reportDetails?.let {
                    currentUser = it.current_user
                    scanningExpenses = ArrayList<ExpenseRecord>()
                }
                refreshReportDetails()
            } else if (requestId == 60 || requestId == 183) {
                val resolvedUri = responseHolder.uri
                val resolvedPath = responseHolder.path
                // Nothing happens unless both the uri and the path came back.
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
                // Finds the index of the document id the server reports as deleted. Entries are
                // compared as strings, so a missing id gives -1 and nothing is removed. The count
                // is refreshed either way.
                var deletePos = -1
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
                // A custom button that returns table data opens the table screen. Without data,
                // the report is refreshed as after an approval.
                val tableData = responseHolder.customButtonLink?.response?.return_message?.data
                if (tableData != null) {
                    AnalyticsTracker.trackEvent("from_report", "custom_button_table")
                    val returnMessage = responseHolder.customButtonLink?.response?.return_message
                    if (returnMessage != null) {
                        val intent = Intent(this, CustomTableActivity::class.java)
                        intent.putExtra("table_data", returnMessage)
                        startActivity(intent)
                    }
                } else {
                    AnalyticsTracker.trackEvent("from_report", "custom_button")
                    onReportApproved()
                }
            } else if (requestId == 197) {
                // The link is opened only when the server asks for a redirect and gives a
                // non-empty target URL. Otherwise its message is shown.
                val canOpenLink = responseHolder.customButtonLink?.response?.is_redirect == true && !TextUtils.isEmpty(responseHolder.customButtonLink?.response?.target_url)
                val tags = HashMap<String, String>()
                tags["canOpenLink"] = canOpenLink.toString()
                AnalyticsTracker.trackEventWithProperties("from_report", "custom_link", tags)
                if (canOpenLink) {
                    ExpenseUtil.openUrlInBrowser(this, responseHolder.customButtonLink?.response?.target_url.toString())
                } else {
                    Toast.makeText(this, responseHolder.message, Toast.LENGTH_SHORT).show()
                }
            } else if (requestId == 41) {
                val category = getString(R.string.ga_action_export_pdf)
                val label = getAppResources().getString(R.string.ga_label_from_report_details)
                AnalyticsTracker.trackEvent(category, label)
                FileUtils.openFile(responseHolder.uri, responseHolder.path, this)
            } else if (requestId == 42) {
                // Result 42 is the report PDF fetched by downloadReportPdf, which is sent to
                // printing. Result 41 is opened directly.
                val uri = Uri.parse(responseHolder.uri)
                val docName = UriUtils.getDisplayName(this, uri)
                val category = getString(R.string.ga_action_buildin_print_pdf)
                val label = getAppResources().getString(R.string.ga_label_from_report_details)
                AnalyticsTracker.trackEvent(category, label)
                printDocument(uri, docName)
            } else if (requestId == 214) {
                val templateList = responseHolder.templateList
                if (templateList != null) {
                    showTemplateList(templateList)
                }
                // The stored list is replaced even when the response has none, so templates can
                // become null.
                templates = responseHolder.templateList
            } else if (requestId == 9) {
                FileUtils.openFile(responseHolder.uri, responseHolder.path, this)
            } else if (requestId == 63) {
                Toast.makeText(this, responseHolder.message, Toast.LENGTH_SHORT).show()
                // Local cached rows are removed before the screen closes, so list screens reading
                // the provider no longer show the deleted report.
                deleteReportData()
                finish()
            }
        } else {
            // A null list means the server sent no users. An empty but non-null list still opens
            // the dialog.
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
        // 1038 is the constant the selection sheet reports back, letting the listener tell this
        // picker apart.
        args.putInt("bottomSheetConstant", 1038)
        args.putString("entity", "expense_report")
        args.putString("title", getAppResources().getString(R.string.ze_select_an_user))
        val picker = SelectionBottomSheet()
        picker.arguments = args
        picker.selectionListener = this
        picker.show(supportFragmentManager, picker.tag)
    }
}
