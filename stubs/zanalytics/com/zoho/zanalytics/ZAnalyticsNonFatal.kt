// Analytics SDK stand-in: non-fatal exception reports (called members only); written to the log while tracking is on.
package com.zoho.zanalytics

import android.util.Log
import org.json.JSONObject

object ZAnalyticsNonFatal {
    @JvmStatic
    @JvmOverloads
    fun setNonFatalException(exception: Exception, extraInfo: JSONObject? = null) {
        if (ZAnalytics.isEnabled) Log.w(ZAnalytics.TAG, "non-fatal ${extraInfo ?: ""}", exception)
    }
}
