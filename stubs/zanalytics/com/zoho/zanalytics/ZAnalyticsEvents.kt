// Analytics SDK stand-in: event recording (called members only); events go to the log while tracking is on.
package com.zoho.zanalytics

import android.util.Log

object ZAnalyticsEvents {
    @JvmStatic
    @JvmOverloads
    fun addEvent(category: String?, action: String?, properties: HashMap<String, String>? = null) {
        if (ZAnalytics.isEnabled) Log.i(ZAnalytics.TAG, "event $category/$action ${properties ?: ""}")
    }

    @JvmStatic
    @JvmOverloads
    fun addEvent(event: ZAEventProtocol, properties: HashMap<String, String>? = null) {
        if (ZAnalytics.isEnabled) Log.i(ZAnalytics.TAG, "event $event ${properties ?: ""}")
    }
}
