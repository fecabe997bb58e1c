/*
 * Reports the address request 256 and request 267 back to an attached view as result codes, with
 * analytics along the way.
 */
package app.expense.listeners

import zennonix.analytics.EventTracker
import api.ApiController
import com.zoho.finance.common.BaseAppDelegate
import database.ExpenseDatabaseHelper
import app.click.BasePresenter
import app.network2.NetworkCallback
import response.ResponseHolder
import app.ui3.ZennonixTracker

class AddressMapPresenter: BasePresenter<RequestCallback>(), NetworkCallback {
    lateinit var requestManager: ApiController

    lateinit var dbHelper: ExpenseDatabaseHelper

    override fun onResult(requestId: Int, response: Any?, requestTag: String) {
        // Only request 256 counts here; the holder message goes to tracking as error before the
        // view gets code 1.
        if (isViewAttached() && requestId == 256) {
            val holder = response as ResponseHolder
            val properties: MutableMap<String, Any?> = HashMap()
            properties["error"] = holder.message

            ZennonixTracker.trackScreenWithProperties("address_fetch_failed-MAP_VIEW", properties)
            view?.onRequestResult(1, response)
        }
    }

    override fun onError(requestId: Int, response: Any?) {
        if (isViewAttached()) {
            // Ids 256 and 267 become view codes 1 and 2, and others are ignored. The 256 event
            // needs an analytics-enabled delegate, and a tracking exception is swallowed so the
            // view is still told.
            when (requestId) {
                256 -> {
                    try {
                        val delegate = BaseAppDelegate.getInstance()
                        if (delegate != null && delegate.isAnalyticsEnabled) {
                            EventTracker.trackEventWithGroup("address_fetch_success-MAP_VIEW", null)
                        }
                    } catch (e: Exception) {
                        e.message
                        BaseAppDelegate.getInstance()
                    }
                    view?.onRequestResult(1, response)
                }
                267 -> view?.onRequestResult(2, response)
            }
        }
    }

}
