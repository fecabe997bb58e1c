package activities.expense.expensedetails

import activities.base.RootActivity
import activities.expense.record.RecordExpense
import activities.expense.record.RecordMileage
import activities.expense.record.RecordPerdyme
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast
import attachments.AttachmentActionListener
import app.camera3.MultipleAttachmentFragment
import com.zoho.expense.R
import app.autocomplete.CommentsFragment
import database.ExpenseDatabaseHelper
import app.common.DialogHelper
import helpers.isNetworkConnected
import api.ApiController
import app.picker.BottomSheetTouchListener
import app.expense.listeners.ExpenseDetailsPresenter
import app.expense.listeners.ForegroundRequestHandler
import app.ui3.FileUtils
import util.appendUrlEncodedJson

class ExpenseDetailsActivity : RootActivity(), ForegroundRequestHandler,
    BottomSheetTouchListener.AttachmentActionListener, CommentsFragment.CommentsListener,
    AttachmentActionListener {

    //Presenter
    lateinit var mPstr: ExpenseDetailsPresenter

    // Confirms the delete dialog
    val deleteClickListener = DialogInterface.OnClickListener { _, _ -> deleteExpense() }

    fun initializeState(savedInstanceState: Bundle?) {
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
        // The controller needs a presenter reference before any request is made, so responses can
        // be routed back.
        makeRequest.presenter = intPresent
        intPresent.orgId = preferences.getString("org_id", "") as String
        intPresent.isOfflineExpense = startingIntent.getBooleanExtra("isZohoOneRedirection", false)
        // toString() on a missing extra yields the text "null", not an empty string, so absent ids
        // still come through as non-empty values.
        val entityId = startingIntent.getStringExtra("entity_id").toString()
        intPresent.entityId = entityId
        intPresent.expenseReportId =
            startingIntent.getStringExtra("transaction_status").toString()
        intPresent.expenseId =
            (startingIntent.getStringExtra("transaction_id")).toString()
        // An empty or missing "src" falls back to the details page itself as the source.
        val fromPage = (if (!TextUtils.isEmpty(startingIntent.getStringExtra("src"))) startingIntent.getStringExtra(
            "src"
        ) else "from_page_expense_details")
        intPresent.fromPage = fromPage
        intPresent.isOfflineMode =
            startingIntent.getBooleanExtra("isOffline", false)
        intPresent.expenseStatus = "download"
        // Saved state overrides the intent's offline flag and the default status, so a recreated
        // screen resumes where it left off rather than as first launched.
        if (savedInstanceState != null) {
            intPresent.isOfflineMode =
                savedInstanceState.get("isOffline") as Boolean
            intPresent.hasCommentChanges =
                savedInstanceState.get("isModified") as Boolean
            intPresent.isLoaded =
                savedInstanceState.get("isAttachmentFragmentVisible") as Boolean
            // Falls back to 0 when the saved value is missing or not an Int, unlike the blocking
            // and warning counts, which are cast without a fallback.
            intPresent.pendingRequests =
                (((savedInstanceState.get("download_attachment_position")) as? Int)
                    ?: 0) as Int
            // Defaults to "download", the same value set before the restore, so a missing key
            // keeps the fresh-launch status.
            intPresent.expenseStatus =
                ((savedInstanceState.get("action") as? String)
                    ?: "download") as String
            intPresent.syncRetryCount =
                savedInstanceState.get("blockingViolationCount") as Int
            intPresent.syncFailureCount =
                savedInstanceState.get("warningViolationCount") as Int
            intPresent.auditInsights =
                savedInstanceState.get("auditInsightsArray") as? ArrayList<AuditInsight>
            // Restores isSyncing from the same "isModified" key as hasCommentChanges, so both
            // flags always come back equal after recreation.
            intPresent.isSyncing = savedInstanceState.get("isModified") as Boolean
        }
        mPstr = intPresent
    }

    /**
     * A function to load the modifiable reports, reusing the loaded list when available
     */
    fun loadReports() {
        if (isNetworkConnected(this)) {
            val list = mPstr.reportList
            // Reuses the cached list only when no sync is running; during a sync it fetches again
            // so the list is not stale.
            if (null != list && !mPstr.isSyncing) {
                showReportList(list)
            } else {
                setProgressVisible(true)
                val filter =
                    appendUrlEncodedJson("&filter_by=", "Type.Report,Status.ModifiableReports")
                val needed = appendUrlEncodedJson("&formatneeded=", "true")
                // Both parameters are URL-encoded and joined into one query string, filter first.
                val url = filter + needed
                mPstr.requestManager.submitFetchWithDefaults(
                    reqType = 216,
                    url = url,
                    receiveType = "FOREGROUND_REQUEST"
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
        setUploadProgressVisible(false)
        val attachmentDownloadStatus = mPstr.expenseStatus
        // "preview" shows the file in the attachment fragment, and any other status opens it;
        // nothing happens if the fragment tag is not found.
        if (attachmentDownloadStatus == "preview") {
            // When errorStatus is set, the argument is treated as a file location, so a temporary
            // URI and its content type are resolved and the type is passed in place of the name.
            if (errorStatus) {
                val uri = FileUtils.getTemporaryFileUri(this, attachmentDownloadUrl)
                val fileUri = uri.first
                val mContentType = uri.second
                (supportFragmentManager.findFragmentByTag("multiple_attachments") as? MultipleAttachmentFragment)?.also {
                    // The content type must not be null here, or this throws.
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
            // Per diem is checked first, so such an expense never opens the mileage screen even
            // when a distance is set.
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
        // Uses the offline reference id when the expense has no server id yet.
        val entityId =
            if (!TextUtils.isEmpty(mPstr.expenseDetails?.expenseId)) {
                mPstr.expenseDetails?.expenseId
            } else {
                mPstr.expenseDetails?.offlineRefId
            }

        intent.putExtra("entity_id", entityId)
        intent.putExtra("src", "from_page_expense_details")
        intent.putExtra("isClone", true)
        // Request code 3 marks the clone result in onActivityResult.
        startActivityForResult(intent, 3)
    }

    override fun onAttachmentsChanged() {
        hideKeyboard()
        showOverlay(true)
    }

    fun showDeleteDialog() {
        errorDialog = DialogHelper.showDeleteDialog(
            this,
            mResources.getString(R.string.zohoexpense_android_common_delete, mResources.getString(R.string.expense)),
            mResources.getString(R.string.zohoinvoice_android_common_delete_message),
            deleteClickListener
        )
        // The dialog is kept in errorDialog so it can be reached after it is shown.
        errorDialog?.show()
    }
}
