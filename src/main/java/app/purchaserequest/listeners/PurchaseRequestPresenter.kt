/*
 * Drives a purchase request screen. Its methods send fetch, approve, reject and PDF download calls
 * through requestManager, each under a numeric request id. The network callbacks pass replies to
 * the view as numbered sendRequest states. A details fetch (181) fills the shared fields such as
 * purchaseRequest, user and the approver details, which later calls read. entityId and
 * requestManager must be set before any request method runs, because reading an unset lateinit
 * property throws. Several action ids that reach onError start a fresh fetch, so those fields are
 * reloaded.
 */
package app.purchaserequest.listeners

import android.content.SharedPreferences
import android.text.TextUtils
import app.click.BasePresenter
import app.network2.NetworkCallback
import common.AppDelegate
import database.ExpenseDatabaseHelper
import requests.RequestOptions
import model.common.CustomStatus
import model.meta.CustomButton
import model.purchaserequest.PurchaseRequest
import model.settings.users.User
import api.ApiController
import response.ResponseHolder
import app.expense.ExpenseApi as UrlEncodingUtils

public class PurchaseRequestPresenter : BasePresenter<ForegroundRequestSender>(),
    NetworkCallback {
    lateinit var sharedPreferences: SharedPreferences
    lateinit var mOrgId: String
    lateinit var requestManager: ApiController
    lateinit var dbHelper: ExpenseDatabaseHelper
    lateinit var entityId: String
    /**
     * Filled by the 181 branch of onError. downloadPdf reads its number for the file name and
     * submitRequestAction reads its id.
     */
    @JvmField
    var purchaseRequest: PurchaseRequest? = null
    @JvmField
    var approvalType: String? = null
    var requestType: Int = 0
    var comments: String? = null
    var source: String? = null
    var statuses: ArrayList<CustomStatus>? = null
    @JvmField
    var user: User? = null
    /**
     * Sent as the isFilter key of each details fetch, and changed only through setFilter.
     */
    private var isFilter: Boolean = false
    private var user_id: String? = null
    @JvmField
    var approverId: String? = null
    @JvmField
    var approverName: String? = null
    @JvmField
    var approverEmail: String? = null
    @JvmField
    var approverPhotoUrl: String? = null
    var approvalAmountLimit: Double? = null
    /**
     * When this is set and source equals "external_action", onResult reports state 12 instead of
     * forwarding the reply under its own tag.
     */
    var fromExternalAction = false


    /**
     * Does nothing while no view is attached. Otherwise it posts state 2 and then passes each
     * known id on as its own view state. A null response, or one that is not a ResponseHolder,
     * makes the cast throw before any id is checked.
     */
    public override fun onError(requestId: Int, response: Any?) {
        if (isViewAttached()) {
            val view: ForegroundRequestSender? = this.view
            if (view != null) {
                view.sendRequest("FOREGROUND_REQUEST", 2, null)
            }
            val userWrapper = response as ResponseHolder
            if (requestId == 181) {
                purchaseRequest = userWrapper.purchaseRequestDetails?.purchase_request
                statuses =
                    userWrapper.purchaseRequestDetails?.purchase_request_preferences?.purchase_request_statuses
                // Any?.toString() turns a missing approval_type into the text "null" rather than
                // null.
                approvalType =
                    userWrapper.purchaseRequestDetails?.purchase_request_preferences?.approval_type
                        .toString()

                user_id = userWrapper.purchaseRequestDetails?.user?.defaultApproverId
                approvalAmountLimit = userWrapper.purchaseRequestDetails?.user?.approvalAmountLimit
                // This overwrites the default approver id set above, so approvesToId returns the
                // approves-to id.
                user_id = userWrapper.purchaseRequestDetails?.user?.approvesToId
                user = userWrapper.purchaseRequestDetails?.user


                approverId = userWrapper.purchaseRequestDetails?.purchase_request?.approver_id
                approverEmail = userWrapper.purchaseRequestDetails?.purchase_request?.approver_email
                approverPhotoUrl =
                    userWrapper.purchaseRequestDetails?.purchase_request?.approver_photo_url
                approverName = userWrapper.purchaseRequestDetails?.purchase_request?.approver_name
                if (view != null) {
                    view.sendRequest("FOREGROUND_REQUEST", 4, response)
                }
            } else if (requestId == 172) {
                if (view != null) {
                    view.sendRequest("FOREGROUND_REQUEST", 5, response)
                }
            } else if (requestId == 137 || requestId == 134 || requestId == 161 || requestId == 29) {
                if (view != null) {
                    view.sendRequest("FOREGROUND_REQUEST", 3, response)
                }
                // Reloads the request so the 181 branch refreshes the stored fields after these
                // actions.
                fetchRequestDetails()
            } else if (requestId == 206) {
                // Results of approveRequest get state 3 and then state 6, in that order.
                if (view != null) {
                    view.sendRequest("FOREGROUND_REQUEST", 3, response)
                }
                if (view != null) {
                    view.sendRequest("FOREGROUND_REQUEST", 6, response)
                }
            } else if (requestId == 237) {
                if (view != null) {
                    view.sendRequest("FOREGROUND_REQUEST", 8, response)
                }
            } else if (requestId == 9) {
                if (view != null) {
                    view.sendRequest("FOREGROUND_REQUEST", 9, response)
                }
            } else if (requestId == 196) {
                // 196 and 197 are the approve and reject ids used by submitRequestAction.
                if (view != null) {
                    view.sendRequest("FOREGROUND_REQUEST", 10, response)
                }
            } else if (requestId == 197) {
                if (view != null) {
                    view.sendRequest("FOREGROUND_REQUEST", 11, response)
                }
            }
        }
    }

    /**
     * Unlike onError, this checks only that the view is non-null, not isViewAttached. It posts
     * state 2 first. The reply then goes out either as state 12 under the fixed tag for external
     * actions, or with state 0 under the caller's requestTag.
     */
    public override fun onResult(requestId: Int, response: Any?, requestTag: String) {
        val rs: ForegroundRequestSender? = this.view
        if (rs != null) {
            rs.sendRequest("FOREGROUND_REQUEST", 2, response)
        }

        if (this.source == "external_action" && fromExternalAction) {
            if (rs != null) {
                rs.sendRequest("FOREGROUND_REQUEST", 12, response)
            }
        } else {
            if (rs != null) {
                rs.sendRequest(requestTag, 0, response)
            }
        }
    }


    /**
     * Posts state 1, then asks for the entity as a PDF under id 237. The file name is the request
     * number when present and is otherwise built from entityId: with no number and entityId "42"
     * it becomes purchase_request_42.
     */
    fun downloadPdf() {
        val rs: ForegroundRequestSender? = this.view
        if (rs != null) {
            rs.sendRequest("FOREGROUND_REQUEST", 1, null)
        }
        var purchaseRequestName: String? = ""
        val query = UrlEncodingUtils.encodeParam("&accept=", "pdf")

        if (!TextUtils.isEmpty(purchaseRequest?.purchaseRequestNumber)) {
            purchaseRequestName = purchaseRequest?.purchaseRequestNumber.toString()
        } else {
            purchaseRequestName = "purchase_request_" + entityId
        }
        requestManager.downloadAttachment(
            237,
            entityId,
            "",
            "",
            purchaseRequestName,
            "FOREGROUND_REQUEST",
            RequestOptions.RequestPriority.HIGH,
            HashMap(),
            "",
            query!!,
            0
        )
    }

    /**
     * Both branches send the same entity_ids parameter from the loaded purchaseRequest. Only the
     * id differs: 197 when rejecting and 196 otherwise. The id argument is passed where other
     * methods pass entityId, and no state 1 is posted.
     */
    public fun submitRequestAction(id: String, isReject: Boolean) {
        if (isReject) {
            val params = "&entity_ids=" + purchaseRequest?.purchaseRequestId
            requestManager.submitCreate(
                197,
                id,
                params,
                "FOREGROUND_REQUEST",
                RequestOptions.RequestPriority.HIGH,
                "",
                HashMap(),
                "",
                0
            )
        } else {
            val params = "&entity_ids=" + purchaseRequest?.purchaseRequestId
            requestManager.submitCreate(
                196,
                id,
                params,
                "FOREGROUND_REQUEST",
                RequestOptions.RequestPriority.HIGH,
                "",
                HashMap(),
                "",
                0
            )
        }
    }

    public fun approveRequest(comments: String, approverId: String) {
        val rs: ForegroundRequestSender? = this.view
        if (rs != null) {
            rs.sendRequest("FOREGROUND_REQUEST", 1, null)
        }
        // Comments are sent only with an approver: an empty approverId leaves params empty and
        // drops the comments as well.
        val params = if (!TextUtils.isEmpty(approverId)) {
            val r1 = UrlEncodingUtils.encodeParam("&approver_id=", approverId)
            val r2 = UrlEncodingUtils.encodeParam("&comments=", comments)

            r1 + r2
        } else {
            ""
        }
        requestManager.submitCreate(
            206,
            entityId,
            params,
            "FOREGROUND_REQUEST",
            RequestOptions.RequestPriority.IMMEDIATE,
            "",
            HashMap(),
            "",
            0
        )
    }

    /**
     * Posts state 1 and approves with no parameters, using the "approve" action under id 29. An
     * onError for 29 reloads the details.
     */
    public fun approveDirectly() {
        val view: ForegroundRequestSender? = this.view
        if (view != null) {
            view.sendRequest("FOREGROUND_REQUEST", 1, null)
        }
        val apiAction: String = "approve"
        requestManager.submitCreate(
            29,
            entityId,
            "",
            "FOREGROUND_REQUEST",
            RequestOptions.RequestPriority.IMMEDIATE,
            apiAction,
            HashMap(),
            "",
            0
        )
    }

    /**
     * Posts state 1 and fetches the entity under id 181 with "&formatneeded=true". The source and
     * the filter flag travel in the key map.
     */
    fun fetchRequestDetails() {
        val keyMap: HashMap<String, Any?> = HashMap<String, Any?>()
        keyMap.put("src", this.source)
        keyMap.put("isFilter", this.isFilter)
        val view: ForegroundRequestSender? = this.view
        if (view != null) {
            view.sendRequest("FOREGROUND_REQUEST", 1, null)
        }
        requestManager.submitFetch(
            181,
            entityId,
            "&formatneeded=true",
            "FOREGROUND_REQUEST",
            RequestOptions.RequestPriority.IMMEDIATE,
            "",
            keyMap,
            "",
            0
        )
    }

    /**
     * Runs a new database query on every read, filtered by the org id from AppDelegate rather than
     * mOrgId and by the purchase_request entity type. The result is cast to a list of CustomButton
     * without a check.
     */
    public val customButtons: ArrayList<CustomButton>
        get() = dbHelper.queryEntities(
            10001,
            null,
            "companyID=? AND entity_type=?",
            arrayOf(AppDelegate.getInstance().orgId, "purchase_request"),
            ""
        ) as ArrayList<CustomButton>


    /**
     * Explicit getter and setter for the private flag sent with each details fetch.
     */
    public fun isFilter(): Boolean {
        return this.isFilter
    }

    public fun setFilter(isFilter: Boolean) {
        this.isFilter = isFilter
    }

    val approvesToId: String?
        get() {
            return this.user_id
        }


}
