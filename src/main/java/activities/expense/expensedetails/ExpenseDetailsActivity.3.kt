package activities.expense.expensedetails

import activities.FragmentTransactionHelper
import activities.base.RootActivity
import activities.expense.splitexpense.SplitExpenseActivity
import zennonix.analytics.EventTracker
import android.content.Intent
import android.database.Cursor
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import app.picker.BottomSheetTouchListener
import callbacks.DetailsActionListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zoho.zennonix.crash.ZennonixNonFatals
import com.zoho.expense.R
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.AttachmentDetails
import com.zoho.finance.model.comments.CommentDetails
import app.autocomplete.CommentsFragment
import database.ExpenseDatabaseHelper
import app.binding.MainTabsBinding
import app.listeners.ActionMenuClickListener
import app.common.ExpenseUtil
import java.io.UnsupportedEncodingException
import model.ExpenseReport.ExpenseReportDetails
import requests.RequestOptions
import org.json.JSONException
import org.json.JSONObject
import app.expense.listeners.ExpenseDetailsPresenter
import app.expense.listeners.ForegroundRequestHandler
import app.ui3.AppUtils

class ExpenseDetailsActivity : RootActivity(), ForegroundRequestHandler, BottomSheetTouchListener.AttachmentActionListener,
    CommentsFragment.CommentsListener, DetailsActionListener {
    lateinit var mBinding: MainTabsBinding
    lateinit var mPstr: ExpenseDetailsPresenter
    val actionMenuClickListener = ActionMenuClickListener(this, 3)
    lateinit var reportBottomSheetBehavior :BottomSheetBehavior<View>
    var reportAdapter: ListArrayAdapter? = null

    // Re-sends the pending offline receipt and expense entries stored for this expense.
    fun retryFailedOfflineSyncs() {
        if (ExpenseUtil.isNetworkConnected(this)) {
            val orgId = mPstr.orgId
            val expenseDetails = mPstr.expenseDetails
            // The offline ref id is stringified, so a null id becomes the text "null" and matches
            // no real row instead of being bound as SQL null.
            val companyIdAndOfflineRefId = arrayOf(orgId, expenseDetails?.offlineRefId.toString())
            val offlineDatabase: Cursor = ExpenseDatabaseHelper.queryWithSelection(
                mPstr.dbHelper, "companyID=? AND unique_offline_ref_id=?", companyIdAndOfflineRefId
            )
            // A row may belong to either module; both checks run on every row, so a row tagged
            // with any other module is ignored.
            while (offlineDatabase.moveToNext()) {
                var str: String
                var analyticsTrackEventName: String
                val uniqueOfflineRefId =
                    offlineDatabase.getString(offlineDatabase.getColumnIndex("unique_offline_ref_id"))
                val actionType = offlineDatabase.getString(offlineDatabase.getColumnIndex("action"))
                val syncCount = offlineDatabase.getInt(offlineDatabase.getColumnIndex("sync_count"))
                val reportId = offlineDatabase.getString(offlineDatabase.getColumnIndex("report_id"))
                var str2 = ""
                if (offlineDatabase.getString(offlineDatabase.getColumnIndex("module")) == "RECEIPT") {
                    // Receipts and expenses use different retry limits (5 and 3); crossing the
                    // limit only changes which analytics event is logged, and the retry is still
                    // sent.
                    if (syncCount < 5) {
                        try {
                            val analytics = BaseAppDelegate.instanceOrNull
                            if (analytics?.isDiagnosticsEnabled == true) {
                                analyticsTrackEventName = "manual_retry_receipt_sync_before_limit_reached-OFFLINE_SYNC"
                                EventTracker.trackEventWithGroup(analyticsTrackEventName, null)
                            }
                        } catch (e: Exception) {
                            e.message
                            BaseAppDelegate.instanceOrNull
                        }
                    } else {
                        try {
                            val analytics2 = BaseAppDelegate.instanceOrNull
                            if (analytics2?.isDiagnosticsEnabled == true) {
                                analyticsTrackEventName = "manual_retry_receipt_sync_after_limit_reached-OFFLINE_SYNC"
                                EventTracker.trackEventWithGroup(analyticsTrackEventName, null)
                            }
                        } catch (e: Exception) {
                            e.message
                            BaseAppDelegate.instanceOrNull
                        }
                    }
                    // A missing "json" column value or malformed JSON throws JSONException here,
                    // outside any local catch, so one bad receipt row aborts the whole loop and
                    // skips closing the cursor.
                    val jSONObject = JSONObject(offlineDatabase.getString(offlineDatabase.getColumnIndex("json")))
                    val arrayList: ArrayList<String>
                    // Multipage receipts carry one file path per page in "documents"; every other
                    // receipt uploads the single path stored in the "doc_path" column.
                    if (jSONObject.optBoolean("is_multipage", false) && jSONObject.has("documents")) {
                        val jSONArray = jSONObject.getJSONArray("documents")
                        arrayList = ArrayList()
                        val length = jSONArray.length()
                        for (i in 0 until length) {
                            arrayList.add(jSONArray.getJSONObject(i).getString("receipt_path"))
                        }
                    } else {
                        arrayList = ArrayList()
                        arrayList.add(offlineDatabase.getString(offlineDatabase.getColumnIndex("doc_path")))
                    }
                    val hashMap = HashMap<Any?, Any?>()
                    hashMap["docPath"] = arrayList
                    hashMap["keyToUploadDocument"] = "receipt"
                    hashMap["unique_offline_ref_id"] = uniqueOfflineRefId
                    var str3 = ""
                    try {
                        // A failure while encoding the description or multipage flag is reported
                        // as a non-fatal and the upload still goes ahead, without those query
                        // parameters.
                        if (jSONObject.has("description") && !TextUtils.isEmpty(
                                jSONObject.getString("description")
                            )
                        ) {
                            str3 =
                                str3 + AppUtils.appendUrlEncodedJson("&description=", jSONObject.getString("description"))
                        }
                        if (jSONObject.optBoolean("is_multipage", false)) {
                            str3 = str3 + AppUtils.appendUrlEncodedJson("&is_multi_page=", "true")
                        }
                    } catch (e3: Exception) {
                        val instanceOrNull = BaseAppDelegate.instanceOrNull
                        if (instanceOrNull?.isDiagnosticsEnabled == true) {
                            ZennonixNonFatals.a(e3, null)
                        }
                    }
                    val foregroundRequestHandler = mPstr.foregroundRequestHandler
                    if (foregroundRequestHandler != null) {
                        ForegroundRequestHandler.ForegroundRequestHelper.requestForeground(foregroundRequestHandler, null, 1, 5)
                    }
                    mPstr.requestManager
                        .createPriorityRequest(
                            14,
                            "", "&offline_expense_id=" + uniqueOfflineRefId + "&formatneeded=true" + str3,
                            "FOREGROUND_REQUEST",
                            RequestOptions.RequestPriority.IMMEDIATE,
                            "", hashMap)
                }
                if (offlineDatabase.getString(offlineDatabase.getColumnIndex("module")) == "EXPENSE") {
                    if (syncCount < 3) {
                        try {
                            val analytics3 = BaseAppDelegate.instanceOrNull
                            if (analytics3?.isDiagnosticsEnabled == true) {
                                analyticsTrackEventName = "manual_retry_expense_sync_before_limit_reached-OFFLINE_SYNC"
                                EventTracker.trackEventWithGroup(analyticsTrackEventName, null)
                            }
                        } catch (e4: Exception) {
                            e4.message
                            BaseAppDelegate.instanceOrNull
                        }
                    } else {
                        try {
                            val analytics4 = BaseAppDelegate.instanceOrNull
                            if (analytics4?.isDiagnosticsEnabled == true) {
                                analyticsTrackEventName = "manual_retry_expense_sync_after_limit_reached-OFFLINE_SYNC"
                                EventTracker.trackEventWithGroup(analyticsTrackEventName, null)
                            }
                        } catch (e5: Exception) {
                            e5.message
                            BaseAppDelegate.instanceOrNull
                        }
                    }
                    var expenseReq: Int
                    val hashMap2: HashMap<Any?, Any?>
                    try {
                        // Only non-add actions carry a server expense id; for "add" str2 stays
                        // empty, which selects the create path below and allows the mileage map
                        // upload.
                        if (actionType != "add") {
                            str2 = JSONObject(offlineDatabase.getString(offlineDatabase.getColumnIndex("json"))).getString(
                                "expense_id"
                            )
                        }
                        hashMap2 = HashMap()
                        str = "&formatneeded=true"
                        if (!TextUtils.isEmpty(reportId)) {
                            str = "&formatneeded=true" + AppUtils.appendUrlEncodedJson("&expense_report_id=", reportId)
                        }
                        val jSONObject2 = JSONObject(offlineDatabase.getString(offlineDatabase.getColumnIndex("json")))
                        if (jSONObject2.optBoolean("is_multipage", false)) {
                            try {
                                str = str + AppUtils.appendUrlEncodedJson("&is_multi_page=", "true")
                            } catch (e7: UnsupportedEncodingException) {
                                val instanceOrNull3 = BaseAppDelegate.instanceOrNull
                                if (instanceOrNull3?.isDiagnosticsEnabled == true) {
                                    ZennonixNonFatals.a(e7, null)
                                }
                            }
                        }
                        // The multipage flag has already been turned into a query parameter above,
                        // so it is dropped from the body before sending.
                        jSONObject2.remove("is_multipage")
                        val jSONObjectAttachmentKeys = ExpenseUtil.parseAttachments(jSONObject2)
                        // Local receipt paths are moved out of the JSON body into the upload map,
                        // and each document loses its "receipt_path" so device file paths are not
                        // sent as expense fields.
                        if (jSONObject2.has("receipt_paths")) {
                            val jSONArray2 = jSONObject2.getJSONArray("receipt_paths")
                            val arrayList2 = ArrayList<String>()
                            val length2 = jSONArray2.length()
                            for (i2 in 0 until length2) {
                                arrayList2.add(jSONArray2.getJSONObject(i2).getString("receipt_path"))
                            }
                            hashMap2["docPath"] = arrayList2
                            hashMap2["keyToUploadDocument"] = "attachment"
                            jSONObject2.remove("receipt_paths")
                            if (jSONObject2.has("documents")) {
                                val jSONArray3 = jSONObject2.getJSONArray("documents")
                                val length3 = jSONArray3.length()
                                for (i3 in 0 until length3) {
                                    val jSONObject3 = jSONArray3.getJSONObject(i3)
                                    if (jSONObject3.has("receipt_path")) {
                                        jSONObject3.remove("receipt_path")
                                    }
                                }
                                // The loop body does not depend on i4, so this removes "documents"
                                // for add actions whenever at least one attachment key was parsed;
                                // with none, the documents stay in the body.
                                for (i4 in 0 until jSONObjectAttachmentKeys.size) {
                                    if (actionType == "add") {
                                        jSONObject2.remove("documents")
                                    }
                                }
                            }
                        } else if (!TextUtils.isEmpty(
                                offlineDatabase.getString(
                                    offlineDatabase.getColumnIndex(
                                        "doc_path"
                                    )
                                )
                            )
                        ) {
                            val arrayList3 = ArrayList<String>()
                            arrayList3.add(offlineDatabase.getString(offlineDatabase.getColumnIndex("doc_path")))
                            hashMap2["docPath"] = arrayList3
                            hashMap2["keyToUploadDocument"] = "attachment"
                        }
                        hashMap2["json"] = jSONObject2.toString()
                        hashMap2["unique_offline_ref_id"] = uniqueOfflineRefId
                        val string = offlineDatabase.getString(offlineDatabase.getColumnIndex("coordinate_json"))
                        // The GPS map file is attached only when coordinates were stored and the
                        // expense is new, with no server id yet.
                        if (!TextUtils.isEmpty(string) && TextUtils.isEmpty(str2)) {
                            mPstr.coordinateJson = string
                            val foregroundRequestHandler = mPstr.foregroundRequestHandler
                            if (foregroundRequestHandler != null) {
                                ForegroundRequestHandler.ForegroundRequestHelper.requestForeground(
                                    foregroundRequestHandler, null, 16, 5
                                )
                            }
                            hashMap2["mapFilePath"] = mPstr.currencyName
                            hashMap2["keyToUploadMapFile"] = "gps_mileage_data"
                        }
                        val foregroundRequestHandler = mPstr.foregroundRequestHandler
                        if (foregroundRequestHandler != null) {
                            ForegroundRequestHandler.ForegroundRequestHelper.requestForeground(foregroundRequestHandler, null, 1, 5)
                        }
                        // Both branches send request type 7; an empty id targets creation, while a
                        // filled str2 addresses the existing expense.
                        if (TextUtils.isEmpty(str2)) {
                            expenseReq = 7
                            mPstr.requestManager
                                .createDataRequest(expenseReq, "", str, "FOREGROUND_REQUEST", dataMap = hashMap2)
                        } else {
                            mPstr.requestManager.createDataRequest(
                                7, str2, str, "FOREGROUND_REQUEST", dataMap = hashMap2)
                        }
                    } catch (e6: JSONException) {
                        val instanceOrNull2 = BaseAppDelegate.instanceOrNull
                        if (instanceOrNull2?.isDiagnosticsEnabled == true) {
                            ZennonixNonFatals.a(e6, null)
                        }
                    }
                }
            }
            // The cursor is closed only after the loop ends normally; an exception thrown out of
            // the loop leaves it open.
            offlineDatabase.close()
            return
        }
        // The method reaches this point only when there is no network connection, so nothing is
        // queried and the user is shown the error toast.
        Toast.makeText(
            this,
            appResources.getString(R.string.zohoinvoice_android_common_networkErrorTitle),
            Toast.LENGTH_SHORT
        ).show()
    }
    fun openSplitExpense() {
        val intent = Intent(this, SplitExpenseActivity::class.java)
        intent.putExtra("entity_id", mPstr.expenseDetails?.expenseId)
        // Request code 4 has to match the result handling for the split screen.
        startActivityForResult(intent, 4)
    }
    override fun onAttachmentRemoved(
        atch: AttachmentDetails,
        pos: Int
    ) {
        // The removed attachment's position is stored in pendingRequests before openAttachment
        // runs, together with the "download" status.
        mPstr.pendingRequests = pos
        mPstr.expenseStatus = "download"
        openAttachment()
    }

    fun showReportList(reportList:ArrayList<ExpenseReportDetails>){
        hideBottomSheet()
        val reportId = mPstr.expenseDetails?.reportId
        mBinding.filterSection.reportSearchLayout.visibility = View.VISIBLE
        mBinding.filterSection.addToReportLabel.visibility = View.VISIBLE
        val reportListContainer = mBinding.filterSection.reportListContainer
        // Setting the height to match parent lets the report list fill the bottom sheet before the
        // sheet is expanded.
        reportListContainer.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        mBinding.filterSection.addToReportLabel.text =
            appResources.getString(R.string.expense_add_to_report)
        reportAdapter =
            ListArrayAdapter(
                this,
                reportList as ArrayList<Any>,
                reportId
            )
        mBinding.filterSection.reportRecyclerView.adapter = reportAdapter
        // The value 3 is BottomSheetBehavior.STATE_EXPANDED.
        reportBottomSheetBehavior.E(3)
        mBinding.topDivider.visibility = View.VISIBLE
        mBinding.bottomDivider.visibility = View.GONE
    }

    fun showCommentsFragment() {
        // A missing "commentsList" extra gives null, and the cast to the non-null type throws.
        val comments: ArrayList<CommentDetails> =
            mPstr.launchIntent.getSerializableExtra("commentsList") as ArrayList<CommentDetails>

        val isPrefix: Boolean = mPstr.prefs.getBoolean("is_prefix", false)
        // The data-centre prefix falls back to "eu" when none has been stored.
        val dcPrefix = mPstr.prefs.getString("dc_prefix", "eu")
        val dcBaseDomain = mPstr.prefs.getString("dc_basedomain", "")
        val bundle = Bundle()
        bundle.putSerializable("comments", comments)
        bundle.putBoolean("canShowDeleteOption", true)
        bundle.putBoolean("tagFeature", mPstr.prefs.getBoolean("rich_comments", false))
        var url: String = ExpenseUtil.buildApiUrl(
            "autocomplete/users",
            "",
            dcBaseDomain,
            dcPrefix,
            isPrefix
        )
        bundle.putString("url", url)
        mPstr.commentsCallback = CommentsFragment()
        mPstr.commentsCallback?.setArguments(bundle)

        val addTransaction = FragmentTransactionHelper.beginTransaction(supportFragmentManager, supportFragmentManager)
        // The assertion cannot fail, because the property was assigned just above on the same
        // thread.
        val `this` = mPstr.commentsCallback!!
        addTransaction.e(R.id.comments_view_container, `this`, "commentsFragment")
        addTransaction.c("commentsFragment")
        addTransaction.h()

        // The listener and highlight colour are set after the commit is queued, so they are in
        // place before the fragment's view is built.
        val commentsFragment = mPstr.commentsCallback
        commentsFragment?.listener = this
        commentsFragment?.highlightColor = appResources.getColor(R.color.colorPrimary)
    }
}
