/*
 * Handles Firebase Cloud Messaging traffic for the signed-in user. Incoming data messages are
 * first checked against the current zuid. Messages without an rfid either show a plain
 * notification or clear existing ones. Messages with an rfid path show a notification and raise
 * that company's stored count. Expense status messages also send a broadcast and then do a
 * blocking refetch of that expense into the local database. onNewToken resets the stored
 * registration flag and saves the new token only when the user may receive pushes; both methods
 * use the ServicePrefs preferences.
 */
package fcm

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.text.TextUtils
import app.network.HeadersJsonRequest
import clientapi.expenses.ExpenseListJsonHandler
import com.android.volley.toolbox.RequestFuture
import com.android.volley.toolbox.Volley
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.zoho.zennonix.crash.ZennonixNonFatals
import com.zoho.finance.common.BaseAppDelegate
import common.AppDelegate
import database.ContractUris
import database.ExpenseDatabaseHelper
import database.ExpenseDatabaseHelper2
import zennonix.analytics.EventTracker
import org.json.JSONObject
import app.common.AttachmentBinding
import app.common.ExpenseUtil
import app.common.PushRegistrar
import app.network2.OkHttpStack

class FcmService : FirebaseMessagingService() {

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val dataMap = remoteMessage.data
        val rfid = dataMap["rfid"]

        val uid = try {
            dataMap["uid"]
        } catch (e: Exception) {
            ""
        }
        val user = AppDelegate.getInstance()
        // If either the stored zuid or the message uid is null or empty, the check below lets the
        // message through; only two non-empty ids that differ cause it to be dropped.
        val currentZuid = user.zuid
        // Messages addressed to a different user are dropped
        if (!TextUtils.isEmpty(currentZuid) && !TextUtils.isEmpty(uid) && currentZuid != uid) {
            // Tracking is wrapped so that a failure only logs; the message is dropped either way.
            try {
                BaseAppDelegate.logger.diagnosticsEvent({
                    EventTracker.trackEventWithGroup(
                        "invalid_zuid_received-NOTIFICATIONS",
                        null
                    )
                }, BaseAppDelegate.getInstanceOrNull())
            } catch (e: Exception) {
                BaseAppDelegate.logger.e("FcmService", e.message)
            }
            return
        }

        if (TextUtils.isEmpty(rfid)) {
            // The pending message list is cleared for every message without an rfid, before the
            // src value is even checked.
            AttachmentBinding.notificationMessages.clear()
            val src = dataMap["src"]
            if (TextUtils.isEmpty(src)) {
                AttachmentBinding.notificationMessages.clear()
                AttachmentBinding.clearNotifications()
            } else {
                // Only src "fcm" shows a notification, with an empty text when msg is absent and
                // no rfid. Any other non-empty src does nothing beyond the clear above.
                if ("fcm" == src) {
                    val msg = dataMap["msg"]
                    AttachmentBinding.showNotification(msg ?: "", null, dataMap["action"])
                }
            }
        } else {
            // rfid is a "/"-separated path: company id, feature, then feature-specific parts
            var segments: Array<String>? = null
            if (rfid != null) {
                // For example, "123/exp/456/" splits to "123", "exp", "456", "" and the trailing
                // empty part is dropped, leaving three segments.
                val segList = rfid.split("/".toRegex()).dropLastWhile { it.isEmpty() }
                segments = segList.toTypedArray()
            }
            // The feature is null if rfid has fewer than two non-empty leading segments, e.g. "org" alone;
            // trailing empty segments were already dropped by the split.
            val feature: String? = segments?.getOrNull(1)
            // Messages whose feature is bnr, download or upload, in any case, get no notification,
            // count or refresh here. A null feature matches none of these, so it takes this
            // branch.
            if (!feature.equals("bnr", ignoreCase = true) && !feature.equals("download", ignoreCase = true) && !feature.equals("upload", ignoreCase = true)) {
                AttachmentBinding.showNotification(dataMap["msg"] ?: "", rfid, null)
                val context = applicationContext
                val companyID: String? = segments?.get(0)
                val values = ContentValues()

                var cursor: Cursor? = null
                var dbHelper: ExpenseDatabaseHelper2? = null
                try {
                    dbHelper = ExpenseDatabaseHelper2(context)
                    val db = dbHelper.readableDatabase
                    // Segment 0 is used as the company id to select the organizations row.
                    cursor = db.query("organizations", null, "companyID=?", arrayOf(companyID), null, null, null)

                    // The organizations row matching this message's company id is read, and its
                    // incremented count is written back to the same row.
                    if (cursor.count > 0) {
                        cursor.moveToFirst()
                        val notifCount = cursor.getInt(cursor.getColumnIndex("push_notifications_count"))
                        values.put("push_notifications_count", notifCount + 1)

                        contentResolver.update(ContractUris.OrganisationContract.contentUri, values, "companyID=?", arrayOf(companyID))
                    }
                } catch (e: Exception) {
                } finally {
                    // Both the cursor and the helper are closed on every path, the cursor first
                    // because it was read from the helper's database.
                    if (cursor != null && !cursor.isClosed) {
                        cursor.close()
                    }
                    dbHelper?.close()
                }

                // A status segment exists only when there are at least four segments; a report id
                // is sent only when at least one segment follows the status.
                if (feature.equals("exp", ignoreCase = true) && (segments?.size ?: 0) > 3) {
                    val status: String? = segments?.get(3)
                    // This comparison is case-sensitive, unlike the feature checks, so only
                    // "ssucc" or "sfail" in lowercase trigger the broadcast and refetch.
                    if (status.equals("ssucc", ignoreCase = false) || status.equals("sfail", ignoreCase = false)) {
                        val intent = Intent("expense_status_change_broadcast_action")
                        intent.putExtra("status", status)
                        // setPackage limits delivery to receivers in that one package.
                        intent.setPackage("com.zoho.expense")
                        intent.putExtra("expense_id", segments?.get(2))
                        // For example, "123/exp/456/ssucc/789" gives expense_id "456" and
                        // report_id "789". With "123/exp/456/sfail" there are four segments, so
                        // report_id is null. The last segment is used whatever the count above
                        // four.
                        intent.putExtra("report_id", if ((segments?.size ?: 0) > 4) segments?.last() else null)
                        context.sendBroadcast(intent)

                        val expenseID: String = segments?.get(2) ?: ""
                        // A new request queue is created for each such message and stopped in the
                        // finally block below.
                        val mRequestQueue = Volley.newRequestQueue(applicationContext, OkHttpStack())
                        val expenseDatabaseHelper = ExpenseDatabaseHelper(applicationContext)
                        val sharedPreferences = getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
                        val expenseAPI = "expenses/" + expenseID
                        val isPrefix = sharedPreferences.getBoolean("is_prefix", false)
                        val baseDomain = sharedPreferences.getString("dc_basedomain", "") as String
                        // dcPrefix falls back to "eu" when the preference is unset, while
                        // baseDomain falls back to an empty string.
                        val dcPrefix = sharedPreferences.getString("dc_prefix", "eu") as String
                        val url = ExpenseUtil.buildApiUrl(expenseAPI, "&formatneeded=true", baseDomain, dcPrefix, isPrefix)
                        val requestFuture: RequestFuture<JSONObject?> = RequestFuture.newFuture()
                        // The request future is handed to the request as both its success and
                        // error listener, so one object carries either outcome back to get().
                        val request = HeadersJsonRequest(0, url, null, requestFuture, requestFuture)
                        mRequestQueue.add(request)
                        try {
                            // get blocks this thread until the future receives a response or an
                            // error. An error surfaces as an exception that is caught below.
                            val response = requestFuture.get()
                            val expenses = ExpenseListJsonHandler().parseResponse(response).expenses
                            // If the parsed list is empty, this index throws; the catch reports it
                            // and nothing is saved or broadcast.
                            val expense = expenses[0]
                            val values2 = ExpenseUtil.expenseToContentValues(expense)
                            expenseDatabaseHelper.saveEntity(1, expenseID, values2, true, true)
                            ExpenseUtil.broadcastExpenseUpdate(applicationContext, expenseID, "", "")

                        } catch (it: Exception) {
                            BaseAppDelegate.logger.diagnosticsEvent({ ZennonixNonFatals.a(it, null) }, BaseAppDelegate.getInstanceOrNull())
                        } finally {
                            // Stopping the queue ends the dispatcher threads that
                            // Volley.newRequestQueue started for this one request.
                            mRequestQueue.stop()
                        }
                    }
                }
            }
        }
    }

    /**
     * Called when the registration token is updated.
     */
    override fun onNewToken(token: String) {
        val sp = getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
        val spEditor = sp.edit()
        // The registration flag is removed on every call. This edit and any token write below are
        // applied together by the single apply at the end.
        spEditor.remove("isGCMTokenRegistered")

        if (ExpenseUtil.isUserSignedIn() && AttachmentBinding.isPushEnabled()) {
            val userPrefs = getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
            val zuid = sp.getString("zuid", "") as String
            // The permission key is built by appending the zuid, so each user has a separate flag.
            // The flag defaults to allowed when it has never been set.
            val isUserPermissionEnabled = userPrefs.getBoolean("user_push_notification_permission" + zuid, true)
            if (isUserPermissionEnabled) {
                // The token is stored and push status is fetched only when the user is signed in,
                // push is enabled and this user's permission is set. Otherwise only the flag
                // removal is applied.
                spEditor.putString("GCMRegistrationID", token)
                PushRegistrar(this).fetchPushStatus()
            }
        }
        spEditor.apply()
    }
}
