/*
 * Runs at app start and decides what the user sees first. onCreate either shows a blocking
 * unsupported-build dialog, or goes on to schedule or cancel the signed-out reminder, start or
 * stop the mileage tracking service from stored prefs and permissions, and then send signed-out
 * users to GSFragmentActivity and signed-in users into syncOfflineData. syncOfflineData replays
 * queued offline receipts and expenses through the shared ApiController and requests the org list,
 * then opens the main or mileage screen; with no org_id stored it picks an organization screen
 * instead. Replies come back to onResult and onError because the activity is the controller's
 * NetworkCallback; onError stamps last-modified times and chains more fetches such as merchant
 * pages and policy refreshes.
 */
package activities

import activities.base.RootActivity
import activities.organization.CreateOrganization

import zennonix.analytics.EventTracker

import android.app.NotificationManager
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.TextUtils
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.loader.content.CursorLoader
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import api.ApiController

import app.network2.NetworkCallback

import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zoho.accounts.zohoaccounts.IAMConfig as w0_2
import com.zoho.accounts.zohoaccounts.IAMErrorCodes as x0_2
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK as y0_2
import com.zoho.zennonix.crash.ZennonixNonFatals
import com.zoho.expense.R
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.mileage_tracker_library.service.MileageTrackingService

import common.AppDelegate

import database.ContractUris
import database.ExpenseDatabaseHelper

import dialogs.StoreClickListener

import app.ui3.AppUtils
import app.ui3.ZennonixTracker

import app.kotlin.ItineraryHolder

import java.io.File
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.io.UnsupportedEncodingException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.HashMap
import java.util.TimeZone
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import main.MainNavigationActivity

import mileage.tracking.AppendDebugLogLambda
import mileage.tracking.AutoTrackingPrefs
import mileage.tracking.PermissionChecker

import model.settings.Company

import notification.DownloadConversionNotificationWorker

import org.json.JSONException
import org.json.JSONObject

import requests.RequestOptions

import response.ResponseHolder

import scopes.ScopeEnhancementCallback

import app.common.DialogHelper
import app.common.ExpenseUtil

/**
 * Entry activity: schedules the reminder notifications, syncs the offline data and opens the next screen.
 */
class MainActivity : Hilt_MainActivity(), NetworkCallback {

    /**
     * Built in onCreate with this activity as its callback, so every request sent through it
     * reports back to onResult or onError here; fetchMerchants also changes its timeout and cache
     * settings, and those stay set for later requests.
     */
    lateinit var requestManager: ApiController
    /**
     * Created in onCreate; used to raise sync counts, store sync failures, mark expenses
     * unreported and delete rows after a duplicate-id reply.
     */
    lateinit var databaseHelper: ExpenseDatabaseHelper
    /**
     * The "ServicePrefs" file, read for the push registration ID, org_id, the invite flag, the
     * timezone, policy lists and the per-list last-modified times that onError writes back.
     */
    lateinit var servicePrefs : SharedPreferences
    /**
     * Only used in onCreate: launch(this) runs on every launch that passes the build check, and
     * launchSecondary runs only when auto mileage tracking is enabled.
     */
    lateinit var mileageRepository: AutoTrackingPrefs

    /**
     * The three fields are set first because the later branches, syncOfflineData and the network
     * callbacks all read them. The flow then splits on the stored build-failure flag: when it is
     * set, only the dialog is shown and the activity stays open; otherwise reminder scheduling,
     * mileage handling and navigation follow in that order.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        servicePrefs = getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
        requestManager = ApiController(applicationContext, this)
        databaseHelper = ExpenseDatabaseHelper(applicationContext)

        // A true "is_abi_failed" flag in "UserPrefs" cuts the launch short: this branch does no
        // sync, no mileage handling and no navigation.
        val isAbiFailed = getSharedPreferences("UserPrefs", Context.MODE_PRIVATE).getBoolean("is_abi_failed", false)
        if (isAbiFailed) {
            try { if (BaseAppDelegate.getInstance()?.isZennonixEnabled == true) EventTracker.trackEvent("aab_failure_dialog_shown-AAB_FAILURE", null) } catch (e: Exception) { e.message }
            // The holder exists before the dialog, so StoreClickListener can be given it now and
            // reach the dialog later through holder.value once the assignment on this line has
            // run.
            val holder = ItineraryHolder<android.app.Dialog>()
            val openLabel = getString(R.string.open_store)
            holder.value = DialogHelper.`showCustomWarningDialog$default`(this@MainActivity, getString(R.string.unsupported_apk), getString(R.string.unsupported_apk_desc, getString(R.string.app_name)), openLabel, false, StoreClickListener(this, holder), 16)
            // Not cancelable, so back presses and outside taps cannot dismiss the dialog.
            holder.value?.setCancelable(false)
            holder.value?.show()
        } else {
            val pref = PreferenceManager.getDefaultSharedPreferences(applicationContext)
            // The reminder is scheduled only for signed-out users whose shown count is 0 or 1;
            // once the count reaches 2, or the user is signed in, the else branch removes pending
            // work instead.
            if (!ExpenseUtil.isUserSignedIn() && pref.getInt("is_download_conversion_notification_shown", 0) < 2) {
                val isFirstReminder = pref.getInt("is_download_conversion_notification_shown", 0) > 0
                // Count 0 gives a 3-day delay for the first reminder; count 1 gives 4 days for the
                // second.
                val period = if (isFirstReminder) 4 else 3
                val cal: Calendar = Calendar.getInstance()
                // "HH" is the 24-hour field, so reparsing the formatted time keeps the hour.
                val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                val currentTime = sdf.format(cal.timeInMillis)
                val current = Date(cal.timeInMillis)
                // If parsing fails, the exception is swallowed and cal and current keep the
                // unparsed instant, so the delay below is still computed from matching values.
                try { cal.time = sdf.parse(currentTime); current.time = cal.timeInMillis } catch (e: Exception) { e.localizedMessage }
                // Adding to DAY_OF_MONTH moves the calendar date forward and rolls over month and
                // year ends as needed; with period 3 the target is three calendar days after
                // current.
                cal.add(Calendar.DAY_OF_MONTH, period)
                val newTime = Date(cal.timeInMillis)
                // The delay is measured from "current", which holds the same reparsed value that
                // newTime is built from, so the whole period survives TimeUnit.convert truncating.
                val delay = TimeUnit.DAYS.convert(newTime.time - current.time, TimeUnit.MILLISECONDS)
                // Example: period 3 gives a three-day difference, convert yields 3, and the work
                // runs after a 3-day initial delay.
                val request = OneTimeWorkRequest.Builder(DownloadConversionNotificationWorker::class.java).setInitialDelay(delay, TimeUnit.DAYS).addTag("login_signup_reminder_notification").build()
                // This runs on every signed-out launch. A reminder that is still pending is kept,
                // so a launch only enqueues one when none is waiting.
                WorkManager.getInstance().enqueueUniqueWork("login_signup_reminder_notification", ExistingWorkPolicy.KEEP, request)
                // Launches from a tapped reminder carry src="isFromReminderNotifications"; the int
                // extra of the same name is 0 for the initial reminder and anything else for the
                // final one, which picks the tracked event.
                if (intent != null && intent.getStringExtra("src") != null && intent.getStringExtra("src") == "isFromReminderNotifications") {
                    if (intent.getIntExtra("isFromReminderNotifications", 0) == 0) {
                        try { if (BaseAppDelegate.getInstance()?.isZennonixEnabled == true) EventTracker.trackEvent("tap_initial_reminder_notification-DOWNLOAD_CONVERSION", null) } catch (e: Exception) { e.message }
                    } else {
                        try { if (BaseAppDelegate.getInstance()?.isZennonixEnabled == true) EventTracker.trackEvent("tap_final_reminder_notification-DOWNLOAD_CONVERSION", null) } catch (e: Exception) { e.message }
                    }
                }
            } else {
                (applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(4768)
                // Signed-in users, or users already reminded twice, get the notification with that
                // id dismissed. cancelAllWork then cancels every unfinished WorkManager request of
                // the app, not only the reminder tagged above.
                WorkManager.getInstance().cancelAllWork()
            }

            // Handle Mileage Logic
            mileageRepository.launch(this)
            val mileagePrefs = getSharedPreferences("MileagePrefs", Context.MODE_PRIVATE)
            // Everything below depends on the "enable_auto_mileage_tracking" flag in
            // "MileagePrefs"; with it off, this method neither starts nor stops the tracking
            // service.
            if (mileagePrefs.getBoolean("enable_auto_mileage_tracking", false)) {
                mileageRepository.launchSecondary()

                // Without background location permission the tracking service is stopped right
                // away and nothing is logged.
                if (!PermissionChecker.hasBackgroundLocationPermission(this)) {
                    val intent = Intent(this, MileageTrackingService::class.java).apply {
                        action = "ACTION_STOP_IMMEDIATE"
                    }
                    stopService(intent)
                } else if (PermissionChecker.isTrackingReady(this)) {
                    // The debug-log append runs on the IO dispatcher in GlobalScope, so it is not
                    // tied to this activity's lifecycle.
                    GlobalScope.launch(Dispatchers.IO, block = AppendDebugLogLambda(this, null, "App Launched"))
                    val intent = Intent(this, MileageTrackingService::class.java).apply {
                        action = "ACTION_START_DETECTING"
                    }
                    // Background location is checked on Android 10 (Q) and later, where it is a
                    // separate permission; on older versions fine location decides.
                    val hasPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED
                    } else {
                        ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    }
                    if (hasPermission) {
                        // From Android 8 (O) a start from this point goes through
                        // startForegroundService, after which the service has to move itself to
                        // the foreground.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            ContextCompat.startForegroundService(this, intent)
                        } else {
                            startService(intent)
                        }
                    } else {
                        // The same intent object is reused with its action switched, so the stop
                        // targets the same service class.
                        intent.action = "ACTION_STOP_IMMEDIATE"
                        stopService(intent)
                    }
                } else {
                    GlobalScope.launch(Dispatchers.IO, block = AppendDebugLogLambda(this, null, "App Launched(Permission-NA)"))
                }
            }

            // Signed-in users continue into syncOfflineData, which does its own navigation and
            // finishes this activity.
            if (ExpenseUtil.isUserSignedIn()) {
                syncOfflineData()
            } else {
                // intent here is the activity's launch intent again; the local intent values above
                // exist only inside the mileage blocks. A plain launch opens GSFragmentActivity
                // with no extras.
                if (intent == null || intent.getStringExtra("src") == null || intent.getStringExtra("src") != "isFromReminderNotifications") {
                    startActivity(Intent(this, GSFragmentActivity::class.java))
                    finish()
                } else {
                    // A launch from a reminder forwards the src marker and the "count" extra,
                    // which defaults to 0, to GSFragmentActivity.
                    val mainActivityIntent = Intent(this, GSFragmentActivity::class.java)
                    mainActivityIntent.putExtra("src", "isFromReminderNotifications")
                    mainActivityIntent.putExtra("count", intent.getIntExtra("count", 0))
                    startActivity(mainActivityIntent)
                    finish()
                }
            }
        }
    }

    /**
     * Receives the outcome of a scope enhancement attempt: an already-enhanced result is tracked
     * as a plain event, and any other code is sent as screen properties with its description and
     * trace.
     */
    class ScopeEnhancementListener {
        fun onEnhancementResult(errorCode: x0_2?) {
            if (errorCode == x0_2.scope_already_enhanced) {
                try { if (BaseAppDelegate.getInstance()?.isZennonixEnabled == true) EventTracker.trackEvent("scope_already_enhanced-SCOPE_ENHANCEMENT", null) } catch (e: Exception) { e.message }
            } else {
                val eventData = HashMap<String, Any>()
                // A null errorCode fails here with a NullPointerException, since only the
                // already-enhanced comparison tolerates null.
                eventData["error"] = errorCode!!.description
                eventData["error_trace"] = errorCode.trace.toString()
                ZennonixTracker.trackScreenWithProperties("scope_enhancement_failure-SCOPE_ENHANCEMENT", eventData)
            }
        }
    }

    /**
     * Called from onCreate for signed-in users. It first refreshes settings and the push token,
     * then branches on whether org_id is stored: with an org it replays the offline queue when
     * online, requests the org list and opens the next screen; without one it picks an
     * organization screen from the local org table. Each of these branches ends with finish().
     */
    fun syncOfflineData() {
        ExpenseUtil.refreshCachedSettings(applicationContext)
        val cachedToken = servicePrefs.getString("GCMRegistrationID", "")
        // With no cached registration ID, a new Firebase token is requested and handed to
        // PushTokenListener. enhanceScopes only runs directly when a token is already stored.
        if(TextUtils.isEmpty(cachedToken)) {
            // Any exception from Firebase here is dropped silently; the launch goes on and
            // enhanceScopes is not reached from this method.
            try {
                val instance = FirebaseMessaging.getInstance()
                instance.getToken().addOnCompleteListener(PushTokenListener(this))
            } catch (e2: Exception) { }
        } else {
            enhanceScopes(cachedToken)
        }
        // With an org_id stored, the offline queue is replayed only when the network is up, while
        // the org-list request, the permission load and the navigation below run either way.
        if(servicePrefs.contains("org_id")) {
            if (ExpenseUtil.isNetworkConnected(this)) {
                // code to upload the offline expenses.
                val offlineLogs = CursorLoader(applicationContext, ContractUris.RalnoNia.uri, null, "companyID=? AND status_code NOT BETWEEN ? AND ?", arrayOf((applicationContext as AppDelegate).orgId, "400", "499"), null).loadInBackground()!!

                // The cursor holds this org's offline log rows whose status_code is not between
                // 400 and 499 inclusive; loadInBackground is called directly, so it runs on this
                // thread, and a null result fails on the !!. A single event marks that the queue
                // is not empty.
                if(offlineLogs.count > 0){
                    try { if (BaseAppDelegate.getInstance()?.isZennonixEnabled == true) EventTracker.trackEvent("upload_offline_expense-EXPENSE", null) } catch (e: Exception) { e.message }
                }
                // The finally closes the cursor even when a row throws something the loop does not
                // catch.
                try {
                while(offlineLogs.moveToNext()) {
                    val uniqueOfflineRefId = offlineLogs.getString(offlineLogs.getColumnIndex("unique_offline_ref_id"))
                    val offlineAction = offlineLogs.getString(offlineLogs.getColumnIndex("action"))
                    val reportId = offlineLogs.getString(offlineLogs.getColumnIndex("report_id"))
                    // sync_count counts how many launches have already sent this row; it is
                    // checked against the per-module limit below and written back raised by one
                    // after each send.
                    val syncCount = offlineLogs.getInt(offlineLogs.getColumnIndex("sync_count"))
                    // Only RECEIPT and EXPENSE rows are handled; rows of any other module are
                    // skipped untouched.
                    if(offlineLogs.getString(offlineLogs.getColumnIndex("module")) == "RECEIPT") {
                        //Code to add receipt to expense
                        if (syncCount < 5) {
                            // Any exception in this attempt is recorded as a non-fatal. A failure
                            // before the sync_count save below leaves the count unchanged, so the
                            // row is tried again on a later launch.
                            try {
                                val offlineLogData = JSONObject(offlineLogs.getString(offlineLogs.getColumnIndex("json")))
                                var paths = ArrayList<String>()
                                // A multipage log lists its pages under documents, each with a
                                // receipt_path; otherwise the single doc_path column is the only
                                // file. Example: two documents give two paths, in array order.
                                if(offlineLogData.optBoolean("is_multipage", false) && offlineLogData.has("documents")) {
                                    val slipsArray = offlineLogData.getJSONArray("documents")
                                    paths = ArrayList()
                                    val slipsLength = slipsArray.length()
                                    for (index in 0 until slipsLength) {
                                        paths.add(slipsArray.getJSONObject(index).getString("receipt_path"))
                                    }
                                } else
                                    paths.add(offlineLogs.getString(offlineLogs.getColumnIndex("doc_path")))
                                // onResult later looks for unique_offline_ref_id in the reply's
                                // dataHash to find the log and expense rows again.
                                val mProperties = HashMap<String, Any>()
                                mProperties["docPath"] = paths
                                mProperties["keyToUploadDocument"] = "receipt"
                                mProperties["unique_offline_ref_id"] = uniqueOfflineRefId


                                // If building the optional part throws, the error is dropped and
                                // whatever was appended before the failure is kept.
                                var querySort = ""
                                try { //getting description, report id and is multipage from request body
                                    if (!TextUtils.isEmpty(reportId)) {
                                        querySort += AppUtils.appendUrlEncodedJson("&expense_report_id=", reportId)
                                    }
                                    if(offlineLogData.has("description"))
                                        querySort += AppUtils.appendUrlEncodedJson("&description=", offlineLogData.getString("description"))
                                    if(offlineLogData.optBoolean("is_multipage", false))
                                        querySort += AppUtils.appendUrlEncodedJson("&is_multi_page=", "true")
                                } catch (e: Exception) {
                                    e.message
                                }
                                // The fixed parameters go in front of the optional ones, so a log
                                // with a report and a description yields offline_expense_id,
                                // formatneeded, expense_report_id, description, in that order.
                                querySort = AppUtils.appendUrlEncodedJson("&offline_expense_id=", uniqueOfflineRefId) +
                                        AppUtils.appendUrlEncodedJson("&formatneeded=", "true") + querySort//required querysort params

                                // Request 14 is used for receipt rows; onResult handles its reply
                                // together with request 7.
                                requestManager.sendPostRequest(14, "", querySort, "BACKGROUND_REQUEST", RequestOptions.RequestPriority.NORMAL, "", mProperties, "", 0)
                                markExpenseUnreported(uniqueOfflineRefId, false) //Marking the status as unreported for every sync_Count increment
                                // The count is raised as soon as the send is issued, whatever its
                                // outcome, so a receipt gets at most five tries across launches
                                // (counts 0 to 4).
                                val cv = ContentValues()
                                cv.put("sync_count", syncCount + 1)
                                databaseHelper.saveEntity(186, uniqueOfflineRefId, cv, false, false)
                                try { if (BaseAppDelegate.getInstance()?.isZennonixEnabled == true) EventTracker.trackEvent("receipt_sync_retry_in_app_launch-OFFLINE_SYNC", null) } catch (e: Exception) { e.message }
                            } catch (ex: Exception) {
                                val delegate = BaseAppDelegate.getInstance()
                                if (delegate != null && delegate.isZennonixEnabled) ZennonixNonFatals.recordNonFatalException(ex, null)
                            }
                        } else {
                            // At count 5 and above the receipt is no longer sent; only the limit
                            // event is tracked on each launch.
                            try { if (BaseAppDelegate.getInstance()?.isZennonixEnabled == true) EventTracker.trackEvent("receipt_sync_retry_limit_reached-OFFLINE_SYNC", null) } catch (e: Exception) { e.message }
                        }
                    }
                    else if(offlineLogs.getString(offlineLogs.getColumnIndex("module")) == "EXPENSE") {
                        if (syncCount < 3) { //An offline log is synced at most 3 times
                            // isEdit, offlineId and expenseId decide both the request path and
                            // which expense row markExpenseUnreported updates.
                            var isEdit = false
                            var offlineId = ""
                            var expenseId = ""
                            try {
                                // An "add" row refers to the expense by its offline ref id and has
                                // no server id yet; any other action is treated as an edit, where
                                // json's expense_id serves as both the row key and the server id.
                                if (offlineAction == "add") {
                                    offlineId = offlineLogs.getString(offlineLogs.getColumnIndex("unique_offline_ref_id"))
                                    expenseId = ""
                                } else {
                                    isEdit = true
                                    offlineId = JSONObject(offlineLogs.getString(offlineLogs.getColumnIndex("json"))).getString("expense_id")
                                    expenseId = JSONObject(offlineLogs.getString(offlineLogs.getColumnIndex("json"))).getString("expense_id")
                                }

                                // Unlike the receipt path, the offline id is not put in the query
                                // here; the query holds only formatneeded and, for multipage,
                                // is_multi_page.
                                var uploadAction = "&formatneeded=true"
                                val json = JSONObject(offlineLogs.getString(offlineLogs.getColumnIndex("json")))

                                if(json.optBoolean("is_multipage", false)) {
                                    try { uploadAction += AppUtils.appendUrlEncodedJson("&is_multi_page=", "true") } catch (e: UnsupportedEncodingException) {
                                        val delegate = BaseAppDelegate.getInstance()
                                        if (delegate != null && delegate.isZennonixEnabled) ZennonixNonFatals.recordNonFatalException(e, null)
                                    }
                                }

                                // The flag is removed after it is read, before parseAttachments
                                // and before the json is serialised into the request properties.
                                json.remove("is_multipage")
                                var attachments = ExpenseUtil.parseAttachments(json)
                                val mProperties = HashMap<String, Any>()

                                // receipt_paths, when present, supplies the files and is then
                                // removed from the body; documents entries also lose their
                                // receipt_path, so the json that is sent holds no local paths.
                                if(json.has("receipt_paths")) {
                                    val slipsArray = json.getJSONArray("receipt_paths")
                                    val paths = ArrayList<String>()

                                    val slipsLength = slipsArray.length()
                                    for (index in 0 until slipsLength) {
                                        paths.add(slipsArray.getJSONObject(index).getString("receipt_path"))
                                    }
                                    mProperties["docPath"] = paths
                                    mProperties["keyToUploadDocument"] = "attachment"
                                    json.remove("receipt_paths")
                                    if (json.has("documents")) {
                                        val mJsonArrayReceipts = json.getJSONArray("documents")
                                        val l = mJsonArrayReceipts.length()
                                        for (i in 0 until l) {
                                            val mJsonObjectReceipts = mJsonArrayReceipts.getJSONObject(i)
                                            if (mJsonObjectReceipts.has("receipt_path")) {
                                                mJsonObjectReceipts.remove("receipt_path")
                                            }
                                        }
                                        // The loop body runs once per parsed attachment, so
                                        // documents is removed only for an add row with at least
                                        // one attachment; the repeated removes of an absent key
                                        // change nothing.
                                        for (attachment in attachments.indices) {
                                            if(offlineAction == "add")
                                                json.remove("documents") //Removing docs from json for an offline add
                                        }
                                    }
                                } else {
                                    // Without receipt_paths the doc_path column is used, and an
                                    // empty doc_path means no file is attached.
                                    if(!TextUtils.isEmpty(offlineLogs.getString(offlineLogs.getColumnIndex("doc_path")))) {
                                        val paths = ArrayList<String>()
                                        paths.add(offlineLogs.getString(offlineLogs.getColumnIndex("doc_path")))
                                        mProperties["docPath"] = paths
                                        mProperties["keyToUploadDocument"] = "attachment"
                                    }
                                }

                                // Non-empty coordinate_json is written to coordinates_<offline ref
                                // id>.txt in the app files directory and sent as a separate file;
                                // an existing file of that name is overwritten.
                                val coordinates = offlineLogs.getString(offlineLogs.getColumnIndex("coordinate_json"))

                                // Rows that carry a server expense id never get the coordinate
                                // file, even when coordinate_json is set.
                                if (!TextUtils.isEmpty(coordinates) && TextUtils.isEmpty(expenseId)) {
                                    val filename = "coordinates_$uniqueOfflineRefId.txt"
                                    val file = File(getFilesDir(), filename)
                                    // If append or flush throws, the streams are still closed. The
                                    // IOException is not a JSONException, so it escapes this
                                    // method.
                                    val stream = FileOutputStream(file)
                                    val out = OutputStreamWriter(stream)
                                    try {
                                        out.append(coordinates)
                                        out.flush()
                                    } finally {
                                        out.close()
                                        stream.close()
                                    }
                                    mProperties["mapFilePath"] = if (file.absolutePath == null) "" else file.absolutePath
                                    mProperties["keyToUploadMapFile"] = "gps_mileage_data"
                                }
                                // The body is serialised only after all the removals above, so the
                                // sent json lacks is_multipage, receipt_paths and, for adds with
                                // attachments, documents.
                                mProperties["json"] = json.toString()
                                mProperties["unique_offline_ref_id"] = uniqueOfflineRefId

                                // An add posts with an empty id argument; an edit passes the
                                // server expense id as the second argument.
                                if (TextUtils.isEmpty(expenseId))
                                    requestManager.sendPostRequest(7, "", uploadAction, "BACKGROUND_REQUEST", RequestOptions.RequestPriority.NORMAL, "", mProperties, "", 0)
                                else
                                    requestManager.sendPostRequest(7, expenseId, uploadAction, "BACKGROUND_REQUEST", RequestOptions.RequestPriority.NORMAL, "", mProperties, "", 0)
                                markExpenseUnreported(offlineId, isEdit) //Marking the status as unreported for every sync_Count increment

                                // Same bookkeeping as for receipts: the log row's sync_count goes
                                // up by one per send.
                                val cv = ContentValues()
                                cv.put("sync_count", syncCount + 1)
                                databaseHelper.saveEntity(186, uniqueOfflineRefId, cv, false, false)
                                try { if (BaseAppDelegate.getInstance()?.isZennonixEnabled == true) EventTracker.trackEvent("expense_sync_retry_in_app_launch-OFFLINE_SYNC", null) } catch (e: Exception) { e.message }
                            } catch (ex: JSONException) {
                                // Only JSONException is caught here, with a toast on screen; any
                                // other exception leaves the method through the cursor's finally,
                                // which skips the remaining rows, the request below and the
                                // navigation.
                                val delegate = BaseAppDelegate.getInstance()
                                if (delegate != null && delegate.isZennonixEnabled) ZennonixNonFatals.recordNonFatalException(ex, null)
                                Toast.makeText(this, getString(R.string.unable_to_fetch_details) + "\n" + ex.message, Toast.LENGTH_SHORT).show()
                            }
                        } else {
                            try { if (BaseAppDelegate.getInstance()?.isZennonixEnabled == true) EventTracker.trackEvent("expense_sync_retry_limit_reached-OFFLINE_SYNC", null) } catch (e: Exception) { e.message }
                        }
                    }
                }
                } finally {
                    offlineLogs.close()
                }
            }
            // The org list is requested whether or not the device is online or the queue was
            // replayed; onError's case 6 stamps the org list time and can start
            // fetchBackgroundData.
            requestManager.sendRequest(6, "", "&detailedlist=true&formatneeded=true", "BACKGROUND_REQUEST", RequestOptions.RequestPriority.LOW, "", HashMap(), "", 0)
            AppDelegate.getInstance().loadPermissions()
            val sharedPref = getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
            val isGPSEnabled = sharedPref.getBoolean("is_gps_enabled", false)
            // With "is_gps_enabled" set, the mileage GPS screen opens instead of the main screen,
            // flagged as coming from here.
            if(isGPSEnabled) {
                val mileageIntent = Intent(this, MileageGPSActivity::class.java)
                mileageIntent.putExtra("from_main", true)
                startActivity(mileageIntent)
            } else {
                // Inside apply, this is the new intent, but intent still reads the activity's
                // launch intent because Intent has no property of that name; the external action
                // and the mileage-log flag are copied across.
                val launchingintent = Intent(this, MainNavigationActivity::class.java).apply {
                    if (!TextUtils.isEmpty(intent.getStringExtra("external_action")))
                        putExtra("external_action", intent.getStringExtra("external_action"))
                    putExtra("from_mileage_log", intent.getBooleanExtra("from_mileage_log", false))
                    putExtra("is_from_mainActivity", true)
                    putExtra("isFromAppLaunch" , true)
                }

                startActivity(launchingintent)
            }
            // Both screens are started before finish(), so this activity drops off the back stack.
            finish()
        }
        else {
            // With no org_id yet, the local organization table decides the screen. A null cursor
            // fails on the !!, and the first row, if there is one, builds the Company.
            val orgCursor = CursorLoader(applicationContext, ContractUris.OrganisationContract.contentUri, null, null, null, null).loadInBackground()!!
            orgCursor.moveToFirst()
            if (orgCursor.count > 0) {
                val company = Company(orgCursor)
                // More than one org, or a single org whose quick setup is done and whose
                // user_status is not 1, goes to the organization list, passing whether the user is
                // invited elsewhere.
                if (orgCursor.count != 1 || (company.is_quick_setup_completed == true && company.user_status != 1)) {
                    val orgViewIntent = Intent(this, OtherAppOrganizationsView::class.java)
                    orgViewIntent.putExtra("is_user_invited_in_other_org", servicePrefs.getBoolean("is_invited_user", false))
                    startActivity(orgViewIntent)
                } else if (company.user_status == 1) {
                    val ppIntent = Intent(this, GSFragmentActivity::class.java)
                    ppIntent.putExtra("isLogin", false)
                    ppIntent.putExtra("id", company.organization_id)
                    startActivity(ppIntent)
                } else {
                    // Reaching here means one org, user_status not 1 and quick setup not
                    // completed, so the invite check decides first and CreateOrganization
                    // otherwise always opens with the company in quick-setup mode.
                    if (servicePrefs.getBoolean("is_invited_user", false)) {
                        val orgViewIntent = Intent(this, OtherAppOrganizationsView::class.java)
                        orgViewIntent.putExtra("is_user_invited_in_other_org", true)
                        startActivity(orgViewIntent)
                        finish()
                    } else if (!company.is_quick_setup_completed) {
                        val intent = Intent(this, CreateOrganization::class.java)
                        intent.putExtra(resources.getString(R.string.static_company_obj), company)
                        intent.putExtra(resources.getString(R.string.static_is_quick_setup), true)
                        startActivity(intent)
                    }
                }
            } else {
                // An empty table sends invited users to the organization list and everyone else to
                // CreateOrganization with no company.
                if(servicePrefs.getBoolean("is_invited_user", false)){
                    val orgViewIntent = Intent(this, OtherAppOrganizationsView::class.java)
                    orgViewIntent.putExtra("is_user_invited_in_other_org", true)
                    startActivity(orgViewIntent)
                    finish()
                }
                else
                    startActivity(Intent(this, CreateOrganization::class.java ))
            }
            // Closed only after the branches, which read its first row through Company.
            orgCursor.close()
            finish()
        }
    }

    /**
     * Marks the given expense_id as unreported.
     * @param offlineRefId given unique offline reference id.
     */
    fun markExpenseUnreported(offlineRefId: String?, isEdit: Boolean?) {
        // A null isEdit counts as false. The row is keyed by the given id, which for adds is the
        // offline ref id and for edits the server expense id, as chosen in syncOfflineData;
        // onResult sets expense_syncing back to false when a sync reply reports a failure.
        val cv = ContentValues()
        cv.put("expense_syncing", true)
        cv.put("saved_offline", false)
        cv.put("status", "unreported")
        cv.put("status_formatted", resources.getString(R.string.ze_unreported_label))
        databaseHelper.saveEntity(1, offlineRefId, cv, isEdit == true, true)
    }

    /**
     * Called with the cached registration ID from syncOfflineData. Nothing happens unless a user
     * with a non-empty scope string exists; then either enhancement is requested or
     * "is_scope_enhancement_needed" is cleared.
     */
    fun enhanceScopes(registrationID: String?) {
        y0_2.getInstance(this)
        val currentUser = y0_2.userData
        if (currentUser != null && !TextUtils.isEmpty(currentUser.scopes)) {
            // The check ignores case and needs both scope strings; if either one is missing,
            // enhancement is requested. Example: a scope string holding only the first of them
            // still triggers it.
            if(!currentUser.scopes!!.toLowerCase().contains("ZohoCRM.modules.ALL".toLowerCase()) || !currentUser.scopes!!.toLowerCase().contains("Desk.tickets.READ".toLowerCase())) {
                val config = w0_2.getInstance()
                // Seamless enhancement is switched on in the shared config before the request uses
                // its initScopes.
                config.shouldSeamlessEnhanceScope = true
                val listener = ScopeEnhancementListener()
                val user = y0_2.userData
                if (user != null) {
                    // The sign-in SDK enhances the user's token to the configured scopes and
                    // answers through the callback.
                    val callback = ScopeEnhancementCallback(listener)
                    y0_2.getInstance(this).enhanceScopes(config.initScopes, registrationID, callback)
                } else {
                    // userData is read a second time here; if that read is null, the listener gets
                    // no_user directly and no request is made.
                    listener.onEnhancementResult(x0_2.no_user)
                }
            } else {
                // Both scopes present: the flag is cleared with apply, which writes in the
                // background.
                val sharedPreference = servicePrefs
                val sharedPreferenceEditor = sharedPreference.edit()
                sharedPreferenceEditor.putBoolean("is_scope_enhancement_needed", false)
                sharedPreferenceEditor.apply()
            }
        }
    }

    /**
     * Replies to requests 7 and 14, the offline sync posts, are matched back to their log rows
     * here; every other code goes to handleError, and a null errorMessage reaches it as the text
     * "null" through the string template.
     */
    override fun onResult(integer: Int?, `object`: Any?, errorMessage: String?) {
        // The cast throws if object is null or not a ResponseHolder.
        val holder = `object` as ResponseHolder
        val code = holder.code
        val message = holder.message
        if (integer != 7 && integer != 14) {
            handleError(holder.code, holder.message, "$errorMessage")
        } else {
            val dataHash = holder.dataHash
            // Without unique_offline_ref_id in dataHash, nothing is recorded for the reply.
            if (dataHash.containsKey("unique_offline_ref_id")) {
                val offlineRefId = dataHash["unique_offline_ref_id"] as String?
                if (!TextUtils.isEmpty(offlineRefId) && code == 5049) {
                    // Code 5049 with a non-empty id deletes the expense and its rows of entity
                    // types 1, 151, 149 and 1002, plus the type 186 row for that id.
                    databaseHelper.deleteEntityRows(offlineRefId, 1, false, true)
                    databaseHelper.deleteEntityRows(offlineRefId, 151, false, false)
                    databaseHelper.deleteEntityRows(offlineRefId, 149, false, false)
                    databaseHelper.deleteEntityRows(offlineRefId, 1002, false, false)
                    databaseHelper.deleteEntityByType(186, offlineRefId)
                    try { if (BaseAppDelegate.getInstance()?.isZennonixEnabled == true) EventTracker.trackEvent("sync_failed_due_to_duplicate_offline_id-OFFLINE_SYNC", null) } catch (e: Exception) { e.message }
                } else {
                    // Any other reply, including one with an empty id, stores the failure reason
                    // and status code on the type 186 row and clears expense_syncing and
                    // saved_offline on the expense row.
                    val syncLogValues = ContentValues()
                    syncLogValues.put("sync_failed_reason", message)
                    syncLogValues.put("status_code", holder.status)
                    databaseHelper.saveEntity(186, offlineRefId, syncLogValues, false, false)
                    val expenseValues = ContentValues()
                    expenseValues.put("sync_failed_reason", holder.message)
                    expenseValues.put("expense_syncing", false)
                    expenseValues.put("saved_offline", false)
                    databaseHelper.saveEntity(1, offlineRefId, expenseValues, false, true)
                    ZennonixTracker.trackEvent("expense_sync_retry_failure-OFFLINE_SYNC", message)
                }
            }
        }
    }

    override fun onError(integer: Int?, `object`: Any?) {
        val editor: SharedPreferences.Editor? // Editor for saving last modified time in list view
        editor = servicePrefs.edit()

        // One timestamp is built per call and written under a key chosen by the request code; all
        // those writes share editor and are applied once at the end.
        val c: Calendar = GregorianCalendar.getInstance()
        val dfgmt = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
        // The format ends with a numeric offset, such as +0530 for the default Asia/Calcutta when
        // no timezone is stored.
        dfgmt.timeZone = TimeZone.getTimeZone(servicePrefs.getString("timezone", "Asia/Calcutta"))
        val strdate = dfgmt.format(c.time)

        // The cast happens before the when, so a null or foreign object throws even for codes that
        // never use it.
        val holder = `object` as ResponseHolder
        when (integer) {
            6 -> {
                editor.putString("org_list_last_modified_time", strdate)
                val isRemove: Boolean = servicePrefs.getBoolean("refresh", true)
                // "refresh" defaults to true and is set to false before the fetch, so only the
                // first case-6 call after the flag is set runs fetchBackgroundData; an
                // UnsupportedEncodingException from it is dropped.
                if (isRemove) {
                    val editorPref = servicePrefs.edit()
                    editorPref.putBoolean("refresh", false)
                    editorPref.apply()
                    try {
                        fetchBackgroundData()
                    } catch (e: UnsupportedEncodingException) {
                        e.message
                    }
                }
            }
            4 -> editor.putString("expensereport_list_last_modified_time", strdate)
            1 -> editor.putString("expense_list_last_modified_time", strdate)
            47 -> editor.putString("approvals_list_last_modified_time", strdate)
            // Merchants arrive page by page: with has_more_page "true" and page "1",
            // fetchMerchants("2") follows. The merchant time is written only after the last page,
            // so every page of one run sends the same earlier last-modified time.
            3 -> if (holder.pageContext.has_more_page.equals("true")) {
                fetchMerchants((holder.pageContext.page.toInt() + 1).toString())
            } else {
                editor.putString("merchant_list_last_modified_time", strdate)
            }

            222 -> {
                // Only replies carrying isForceRefresh run the policy refresh; containsValue(true)
                // passes when any entry in dataHash is true, not only that key.
                if(holder.dataHash != null && holder.dataHash.containsKey("isForceRefresh")) {
                    if(holder.dataHash.containsValue(true)) {

                        editor.putString("expense_meditpage_last_modified_time", strdate)

                        val allPolicies = holder.expenseMEditpage.policies

                        // The refresh needs the multiple-policy setting, a stored last-used list
                        // and a non-null policy list in the reply.
                        if(servicePrefs.getBoolean("is_user_in_multiple_policy_enabled", false) && !TextUtils.isEmpty(servicePrefs.getString("last_used_expense_policies", "")) && allPolicies != null){

                            val defaultValue = Gson().toJson(HashMap<String, ArrayList<String>>())
                            val jsonString: String? = servicePrefs.getString("last_used_expense_policies", defaultValue)
                            val type = object : TypeToken<HashMap<String, ArrayList<String>>>(){}.type
                            // The stored JSON maps each org_id to that org's last-used policy ids,
                            // for example one org id mapped to [A, B].
                            val policyList: HashMap<String?, ArrayList<String>> = Gson().fromJson(jsonString,type)

                            if (policyList.containsKey(servicePrefs.getString("org_id", "")) ) {
                                var lastUsedPolicies = policyList[servicePrefs.getString("org_id", "")]

                                if (lastUsedPolicies != null && lastUsedPolicies.size > 0) {

                                    // The user's default policy is taken out of the list, so this
                                    // loop never fetches it.
                                    if (lastUsedPolicies.contains(servicePrefs.getString("user_default_policy_id", ""))) {
                                        lastUsedPolicies.remove(servicePrefs.getString("user_default_policy_id", ""))
                                    }
                                    val allPolicyIds = ArrayList<String>()
                                    allPolicies.forEach {
                                        allPolicyIds.add(it.policy_id)
                                    }

                                    // Iterating over a copy lets entries be removed from
                                    // lastUsedPolicies without a ConcurrentModificationException.
                                    // Example: last used [A, D, X], default D, reply policies [A,
                                    // D] leaves [A].
                                    val iterator = ArrayList(lastUsedPolicies).iterator()
                                    while (iterator.hasNext()) {
                                        val policyId = iterator.next()
                                        if (!allPolicyIds.contains(policyId)) {
                                            lastUsedPolicies.remove(policyId)
                                        }
                                    }
                                    // The pruned list is saved under the current org before the
                                    // requests go out, so ids dropped here stay dropped.
                                    policyList[servicePrefs.getString("org_id", "")] = lastUsedPolicies
                                    val servicePrefsEditor =  servicePrefs.edit()
                                    servicePrefsEditor.putString("last_used_expense_policies", Gson().toJson(policyList))
                                    servicePrefsEditor.apply()

                                    // One request 222 per remaining id, each with its policy_id
                                    // and an empty property map; a failure is recorded and the
                                    // loop goes on with the next id.
                                    for (policyId in lastUsedPolicies) {
                                        try {
                                            val querySort = AppUtils.appendUrlEncodedJson("&formatneeded=", "true") + AppUtils.appendUrlEncodedJson("&policy_id=", policyId)
                                            requestManager.sendRequest(222, "", querySort, "BACKGROUND_REQUEST", RequestOptions.RequestPriority.LOW, "" , hashMapOf(), "", 0)
                                        } catch (e: Exception) {
                                            val delegate = BaseAppDelegate.getInstance()
                                            if (delegate != null && delegate.isZennonixEnabled) ZennonixNonFatals.recordNonFatalException(e, null)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Settings and permissions are reloaded first because the checks below read them.
            135 -> {
                ExpenseUtil.refreshCachedSettings(this)
                AppDelegate.getInstance().loadPermissions()
                if (servicePrefs.getBoolean("is_page_layout_enabled", false))
                {
                    // Needs page layout enabled, a non-empty report permission map and can_submit
                    // true; a missing or null can_submit makes the Boolean cast throw.
                    if(AppDelegate.getInstance().expenseReportPermissions.size > 0 && AppDelegate.getInstance().expenseReportPermissions["can_submit"] as Boolean)
                    requestManager.sendRequest(173, "", "&formatneeded=true&detailedlist=true&entity_type=expense", "BACKGROUND_REQUEST", RequestOptions.RequestPriority.NORMAL, "" , hashMapOf(), "", 0)
                }
                // Request 278 goes out immediately as a foreground request only when the helper
                // returns non-empty params; its errors are recorded as non-fatals.
                val params = ExpenseUtil.getAmexEnrollmentParams(applicationContext)
                if(!TextUtils.isEmpty(params)) {
                    try {
                        requestManager.sendRequest(278, "", params, "FOREGROUND_REQUEST", RequestOptions.RequestPriority.IMMEDIATE , "", hashMapOf(), "", 0)
                    } catch (e: Exception) {
                        val delegate = BaseAppDelegate.getInstance()
                        if (delegate != null && delegate.isZennonixEnabled) ZennonixNonFatals.recordNonFatalException(e, null)
                    }
                }
            }
        }
        // Cases that put no timestamp, such as case 3 with more pages, still reach apply, which
        // then has nothing new to write.
        editor.apply()
    }

    /**
     * Called from onError's case 6, and only sends when the network is up. Order: request 135 at
     * high priority, 222 with isForceRefresh, merchant page 1, then the list cache is cleared
     * before the report, expense and approvals list requests.
     */
    fun fetchBackgroundData() {
        if (ExpenseUtil.isNetworkConnected(this)) {
            requestManager.sendRequest(135, "", "", "BACKGROUND_REQUEST", RequestOptions.RequestPriority.HIGH, "", HashMap(), "", 0)
            val mProperties = HashMap<String, Any>()
            mProperties["isForceRefresh"] = true
            requestManager.sendRequest(222, "", "&formatneeded=true", "BACKGROUND_REQUEST", RequestOptions.RequestPriority.NORMAL, "", mProperties, "", 0)
            fetchMerchants("1")
            AppDelegate.getInstance().clearCache(ContractUris.ListCacheContract.uri)
            requestManager.sendListRequest(4, "&formatneeded=true", "BACKGROUND_REQUEST", RequestOptions.RequestPriority.NORMAL, true, "Type.Report,Status.All", "", "", HashMap(), 0)
            requestManager.sendListRequest(1, "&formatneeded=true&detailedlist=true", "BACKGROUND_REQUEST", RequestOptions.RequestPriority.LOW, true, "Type.All,Status.All", "", "", HashMap(), 0)
            val approvalsMapProperties = HashMap<String, Any>()
            val approvalsLastModTime = servicePrefs.getString("approvals_list_last_modified_time", "")
            approvalsMapProperties["isFromLastModifiedTime"] = true
            // Only the approvals list passes its stored last-modified time, along with
            // isFromLastModifiedTime; the report and expense lists send an empty time.
            requestManager.sendListRequest(47, "&formatneeded=true", "BACKGROUND_REQUEST", RequestOptions.RequestPriority.LOW, true, "Type.MyApproval,Status.All", approvalsLastModTime, "", approvalsMapProperties, 0)
        }
    }

    /**
     * page is the merchant page number as a string: "1" from fetchBackgroundData, then one higher
     * each time onError's case 3 sees more pages.
     */
    fun fetchMerchants(page: String?) {
        try {
            val mLastModifiedTime: String? = servicePrefs.getString("merchant_list_last_modified_time", "")
            val requestManager = requestManager
            // The local val points at the shared controller, so the timeout and cache flag stay in
            // effect for every later request sent through requestManager.
            requestManager.requestTimeout = 200
            requestManager.cacheEnabled = true
            requestManager.sendListRequest(3, "&formatneeded=true", "BACKGROUND_REQUEST", RequestOptions.RequestPriority.NORMAL, false, "", mLastModifiedTime, page, HashMap(), 0)
        } catch (e: Exception) {
            val delegate = BaseAppDelegate.getInstance()
            if (delegate != null && delegate.isZennonixEnabled) ZennonixNonFatals.recordNonFatalException(e, null)
        }
    }
}
