/*
 * Drives the organization setup screen by sending numbered network requests through ApiController
 * and passing results to the attached view as numeric response codes. The constructor registers
 * the presenter as the request callback and restores org settings, company, date formats and the
 * progress flag from a saved Bundle. onError unpacks each ResponseHolder into the shared fields by
 * request id and notifies the view. After org settings (31), it chains request 34 for the company.
 * onResult records per-id failure analytics and then always sends codes 0 and 2.
 */
package app.settings.org

import android.content.SharedPreferences
import android.os.Bundle
import android.text.TextUtils
import api.ApiController
import app.click.BasePresenter
import app.network2.NetworkCallback
import app.ui3.AppUtils
import app.ui3.ZennonixTracker
import zennonix.analytics.EventTracker
import com.zoho.expense.model.meta.StateDetails
import com.zoho.finance.common.BaseAppDelegate
import requests.RequestOptions
import model.organization.Languages
import model.organization.OrgSettings
import model.organization.dateformat.DateFormatValue
import model.organization.dateformat.Dateformat
import model.settings.Company
import response.ResponseHolder

class OrgSetupPresenter(@JvmField val requestContext: ApiController,
                        val preferences: SharedPreferences,
                        bundle: Bundle?) : BasePresenter<OrgSetupView>(), NetworkCallback {

    var languages: ArrayList<Languages>? = null
    var dateFormatValues: ArrayList<DateFormatValue>? = null
    @JvmField
    var stateDetails: ArrayList<StateDetails>? = null
    var orgSettings: OrgSettings? = null
    @JvmField
    var company: Company? = null
    var dateFormats: ArrayList<Dateformat>? = null
    @JvmField
    var isCompanyFetchSkipped = false
    var hasPendingRequest = false
    var isProgressShowing = false
    @JvmField
    var isDownloadTracked = false
    @JvmField
    var isRequestPending = false
    @JvmField
    val formatQuery: String = AppUtils.appendUrlEncodedJson("&formatneeded=", "true")

    init {
        // Registering here routes every response from requestContext to onResult and onError, so
        // it must happen before any request is sent.
        requestContext.networkCallback = this
        if (bundle != null) {
            // The safe casts leave a field null when a key is missing or holds another type,
            // instead of throwing.
            orgSettings = bundle.getSerializable("org_settings") as? OrgSettings
            company = bundle.getSerializable("company_details") as? Company
            // Only ArrayList is checked at runtime; the element type is not verified.
            dateFormats = bundle.getSerializable("dateformat") as? ArrayList<Dateformat>
            isProgressShowing = bundle.getBoolean("is_progress_showing", false)
        }
    }

    override fun onResult(requestId: Int, customObject: Any?, requestTag: String) {
        // This hard cast throws if customObject is null or not a ResponseHolder, before any branch
        // runs.
        val responseHolder = customObject as ResponseHolder
        // 131: download conversion tracking, 142: meta states,
        // 25: organization creation, 33: quick setup, 252: logo upload
        if (requestId == 131) {
            val eventMap = HashMap<String, Any>()
            eventMap["error"] = responseHolder.message
            ZennonixTracker.trackScreenWithProperties("signup_stats_failure-DOWNLOAD_CONVERSION", eventMap)
        } else if(requestId == 142)
        {
            view?.send(responseCode = 9)
        } else if (requestId == 25) {
            try {
                // Analytics are sent only when BaseAppDelegate exists and reports analytics
                // enabled; any exception from tracking is swallowed so the view still gets its
                // codes below.
                if(BaseAppDelegate.get()?.isAnalyticsEnabled == true){
                    EventTracker.trackEventWithGroup("org_creation_failure-ORG", null)
                }
            } catch (e: Exception) {
                e.message
                BaseAppDelegate.get()
            }
        } else if (requestId == 33) {
            try {
                if(BaseAppDelegate.get()?.isAnalyticsEnabled == true){
                    EventTracker.trackEventWithGroup("org_quick_setup_failure-ORG", null)
                }
            } catch (e: Exception) {
                e.message
                BaseAppDelegate.get()
            }
        }

        else if (requestId == 252) {
            try {
                if(BaseAppDelegate.get()?.isAnalyticsEnabled == true){
                    EventTracker.trackEventWithGroup("org_logo_upload_error-ORG", null)
                }
            } catch (e: Exception) {
                e.message
                BaseAppDelegate.get()
            }
        }
        // Runs for every request id, including ones with no branch above, so the view always
        // receives code 0 and then code 2 with the same holder.
        view?.send(customObject, responseCode = 0)
        view?.send(customObject, responseCode = 2)
    }

    /**
     * Sends a single-image upload under id 252; onError answers it with code 7 and onResult with
     * the logo failure event.
     */
    fun uploadExpenseLogo(imagePath: String) {
        val uploadDocument: ArrayList<String> = ArrayList<String>()
        uploadDocument.add(imagePath)
        val entityMap = HashMap<String, Any>()
        entityMap.put("docPath", uploadDocument)
        entityMap.put("keyToUploadDocument", "expense_logo")
        requestContext.sendPostRequest(252, "", "", "FOREGROUND_REQUEST",
                RequestOptions.RequestPriority.IMMEDIATE, "", entityMap, "", 0)
    }

    override fun onError(requestId: Int, error: Any?) {
        // With no view attached, the whole response is dropped, including field updates and the
        // preference change for 131.
        if (isViewAttached()) {
            // Code 2 goes out before any per-id handling.
            view?.send(responseCode = 2)
            val responseHolder: ResponseHolder = error as ResponseHolder
            // 31: organization settings, 34: organization details
            if (requestId == 31) {
                orgSettings = responseHolder.orgSettings as OrgSettings
                view?.send(responseCode = 6)
                if (!isCompanyFetchSkipped) {
                    // TextUtils.isEmpty is true for null too, so the later !! calls only run with
                    // a non-empty id, e.g. "abc" gives path "/abc".
                    if (!TextUtils.isEmpty(company?.organization_id)) {
                        view?.send(responseCode = 1)
                        requestContext.sendRequest(
                                34, company?.organization_id!!,
                                formatQuery, "FOREGROUND_REQUEST", RequestOptions.RequestPriority.HIGH,
                                "/" + company?.organization_id!!, HashMap(), "", 0)

                    }
                }
            } else if (requestId == 34) {
                company = responseHolder.company as Company
                view?.send(responseCode = 3)
            }  else if (requestId == 142) {
                view?.send(responseCode = 9)
                // Code 9 is sent before the states are stored and code 4 after, so the view can
                // read stateDetails on code 4.
                stateDetails = responseHolder.metaStates as ArrayList<StateDetails>
                view?.send(responseCode = 4)
            } else if (requestId == 25 || requestId == 33) {
                // This local shadows the company field, so creation and quick setup do not update
                // the stored company.
                val company = responseHolder.company as Company
                if(requestId == 25) {
                    try {
                        if(BaseAppDelegate.get()?.isAnalyticsEnabled == true){
                            EventTracker.trackEventWithGroup("org_creation_success-ORG", null)
                        }
                    } catch (e: Exception) {
                        e.message
                        BaseAppDelegate.get()
                    }
                }
                else if(requestId == 33) {
                    try {
                        if(BaseAppDelegate.get()?.isAnalyticsEnabled == true){
                            EventTracker.trackEventWithGroup("org_quick_setup_success-ORG", null)
                        }
                    } catch (e: Exception) {
                        e.message
                        BaseAppDelegate.get()
                    }
                }
                val organizationId = company.organization_id
                // Without an organization id, code 5 is not sent and the view gets only the
                // earlier code 2.
                if (organizationId != null) {
                    view?.send(responseCode = 5, organizationId = organizationId)
                }
            } else if (requestId == 252) {
                try {
                    if(BaseAppDelegate.get()?.isAnalyticsEnabled == true){
                        EventTracker.trackEventWithGroup("org_logo_upload_success-ORG", null)
                    }
                } catch (e: Exception) {
                    e.message
                    BaseAppDelegate.get()
                }
                // The raw error object is forwarded to the view rather than a field of the holder.
                view?.send(error, responseCode = 7)
            } else if (requestId == 253) {
                view?.send(error, responseCode = 8)
            } else if (requestId == 131) {
                // apply() writes the flag asynchronously; the response itself is otherwise
                // ignored.
                preferences.edit().putBoolean("can_track_download_conversion", false).apply()
            }
        }
    }
}
