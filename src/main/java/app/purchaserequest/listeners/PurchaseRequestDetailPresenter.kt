/*
 * Loads the purchase-request form through the ApiController and submits the edited request back,
 * reporting each stage to the attached view as a numeric refreshView status. Both loadPageLayout
 * and saveRequest tag their calls "FOREGROUND_REQUEST", so cancelRequests drops either one.
 * Results come back through the NetworkCallback methods. For code 207, onError stores the details
 * and picks or creates purchaseRequest. It then records the chosen layout and builds
 * customizationFieldMap, which isFieldEnabled and isFieldMandatory read afterwards. requestHandler
 * must be set before loading or saving, and intent before saving, because both are dereferenced
 * with !!.
 */
package app.purchaserequest.listeners

import android.content.Intent
import android.net.Uri
import android.content.SharedPreferences
import android.text.TextUtils
import api.ApiController
import app.click.BasePresenter
import model.pagelayout.PageLayoutDetail
import model.pagelayout.PageLayoutList
import model.purchaserequest.PurchaseRequest
import model.purchaserequest.PurchaseRequestDetails
import model.settings.EntityCustomizationField
import app.network2.NetworkCallback
import requests.RequestOptions
import response.ResponseHolder
import app.ui3.AppUtils

class PurchaseRequestDetailPresenter : BasePresenter<ResponseCallback>, NetworkCallback {

    constructor() : super()

    var preferences : SharedPreferences?= null
    var requestHandler : ApiController?= null
    var intent : Intent?= null
    var requestId : String?= null
    var flags = 0
    @JvmField var pageLayoutDetail : PageLayoutDetail?= null
    var pageLayouts : PageLayoutList?= null
    var requestDetails : PurchaseRequestDetails?= null
    @JvmField var purchaseRequest : PurchaseRequest?= null
    var uri : Uri?= null
    var customizationFieldMap : HashMap<String, EntityCustomizationField>?= null
    var layoutName: String? = null
    @JvmField var photoPath: String? = null
    @JvmField var photoUri: Uri? = null

    fun setPageLayout(layoutReferenceId: String, layoutName: String) = loadPageLayout(layoutReferenceId, layoutName)

    fun cancelRequests() {
        requestHandler?.cancelByTag("FOREGROUND_REQUEST")
    }

    /**
     * Builds a query suffix. For layout "L1" it is "&formatneeded=true&page_layout_id=L1", and
     * params also get layout and name. With no layout and no requestId it is just
     * "&formatneeded=true". Otherwise appendUrlEncodedJson adds the purchase_request_id.
     */
    fun loadPageLayout(layoutReferenceId: String, layoutName: String) {
        view?.refreshView(status = 1)
        val params = HashMap<String, Any?>()
        val param = if (layoutReferenceId.isNotEmpty()) {
            params["layout"] = layoutReferenceId
            params["name"] = layoutName
            "&formatneeded=true&page_layout_id=" + layoutReferenceId
        } else {
            if (TextUtils.isEmpty(requestId)) {
                "&formatneeded=true"
            } else {
                "&formatneeded=true" + AppUtils.appendUrlEncodedJson("&purchase_request_id=", requestId)
            }
        }
        // Submitted as code 207, the same code onError handles by storing requestDetails and
        // building the field map.
        requestHandler!!.submitFetch(207, "", param, "FOREGROUND_REQUEST", RequestOptions.RequestPriority.IMMEDIATE, "", params, "", 0)
    }

    /**
     * Returns false until buildCustomizationFieldMap has run, so every field reads as disabled
     * before the 207 response arrives. It also returns false for columns absent from the map.
     */
    fun isFieldEnabled(columnName : String?) : Boolean {
        if(customizationFieldMap != null) {
            val field = customizationFieldMap?.get(columnName)
            if(field != null && field.is_enabled) {
                return true
            }
        }
        return false
    }

    fun isFieldMandatory(columnName : String?) : Boolean {
        if(customizationFieldMap != null) {
            val field = customizationFieldMap?.get(columnName)
            if(field != null && field.is_mandatory) {
                return true
            }
        }
        return false
    }

    /**
     * The id is an empty string when requestId is null or empty, and requestId otherwise. The json
     * is null if purchaseRequest is null. onError answers code 209 with status 6.
     */
    fun saveRequest() {
        view?.refreshView(status = 1)
        val params = HashMap<String, Any?>()
        params["json"] = purchaseRequest?.constructJson()
        params["isFilter"] = intent!!.getBooleanExtra("isFilter",false)
        val id = (if(TextUtils.isEmpty(requestId)) "" else requestId).toString()
        requestHandler!!.submitConditional(209, id, "&formatneeded=true", "FOREGROUND_REQUEST", RequestOptions.RequestPriority.HIGH, "", params, "", 0)
    }

    fun buildCustomizationFieldMap() {
        // The map is only replaced when page_layout has entries. If page_layout is empty, any
        // earlier map is kept.
        if(requestDetails?.page_layout?.size ?: 0 > 0) {
            customizationFieldMap = java.util.HashMap<String, EntityCustomizationField>()
            val iterator = requestDetails?.page_layout!!.iterator()
            while(iterator.hasNext()) {
                val field = iterator.next()
                // Only non-custom fields of entity type "purchase_request" are kept, keyed by
                // field_name. A later entry with the same name overwrites an earlier one.
                if(field.is_custom_field == false && field.entity_type == "purchase_request") {
                    val f = EntityCustomizationField()
                    f.is_enabled = field.is_enabled
                    f.is_mandatory = field.is_mandatory
                    customizationFieldMap?.put(field.field_name.toString(), f)
                }
            }

        }
    }

    /**
     * Does nothing unless a view is attached. It always sends status 2 first, and data must be a
     * ResponseHolder. Codes other than 235, 207, 189 and 209 stop after status 2.
     */
    override fun onError(code: Int?, data: Any?) {
        if (isViewAttached()) {
            view?.refreshView(status = 2)

            val holder = data as ResponseHolder
            when {
                code == 235 -> {
                    pageLayouts = holder.pageLayoutList
                    view?.refreshView(status = 7)
                }

                code == 207 -> {
                    requestDetails = holder.purchaseRequestDetails
                    // Without a requestId, each load starts a fresh PurchaseRequest. With one, an
                    // existing purchaseRequest is kept, so reloading a layout does not discard
                    // edits; only the first load copies requestDetails' request.
                    when {
                        TextUtils.isEmpty(requestId) -> {
                            purchaseRequest = PurchaseRequest()
                        }
                        purchaseRequest == null -> {
                            purchaseRequest = requestDetails?.purchase_request
                        }
                    }

                    // pageLayoutDetail is only replaced when layouts are available. It takes name
                    // and layout from dataHash, the same keys loadPageLayout puts in its params.
                    if (requestDetails?.is_page_layouts_available == true) {
                        val layout = PageLayoutDetail()
                        layout.name = holder.dataHash?.get("name") as String?
                        layout.page_layout_id = holder.dataHash?.get("layout") as String?
                        pageLayoutDetail = layout
                    }
                    // The map is built before status 4 so the view can query isFieldEnabled and
                    // isFieldMandatory while it redraws.
                    buildCustomizationFieldMap()
                    view?.refreshView(holder.dataHash, 4)
                }

                code == 189 -> {
                    view?.refreshView(data, 5)
                }

                code == 209 -> {
                    view?.refreshView(data, 6)
                }

            }
        }
    }

    override fun onResult(method: Int?, data: Any?, requestTag: String) {
        view?.refreshView(data, 2)
        view?.showNetworkStatus(requestTag, 0, data)
    }
}
