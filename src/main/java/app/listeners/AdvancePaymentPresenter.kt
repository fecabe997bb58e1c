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
import java.util.HashMap

class AdvancePaymentPresenter: BasePresenter<ResultListener>(), NetworkCallback {

    lateinit var advanceId: String
    var source: String? = null
    lateinit var advanceApi: ApiController
    var token: String? = null
    var tracker: AttachmentsForm? = null

    override fun onError(requestCode: Int?, response: Any?) {
        if(isViewAttached) {
            response as ResponseHolder
            // Code 244 counts as a completed return: it tracks the event and reports status 3 to
            // the view.
            if (requestCode == 244) {
                // Analytics failures are swallowed so they never block the view update below.
                try {
                    val delegate = BaseAppDelegate.getInstance()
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

    /**
     * Every result here is recorded as a failure, with the holder's message and code, before it is
     * passed to the view under its own tag.
     */
    override fun onResult(requestCode: Int?, response: Any?, requestTag: String) {
        if(isViewAttached) {
            val map = HashMap<String, String?>()
            response as ResponseHolder
            map["error_message"] = response.message
            map["error_code"] = response.code.toString()
            ZennonixTracker.trackScreenWithProperties("advance_return_failure-ADVANCE_PAYMENT", map)
            // The foreground request is reported with status 2 first, then the raw response goes
            // out with status 4.
            view?.onResult("FOREGROUND_REQUEST", 2, null)
            view?.onResult(requestTag, 4, response)
        }
    }

}
