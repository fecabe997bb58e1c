/*
 * Handles network results for offline expense sync. For request types 7 and 14 it reads
 * unique_offline_ref_id from the response's dataHash. With code 5049 it deletes the local rows
 * stored under that id for keys 1, 151, 149, 1002 and 186, and logs an event if analytics are on.
 * With any other code it records the failure message and status on the 186 row, clears the syncing
 * and offline flags on the 1 row, and tracks a retry failure. Every database call goes through
 * getDbAccessor, so mDBAccessor must be assigned before any result arrives or incrementSyncCount
 * runs.
 */
package app.di2

import android.content.ContentValues
import zennonix.analytics.EventTracker
import app.network2.NetworkCallback
import app.ui3.ZennonixTracker
import com.zoho.finance.common.BaseAppDelegate
import database.ExpenseDatabaseHelper
import org.json.JSONArray
import response.ResponseHolder

object OfflineSyncResponseHandler : NetworkCallback {
    /**
     * Shared by every caller because the object is a singleton; reading it before assignment
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mDBAccessor: ExpenseDatabaseHelper

    @JvmStatic
    fun parseReceiptPaths(receiptPaths: JSONArray): ArrayList<String> {
        val receiptPath = ArrayList<String>()
        for (i in 0 until receiptPaths.length()) {
            receiptPath.add(receiptPaths.getJSONObject(i).getString("receipt_path"))
        }
        return receiptPath
    }

    override fun onError(requestType: Int, response: Any?) {
    }

    override fun onResult(requestType: Int, response: Any?, requestTag: String) {
        // A null response or one that is not a ResponseHolder throws here, before any request type
        // is checked.
        val response1 = response as ResponseHolder

        val code = response1.code
        val message = response1.message
        // No other request type has a branch, so those results return without touching the
        // database.
        when (requestType) {
            7, 14 -> {
                // For these request types dataHash must be present, or the !! throws.
                val params = response1.dataHash!!
                // Without an offline id there is no row to update, so nothing happens.
                if (params.containsKey("unique_offline_ref_id")) {
                    val offlineId =
                        params["unique_offline_ref_id"] as String
                    // For this code the offline copies are removed rather than kept for another
                    // attempt.
                    if (code == 5049) {
                        getDbAccessor().deleteEntityRows(offlineId, 1, false, true)
                        getDbAccessor().deleteEntityRows(offlineId, 151, false, false)
                        getDbAccessor().deleteEntityRows(offlineId, 149, false, false)
                        getDbAccessor().deleteEntityRows(offlineId, 1002, false, false,)
                        getDbAccessor().deleteEntityByType(186, offlineId)

                        // Any exception from getting the delegate or tracking is caught, so the
                        // deletions above stand and onResult returns normally.
                        try {
                            val delegate = BaseAppDelegate.getInstance()
                            if (delegate != null && delegate.isAnalyticsEnabled) {
                                EventTracker.trackEventWithGroup("sync_failed_due_to_duplicate_offline_id-OFFLINE_SYNC", null)
                            }
                        }
                        catch (e: Exception) {
                            e.message
                            BaseAppDelegate.getInstance()
                        }
                    } else {
                        // For any other code the rows are kept and marked with why the sync
                        // failed.
                        val values = ContentValues()
                        values.put("sync_failed_reason", message)
                        values.put("status_code", response1.status)
                        ExpenseDatabaseHelper.upsertEntityDefault(getDbAccessor(), 186, offlineId, values, false, 16)


                        // Clearing both flags leaves the expense marked as neither syncing nor
                        // saved offline, with the server message attached.
                        val expenseValues = ContentValues()
                        expenseValues.put("sync_failed_reason", response1.message)
                        expenseValues.put("expense_syncing", false)
                        expenseValues.put("saved_offline", false)

                        getDbAccessor().saveEntity(1, offlineId,
                            expenseValues, false, true)

                        ZennonixTracker.trackEvent("expense_sync_retry_failure-OFFLINE_SYNC", message)
                    }
                }
            }
        }
    }

    fun getDbAccessor(): ExpenseDatabaseHelper {
        return mDBAccessor
    }

    fun incrementSyncCount(syncCount: Int, exsOfflineId: String) {
        val values = ContentValues()
        // The new count comes from the value the caller passes, not from the stored row, so 2 is
        // written as 3; a stale value writes a stale count.
        values.put("sync_count", syncCount + 1)
        ExpenseDatabaseHelper.upsertEntityDefault(
            getDbAccessor(),
            186,
            exsOfflineId,
            values,
            false,
            16
        )
    }
}
