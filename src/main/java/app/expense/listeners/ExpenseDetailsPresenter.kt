/*
 * Drives an expense details screen: it fetches an expense, links it to a report, decides whether
 * it may be edited and reads cached rows, then turns network callbacks into numbered codes for the
 * attached view. Each request-starting method sends code 1 to the view, and both callbacks send
 * code 2 first, so the two bracket every request. onError stores fetched details, audit insights
 * and report lists and applies comment edits through commentsCallback. onResult, for request 7,
 * cleans up or marks offline expense rows in the database. The caller sets the mutable fields
 * before use, and these paths share them.
 */
package app.expense.listeners

import zennonix.analytics.EventTracker
import android.content.BroadcastReceiver
import android.content.ContentValues
import android.content.Intent
import android.content.SharedPreferences
import android.text.TextUtils
import api.ApiController
import app.camera3.MultipleAttachmentFragment
import com.zoho.finance.common.BaseAppDelegate
import app.autocomplete.CommentsFragment
import common.AppDelegate
import database.ExpenseDatabaseHelper
import listeners.ExpenseRecord
import model.ExpenseReport.AuditInsight
import model.ExpenseReport.ExpenseReportDetails
import model.reportingtags.ReportingTagDetails
import app.click.BasePresenter
import app.network2.NetworkCallback
import requests.RequestOptions
import org.json.JSONObject
import response.ResponseHolder
import app.common.ExpenseUtil
import app.ui3.AppUtils
import app.ui3.ZennonixTracker

class ExpenseDetailsPresenter : BasePresenter<ForegroundRequestHandler?>(), NetworkCallback {
    var expenseId: String? = null

    var expenseReportId: String? = null

    /**
     * Public field for Java callers; replaced by the request 77 branch of onError and read by
     * canEditExpense, associateExpensesWithReport and getCachedExpenses.
     */
    @JvmField
    var expenseDetails: ExpenseRecord? = null

    /**
     * Must be assigned before fetchExpenseDetails or getCachedExpenses runs; it is the request
     * entity for 77 and the fallback lookup key in the cache query.
     */
    lateinit var entityId: String
    lateinit var mOrgId: String
    var reportingTags: ArrayList<ReportingTagDetails?>? = null
    var isLoaded = false
    var pendingRequests = 0

    lateinit var requestManager: ApiController

    lateinit var dbHelper: ExpenseDatabaseHelper
    var isOfflineMode = false

    var fromPage: String? = null

    /**
     * Read only for the rich_comments flag when a comment is replaced.
     */
    lateinit var prefs: SharedPreferences

    var launchIntent: Intent? = null
    /**
     * Set true by the comment branches 51, 185, 165 and 166 of onError and never reset here.
     */
    var hasCommentChanges = false

    /**
     * Receives comment replacements and removals from requests 165 and 166; while it is null those
     * updates are dropped.
     */
    var commentsCallback: CommentsFragment? = null

    var expenseStatus: String? = null

    var attachmentsCallback: MultipleAttachmentFragment? = null

    var dbBroadcastReceiver: BroadcastReceiver? = null

    var syncRetryCount = 0
    var syncFailureCount = 0

    var auditInsights: ArrayList<AuditInsight?>? = null

    var reportList: ArrayList<ExpenseReportDetails?>? = null

    var isSyncing = false
    var isOfflineExpense = false
    var currencyCode: String? = null
    var currencyName: String? = null

    /**
     * Handles request 7 on its own and forwards every other id to the view. It sends each first
     * under its own request tag with code 0, then under FOREGROUND_REQUEST with an id-specific
     * code: 7 for 117, 11 for 210 and 9 for the rest.
     */
    override fun onResult(requestId: Int, response: Any?, requestTag: String) {
        if (isViewAttached()) {
            view?.handleRequest("FOREGROUND_REQUEST", 2, null)
            val holder = response as ResponseHolder
            when (requestId) {
                7 -> {
                    val offlineId = holder.getDataHash()
                    // Without unique_offline_ref_id in the data hash, request 7 produces nothing
                    // beyond code 2.
                    if (offlineId != null && offlineId.containsKey("unique_offline_ref_id")) {
                        val tempId = offlineId["unique_offline_ref_id"] as String
                        if (holder.getCode() == 5049) { //5049 - expense with same unique_offline_id exists
                            // Removes the local offline copy keyed by the temporary id across
                            // entity types 1, 151, 149 and 1002, plus the type 186 entity, then
                            // tells the view with code 10.
                            dbHelper.deleteEntityRows(tempId, 1, false, true)
                            dbHelper.deleteEntityRows(tempId, 151, false, false)
                            dbHelper.deleteEntityRows(tempId, 149, false, false)
                            dbHelper.deleteEntityRows(tempId, 1002, false, false)
                            dbHelper.deleteEntityByType(186, tempId)
                            try {
                                val delegate = BaseAppDelegate.getInstance()
                                if (delegate != null && delegate.isAnalyticsEnabled) {
                                    EventTracker.trackEventWithGroup("sync_failed_due_to_duplicate_offline_id-OFFLINE_SYNC", null)
                                }
                            } catch (e: Exception) {
                                e.message
                                BaseAppDelegate.getInstance()
                            }
                            view?.handleRequest("FOREGROUND_REQUEST", 10, response)
                        } else {
                            // Any other code keeps the rows. The failure reason and status go to
                            // the type 186 row, the expense row is marked neither syncing nor
                            // saved offline, and the view gets code 3.
                            val expenseRecord: ContentValues? = ContentValues()
                            expenseRecord!!.put("sync_failed_reason", holder.getMessage())
                            expenseRecord.put("status_code", holder.getStatus())
                            dbHelper.saveEntity(
                                186, tempId,
                                expenseRecord, false, false
                            )
                            val oldExpenseRecord: ContentValues? = ContentValues()
                            oldExpenseRecord!!.put("sync_failed_reason", holder.getMessage())
                            oldExpenseRecord.put("expense_syncing", false)
                            oldExpenseRecord.put("saved_offline", false)
                            dbHelper.saveEntity(
                                1, tempId,
                                oldExpenseRecord, false, true
                            )
                            ZennonixTracker.trackEvent("manual_expense_sync_retry_failure-OFFLINE_SYNC", holder.getMessage())
                            view?.handleRequest("FOREGROUND_REQUEST", 3, response)
                        }
                    }
                }

                117 -> {
                    view?.handleRequest(requestTag, 0, response)
                    view?.handleRequest("FOREGROUND_REQUEST", 7, response)
                }

                210 -> {
                    view?.handleRequest(requestTag, 0, response)
                    view?.handleRequest("FOREGROUND_REQUEST", 11, response)
                }

                else -> {
                    view?.handleRequest(requestTag, 0, response)
                    view?.handleRequest("FOREGROUND_REQUEST", 9, response)
                    // Request 217, sent by associateExpensesWithReport, additionally logs the
                    // holder message as the error property.
                    if (requestId == 217) {
                        val properties = HashMap<String, Any?>()
                        properties["error"] = holder.getMessage()

                        ZennonixTracker.trackScreenWithProperties("report_association_failed-WhatsNext", properties)
                    }
                }
            }
        }
    }

    /**
     * Fills state from the responses and maps each handled id to a view code; ids not listed get
     * only code 2.
     */
    override fun onError(requestId: Int, response: Any?) {
        if (isViewAttached()) {
            view?.handleRequest("FOREGROUND_REQUEST", 2, null)
            val holder = response as ResponseHolder
            when (requestId) {
                77 -> {
                    // If the holder carries no details, both expenseDetails and auditInsights
                    // become null.
                    expenseDetails = holder.getExpenseDetails()
                    auditInsights = expenseDetails?.auditInsights
                    view?.handleRequest("FOREGROUND_REQUEST", 3, response)
                }

                8 -> view?.handleRequest("FOREGROUND_REQUEST", 4, response)
                7 -> view?.handleRequest("FOREGROUND_REQUEST", 3, response)
                // Request 108 passes the response status to the view, not the holder.
                108 -> view?.handleRequest("FOREGROUND_REQUEST", 5, holder.getResponseStatus())
                51, 185 -> {
                    hasCommentChanges = true
                    view?.handleRequest("FOREGROUND_REQUEST", 10, response)
                }

                165 -> {
                    hasCommentChanges = true
                    val hash = holder.getDataHash()
                    // If the hash lacks id, tempId.toString() gives the text "null", which is then
                    // handed to replaceComment.
                    val tempId = hash?.get("id")
                    // With rich_comments on, the first comment of the first report details is
                    // rewritten through formatMentions before replacement; both this step and the
                    // replacement assume that list and that comment are present.
                    if (prefs.getBoolean("rich_comments", false)) {
                        holder.getExpenseReportDetails().get(0)!!
                            .comments?.get(0)?.comments =
                            ExpenseUtil.formatMentions(holder.getExpenseReportDetails().get(0)!!.comments?.get(0)?.comments
                                .toString())
                    }
                    commentsCallback?.replaceComment(
                        holder.getExpenseReportDetails().get(
                            0
                        )!!.comments!!.get(0), tempId.toString()
                    )
                }

                166 -> {
                    hasCommentChanges = true
                    // The data hash must carry a String id; a missing id fails the cast.
                    commentsCallback?.removeComment(holder.getDataHash()?.get("id") as String)
                }

                60, 183 -> view?.handleRequest("FOREGROUND_REQUEST", 6, response)
                117 -> view?.handleRequest("FOREGROUND_REQUEST", 7, response)
                118 -> view?.handleRequest("FOREGROUND_REQUEST", 8, response)
                216 -> {
                    // A fresh list is built on each response, so earlier results are dropped; a
                    // null report list leaves it empty.
                    reportList = ArrayList()
                    holder.getReportList()?.let { reportList?.addAll(it) }
                    view?.handleRequest("FOREGROUND_REQUEST", 13, null)
                }

                217 -> {
                    try {
                        val delegate = BaseAppDelegate.getInstance()
                        if (delegate != null && delegate.isAnalyticsEnabled) {
                            EventTracker.trackEventWithGroup("report_added_from_expense_details-WhatsNext", null)
                        }
                    } catch (e: Exception) {
                        e.message
                        BaseAppDelegate.getInstance()
                    }
                    view?.handleRequest("FOREGROUND_REQUEST", 14, response)
                }
            }
        }
    }

    /**
     * Posts request 217 to link the current expense to reportId. The expense id goes into the URL
     * as expense_ids, and the report id goes into a JSON body passed under the json key. The
     * outcome arrives through the 217 branches of onResult and onError.
     */
    fun associateExpensesWithReport(reportId: String?) {
        val uri = AppUtils.appendUrlEncodedJson("&expense_ids=", this.expenseDetails?.expenseId)
        val jsonObject = JSONObject()
        jsonObject.put("report_id", reportId)

        val additionalHashMap = HashMap<String, Any?>()
        additionalHashMap["json"] = jsonObject.toString()
        view?.handleRequest("FOREGROUND_REQUEST", 1, null)
        requestManager.sendPostRequest(
            217,
            "",
            uri!!,
            "FOREGROUND_REQUEST",
            RequestOptions.RequestPriority.HIGH,
            "",
            additionalHashMap as HashMap<String, Any>,
            "",
            0
        )
    }

    /**
     * Editable unless the status is exactly submitted, approved or reimbursed. The check is case
     * sensitive, so Submitted counts as editable, and a null expense also yields true. A locked
     * expense is editable only from the approvals page once approval permissions are loaded; it
     * then uses can_edit_others_expense, which must be present as a Boolean.
     */
    fun canEditExpense(): Boolean {
        if (!(expenseDetails?.status.equals("submitted", false) || expenseDetails?.status.equals(
                "approved", false
            ) || expenseDetails?.status.equals(
                "reimbursed", false
            )
        )) return true
        return if (fromPage == "from_page_expense_report_approvals"
            && AppDelegate.getInstance().approvalPermissions.size > 0
        ) AppDelegate.getInstance()
            .approvalPermissions.get("can_edit_others_expense") as Boolean
        else false
    }

    /**
     * Requests entityId as request 77 at immediate priority; the 77 branch of onError stores the
     * returned details.
     */
    fun fetchExpenseDetails() {
        view?.handleRequest("FOREGROUND_REQUEST", 1, null)
        requestManager.sendRequest(
            77,
            entityId,
            "",
            "FOREGROUND_REQUEST",
            RequestOptions.RequestPriority.IMMEDIATE,
            "",
            HashMap(),
            "",
            0
        )
    }

    /**
     * Queries entity type 1 for the organisation. Online, the key is expense_id, taken from
     * expenseDetails when it has an id and from entityId otherwise. Offline, the key is
     * unique_offline_ref_id, taken from the offline ref id when present. Example: offline with an
     * empty offlineRefId and entityId 42 gives arguments (mOrgId, 42).
     */
    fun getCachedExpenses(): ArrayList<ExpenseRecord?>? {
        var whereArgs = arrayOf<String?>(mOrgId, entityId)
        var whereClause = "companyID=? AND expense_id=?"
        if (isOfflineMode) {
            whereClause = "companyID=? AND unique_offline_ref_id=?"
            if (!TextUtils.isEmpty(expenseDetails?.offlineRefId)) {
                whereArgs = arrayOf<String?>(mOrgId, expenseDetails?.offlineRefId.toString())
            } else if (!TextUtils.isEmpty(entityId)) whereArgs = arrayOf<String?>(mOrgId, entityId)
        } else {
            if (!TextUtils.isEmpty(expenseDetails?.expenseId)) whereArgs =
                arrayOf<String?>(mOrgId, expenseDetails?.expenseId.toString())
        }
        return dbHelper.getList(1, whereClause, whereArgs, null) as ArrayList<ExpenseRecord?>?
    }
}
