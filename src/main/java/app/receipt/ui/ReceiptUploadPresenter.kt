/*
 * Turns captured receipt files into offline expense and scan rows, uploads them, and updates local
 * state from the upload replies. saveReceiptOffline writes the rows, adds a pending ExpenseRecord
 * and sets offlineRefId, which queueUpload then sends, so the save must come first, as
 * uploadReceipt does. Uploads with no organization go out as request type 14, and their replies
 * update pendingReceipts and the database. Uploads for an organization go out as type 268, and
 * their replies are passed to the attached view. pendingReceipts is restored from the saved
 * Bundle, and buildDocumentsJson serializes the attachments for both rows.
 */
package app.receipt.ui

import activities.receipt.PreviewReceiptPhotoActivity
import activities.receipt.ReceiptUploadListener
import android.content.ContentValues
import android.content.SharedPreferences
import android.os.Bundle
import android.text.TextUtils
import api.ApiController
import app.click.BasePresenter
import com.zoho.zennonix.crash.ZennonixNonFatals
import com.zoho.expense.R
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.AttachmentDetails
import listeners.ExpenseRecord
import database.ExpenseDatabaseHelper
import app.ui3.AppUtils as DateUtil
import model.settings.Currency.Currency
import app.network2.NetworkCallback
import org.json.JSONArray
import org.json.JSONObject
import requests.RequestOptions
import response.ResponseHolder
import app.ui3.AppUtils
import app.ui3.ZennonixTracker
import app.ui3.FileUtils
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.HashMap
import java.util.TimeZone

/**
 * Acts as the request queue's callback, so replies to every request sent through requestQueue
 * arrive in onResult and onError here.
 */
class ReceiptUploadPresenter(
    val database: ExpenseDatabaseHelper,
    val requestQueue: ApiController,
    val preferences: SharedPreferences,
    val userPreferences: SharedPreferences,
    savedState: Bundle?
) : BasePresenter<ForegroundRequestHandler>(), ReceiptUploadListener, NetworkCallback {
    /**
     * Set by saveReceiptOffline and read by queueUpload, so it always refers to the most recently
     * saved receipt.
     */
    var offlineRefId: String = ""
    /**
     * Receipts that are uploading and still await a reply, matched to replies by offlineRefId.
     */
    var pendingReceipts: ArrayList<ExpenseRecord> = ArrayList()

    init {
        // Registering before any request is sent ensures that replies to the uploads below reach
        // this presenter.
        requestQueue.callback = this
        if (savedState != null) {
            // A saved Bundle must hold the list under "uploadedReceipts"; if the key is absent,
            // the cast of null to a non-null list throws.
            @Suppress("UNCHECKED_CAST")
            pendingReceipts = savedState.getSerializable("uploadedReceipts") as ArrayList<ExpenseRecord>
        }
    }

    /**
     * Sends one upload whose params and query string both carry offlineRefId, so the matching
     * reply can be traced back to the record and rows saved for it.
     */
    override fun queueUpload(
        paths: ArrayList<String>?,
        description: String,
        isMultiPage: Boolean,
        reportId: String,
        organizationId: String?
    ) {
        // params carries the file paths (may be null) and the ids, while the query string built
        // below carries the optional fields.
        val params = HashMap<String, Any?>()
        params["docPath"] = paths
        params["keyToUploadDocument"] = "receipt"
        params["unique_offline_ref_id"] = offlineRefId
        params["report_id"] = reportId

        var queryParams = ""
        try {
            if (!TextUtils.isEmpty(description)) {
                // Each optional field is appended only when present. For example, an empty
                // description and single page with no report add nothing, so the key is just the
                // fixed prefix from below.
                queryParams += AppUtils.appendUrlEncodedJson("&description=", description)
            }
            if (isMultiPage) {
                queryParams += AppUtils.appendUrlEncodedJson("&is_multi_page=", "true")
            }
            if (reportId.isNotEmpty()) {
                queryParams += AppUtils.appendUrlEncodedJson("&expense_report_id=", reportId)
            }
        } catch (ex: Exception) {
            val delegate = BaseAppDelegate.getInstance()
            if (delegate != null && delegate.isZennonixEnabled) {
                ZennonixNonFatals.a(ex, null)
            }
        }

        // The fixed prefix goes in front of the optional parts, giving
        // "&offline_expense_id=<ref>&formatneeded=true" followed by description, multi-page and
        // report fields in that order.
        queryParams = "&offline_expense_id=" + offlineRefId + "&formatneeded=true" + queryParams
        val key: String

        // TextUtils.isEmpty treats both null and "" as empty, so either value takes the background
        // branch.
        if (!TextUtils.isEmpty(organizationId)) {
            ZennonixTracker.trackEvent("uploaded_on_switched_org", "upload_receipt")
            // Uploading for another organization runs in the foreground
            key = queryParams + AppUtils.appendUrlEncodedJson("&organization_id=", organizationId)
            // Code 2 tells the view a foreground request has started. onError (the success
            // callback) forwards its result with code 1, and onResult reports its failure with code 0.
            view?.handleRequest(null, 2)
            requestQueue.sendRequest(
                268,
                "",
                key,
                "FOREGROUND_REQUEST",
                RequestOptions.RequestPriority.IMMEDIATE,
                "",
                params,
                "",
                0
            )
        } else {
            key = queryParams
            // Background uploads tell the view nothing at once; their reply updates
            // pendingReceipts and the stored rows in onResult or onError.
            requestQueue.sendRequest(
                14,
                "",
                key,
                "BACKGROUND_REQUEST",
                RequestOptions.RequestPriority.IMMEDIATE,
                "",
                params,
                "",
                0
            )
        }
    }

    /**
     * For type 14 it drops the pending record and either deletes the receipt's rows or marks them
     * failed; every other type goes straight to the view.
     */
    override fun onResult(requestType: Int?, response: Any?, requestTag: String) {
        val rh = response as ResponseHolder
        val statusCode = rh.code
        val message = rh.message

        if (requestType == 14) {
            // A type 14 reply must carry dataHash; a null hash throws here. Without the ref id
            // key, nothing changes.
            val hash = rh.dataHash!!
            if (hash.containsKey("unique_offline_ref_id")) {
                val offlineRefId = hash["unique_offline_ref_id"] as String
                val toDelete = ArrayList<ExpenseRecord>()
                for (record in pendingReceipts) {
                    if (record.offlineRefId == offlineRefId) {
                        toDelete.add(record)
                    }
                }
                if (!toDelete.isEmpty()) {
                    // Only the first record with that ref id is removed, even if several match.
                    pendingReceipts.remove(toDelete[0])
                }
                // Status 5049 deletes every row stored under this ref id: the expense, the three
                // related entity types and the scan row.
                if (statusCode == 5049) {
                    database.deleteEntityRows(offlineRefId, 1, false, true)
                    database.deleteEntityRows(offlineRefId, 151, false, false)
                    database.deleteEntityRows(offlineRefId, 149, false, false)
                    database.deleteEntityRows(offlineRefId, 1002, false, false)
                    database.deleteEntityByType(186, offlineRefId)
                } else {
                    // Any other status keeps the rows. The scan row becomes "failed" with the
                    // reason and status, and the expense is cleared of its syncing and offline
                    // flags.
                    val receiptValues = ContentValues()
                    receiptValues.put("sync_failed_reason", message)
                    receiptValues.put("scan_status", "failed")
                    receiptValues.put("status_code", rh.status)
                    database.saveEntity(186, offlineRefId, receiptValues, false, false)

                    val expenseValues = ContentValues()
                    expenseValues.put("sync_failed_reason", rh.message)
                    expenseValues.put("expense_syncing", false)
                    expenseValues.put("saved_offline", false)
                    database.saveEntity(1, offlineRefId, expenseValues, false, true)
                }
            }
        } else {
            view?.handleRequest(requestTag, 0, response)
        }
    }

    override fun onError(requestType: Int?, response: Any?) {
        // Replies that arrive while no view is attached are dropped, so the pending record keeps
        // its earlier status.
        if (!isViewAttached()) return
        val rh = response as ResponseHolder
        // For type 14 the matching pending record stays in the list but now shows scanning and the
        // server's expense id.
        if (requestType == 14) {
            val toRemove = ArrayList<ExpenseRecord>()
            for (record in pendingReceipts) {
                val hash = rh.dataHash
                val refId = hash?.get("unique_offline_ref_id") as String?
                if (record.offlineRefId == refId) {
                    toRemove.add(record)
                }
            }
            if (!toRemove.isEmpty()) {
                toRemove[0].status = "Scan in progress"
                toRemove[0].statusFormatted = view?.resolveString(R.string.ze_scan_in_progress_label)
                // Takes the first expense in the reply, so the reply must hold at least one; an
                // empty list throws.
                toRemove[0].expenseId = rh.expenses[0].expenseId
            }
        } else if (requestType == 268) {
            view?.handleRequest(response, 1)
        }
    }

    /**
     * Writes a scan row (entity 186) and an expense row (entity 1) sharing a fresh offline ref id.
     * With updateStatus the receipt is stored as saved offline instead of being left as uploading.
     */
    override fun saveReceiptOffline(
        documents: ArrayList<AttachmentDetails>,
        description: String,
        updateStatus: Boolean,
        isMultiPage: Boolean,
        reportId: String
    ) {
        val receiptValues = ContentValues()
        val record = ExpenseRecord()
        val calendar = Calendar.getInstance() as GregorianCalendar
        // Timestamp with a zone offset, taken in the timezone from preferences, which falls back
        // to Asia/Calcutta.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
        dateFormat.timeZone = TimeZone.getTimeZone(preferences.getString("timezone", "Asia/Calcutta"))
        val isoDate = dateFormat.format(calendar.time)
        // The ref id is "AN_" plus current epoch milliseconds and becomes the field that
        // queueUpload sends next.
        offlineRefId = "AN_" + java.util.Calendar.getInstance().timeInMillis
        record.offlineRefId = offlineRefId
        record. attachments = documents

        receiptValues.put("unique_offline_ref_id", offlineRefId)
        receiptValues.put("action", "add")
        receiptValues.put("created_time", isoDate)
        receiptValues.put("companyID", preferences.getString("org_id", ""))
        receiptValues.put("is_uncategorized", true)
        // The expense copy of the documents JSON always has an empty description and is_multipage
        // false; the scan row below gets the real values.
        receiptValues.put("attachment_json", buildDocumentsJson(documents, "", false))
        receiptValues.put("is_multipage", isMultiPage)

        val calInstance = Calendar.getInstance()
        val day = calInstance[Calendar.DAY_OF_MONTH]
        val month = calInstance[Calendar.MONTH]
        val year = calInstance[Calendar.YEAR]
        val dateFmt = DecimalFormat("#00.###")
        dateFmt.isDecimalSeparatorAlwaysShown = false
        // "#00.###" pads to two digits, so month index 0 becomes "01" and day 7 becomes "07",
        // giving a yyyy-MM-dd date.
        val isoDateOnly = year.toString() + "-" + dateFmt.format((month + 1).toLong()) + "-" + dateFmt.format(day.toLong())
        val displayDate = DateUtil.formatDate(year, month, day, preferences.getString("date_format", "MM/dd/yyyy"))

        record.status = "uploading"
        record.statusFormatted = view?.resolveString(R.string.receipt_uploading_formatted)
        record.dateFormatted = displayDate

        receiptValues.put("date", isoDateOnly)
        receiptValues.put("date_formatted", displayDate)
        receiptValues.put("is_receipt_only", true)
        receiptValues.put("mileage_type", "non_mileage")
        receiptValues.put("description", description)
        receiptValues.put("status", "uploading")
        receiptValues.put("status_formatted", view?.resolveString(R.string.receipt_uploading_formatted))
        receiptValues.put("receipt_status_formatted", view?.resolveString(R.string.receipt_uploading_formatted))
        receiptValues.put("receipt_status", "uploading")

        val currencyCode = preferences.getString("user_default_policy_currency_code", "")
        val orgIdStr = preferences.getString("org_id", "") as String
        val currencies = database.queryEntities(102, null, "companyID=?", arrayOf(orgIdStr), "")
        // Defaults to 3 places when no currency row exists or none matches; if several match, the
        // last one wins.
        var decimalPlaces = "3"
        if (currencies != null) {
            for (obj in currencies) {
                val currency = obj as Currency
                if (currency.currency_code == currencyCode) {
                    decimalPlaces = currency.decimalPlace.toString()
                }
            }
        }
        // Zero scaled to the currency's places, e.g. 2 places give "0.00", so a code "INR" yields
        // total_formatted "INR.0.00".
        val formattedAmount = BigDecimal("0.0000").setScale(decimalPlaces.toInt(), RoundingMode.HALF_UP).toString()
        receiptValues.put("total_formatted", preferences.getString("user_default_policy_currency_code", "") + "." + formattedAmount)

        val scanValues = ContentValues()
        scanValues.put("unique_offline_ref_id", offlineRefId)
        scanValues.put("action", "add")
        scanValues.put("companyID", preferences.getString("org_id", ""))
        scanValues.put("module", "RECEIPT")
        scanValues.put("json", buildDocumentsJson(documents, description, isMultiPage))
        scanValues.put("uploaded_date", isoDateOnly)
        scanValues.put("scan_status", "uploading")

        // A single-page receipt records the first document's path and file name, so documents must
        // not be empty here.
        if (!isMultiPage) {
            scanValues.put("doc_path", documents[0].fileLocalPath)
            val file = File(documents[0].fileLocalPath)
            scanValues.put("doc_name", file.name)
        }

        if (reportId.isNotEmpty()) {
            receiptValues.put("exp_report_id", reportId)
            scanValues.put("report_id", reportId)
        }

        // With updateStatus the record is added and removed again, so an offline-saved receipt is
        // never left pending.
        pendingReceipts.add(record)
        if (updateStatus) {
            pendingReceipts.remove(record)
            receiptValues.put("receipt_status_formatted", view?.resolveString(R.string.ze_saved_offline_label))
            receiptValues.put("receipt_status", "isOffline")
            receiptValues.put("saved_offline", true)
            scanValues.put("scan_status", "Saved Offline")
        }

        // The scan row is written before the expense row, both with an empty id argument.
        database.saveEntity(186, "", scanValues, false, false)
        database.saveEntity(1, "", receiptValues, false, false)
    }

    /**
     * A receipt shared into the preview: kept offline like a captured one, then uploaded at once for the
     * organization chosen on the screen (the foreground request when one is chosen).
     */
    fun uploadReceipt(path: String, uri: String, activity: PreviewReceiptPhotoActivity) {
        val document = AttachmentDetails()
        document.fileLocalPath = path
        document.uri = uri
        document.fileType = FileUtils.getFileExtension(path)
        document.documentName = File(path).name
        saveReceiptOffline(arrayListOf(document), activity.description, false, false, activity.reportId)
        queueUpload(arrayListOf(path), activity.description, false, activity.reportId, activity.organization?.organization_id)
    }

    /**
     * Compresses the source image into the destination path only when the destination extension
     * passes isJpegOrPng, using the image_resolution preference (default 30). Errors are
     * swallowed, leaving any result unchecked.
     */
    fun resizeAndSaveImage(sinpath: String, dinpath: String, activity: PreviewReceiptPhotoActivity) {
        val ext = FileUtils.getFileExtension(dinpath)
        if (FileUtils.isJpegOrPng(ext)) {
            try {
                FileUtils.compressImageTo(sinpath, preferences.getInt("image_resolution", 30), activity, dinpath)
            } catch (ex: Exception) {
                val delegate = BaseAppDelegate.getInstance()
                if (delegate != null && delegate.isZennonixEnabled) {
                    ZennonixNonFatals.a(ex, null)
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun buildDocumentsJson(docs: ArrayList<AttachmentDetails>?, description: String?, isMultiPage: Boolean): String {
            val json = JSONObject()
            if (docs != null) {
                val arr = JSONArray()
                for (doc in docs) {
                    try {
                        val obj = JSONObject()
                        obj.put("receipt_path", doc.fileLocalPath)
                        obj.put("file_name", doc.documentName)
                        obj.put("file_type", doc.fileType)
                        obj.put("uri", doc.uri)
                        arr.put(obj)
                    } catch (ex: Exception) {
                        val delegate = BaseAppDelegate.getInstance()
                        if (delegate != null && delegate.isZennonixEnabled) {
                            ZennonixNonFatals.a(ex, null)
                        }
                    }
                }
                json.put("documents", arr)
            } else {
                json.put("documents", JSONArray())
            }
            json.put("description", description)
            json.put("is_multipage", isMultiPage)
            return json.toString()
        }
    }
}
