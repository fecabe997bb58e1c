// Analytics SDK stand-in: screen tracking (called members only); screen changes go to the log while tracking is on.
package com.zoho.zanalytics

import android.util.Log

object ZAnalyticsScreenTracker {
    @JvmStatic
    fun inScreen(screen: String?) {
        if (ZAnalytics.isEnabled) Log.i(ZAnalytics.TAG, "in $screen")
    }

    @JvmStatic
    fun outScreen(screen: String?) {
        if (ZAnalytics.isEnabled) Log.i(ZAnalytics.TAG, "out $screen")
    }
}
