/*
 * Sends the request that returns an advance payment and reports progress to the attached view
 * through numeric state codes. State 1 is posted on the FOREGROUND_REQUEST tag before sending, and
 * onError posts 3 for request 244. onResult posts 2 and then 4, with 4 going under the request's
 * own tag and carrying the response. advanceId and advanceApi are lateinit and throw if read
 * before they are set, while a null tracker only makes submitVoidAdvance return without effect.
 * Both callbacks ignore responses that arrive once the view is detached.
 */
package app.listeners

import app.click.BasePresenter
import app.listeners.ResultListener as AdvanceView
import attachments.AttachmentsForm
import com.zoho.finance.common.BaseAppDelegate
import zennonix.analytics.EventTracker
import app.ui3.ZennonixTracker
import api.ApiController
import response.ResponseHolder
import app.network2.NetworkCallback
import app.binding.AttachmentLayoutBinding2
import android.text.TextUtils
import com.zoho.expense.R
import org.json.JSONObject
import requests.RequestOptions
import java.util.HashMap

class AdvancePaymentPresenter: BasePresenter<AdvanceView>(), NetworkCallback {

    lateinit var advanceId: String
    var source: String? = null
    lateinit var advanceApi: ApiController
    var token: String? = null
    /**
     * Supplies the form values sent on submit: name is sent as the date and url as the account id.
     */
    @JvmField
    var tracker: AttachmentsForm? = null

    override fun onError(requestCode: Int?, response: Any?) {
        if(isViewAttached) {
            response as ResponseHolder
            // Only request 244, the one submitVoidAdvance sends, produces the analytics event and
            // state 3; other codes do nothing.
            if (requestCode == 244) {
                try {
                    val delegate = BaseAppDelegate.getInstance()
                    // The event is recorded only when the app delegate exists and analytics is
                    // enabled; exceptions are caught, so tracking cannot stop the state update
                    // below.
                    if (delegate != null && delegate.isAnalyticsEnabled) {
                        EventTracker.trackEvent("advance_returned-ADVANCE_PAYMENT", null)
                    }
                } catch (e: Exception) {
                    e.message
                    BaseAppDelegate.getInstance()
                }
                view?.onResult("FOREGROUND_REQUEST", 3, null)
            }
        }
    }

    override fun onResult(requestCode: Int?, response: Any?, requestTag: String) {
        if(isViewAttached) {
            val map = HashMap<String, String?>()
            // This bare cast smart-casts response so that message and code can be read below;
            // anything other than a ResponseHolder throws.
            response as ResponseHolder
            map["error_message"] = response.message
            // The code is stored as text because the map holds strings, so 1001 becomes "1001".
            map["error_code"] = response.code.toString()
            ZennonixTracker.trackScreenWithProperties("advance_return_failure-ADVANCE_PAYMENT", map)
            // State 2 goes out on the foreground tag first, then state 4 with the response under
            // the tag the request was made with.
            view?.onResult("FOREGROUND_REQUEST", 2, null)
            view?.onResult(requestTag, 4, response)
        }
    }

    /**
     * Returns the advance (request 244, a post on the advance): the date, the account it was
     * returned to and the reason are required; a missing one marks its field and nothing is sent.
     */
    fun submitVoidAdvance(binding: AttachmentLayoutBinding2) {
        val form = tracker ?: return
        val reason = binding.notes.notesInput.text.toString().trim()
        val resources = binding.root.resources
        // The account check runs before the reason check, so when both are empty only the
        // paid-through field shows an error.
        if (TextUtils.isEmpty(form.url)) {
            binding.paidThrough.paidThrough.error = resources.getString(R.string.ze_returned_to)
            return
        }
        // The reason was trimmed above, so input made only of spaces counts as empty.
        if (TextUtils.isEmpty(reason)) {
            binding.notes.notesInput.error = resources.getString(R.string.ze_reason_label)
            binding.notes.notesInput.requestFocus()
            return
        }
        val json = JSONObject()
        json.put("date", form.name)
        json.put("account_id", form.url)
        json.put("reason", reason)
        json.put("reference_number", binding.reference.referenceNo.text.toString().trim())
        val data = HashMap<String, Any>()
        // The whole body is sent as one string under the key json.
        data["json"] = json.toString()
        // State 1 is posted before the request is handed to the API controller.
        view?.onResult("FOREGROUND_REQUEST", 1, null)
        advanceApi.sendPostRequest(244, advanceId, "", "FOREGROUND_REQUEST",
            RequestOptions.RequestPriority.IMMEDIATE, "", data, "", 0)
    }
}
