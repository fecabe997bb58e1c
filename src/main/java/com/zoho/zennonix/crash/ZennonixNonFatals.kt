package com.zoho.zennonix.crash

import android.util.Log
import org.json.JSONObject

/**
 * Records exceptions the app caught and survived (non-fatals), with optional details.
 * The crash-reporting service is not part of the tree; each record is written to the log.
 */
object ZennonixNonFatals {

    private const val TAG = "NonFatals"

    @JvmStatic
    fun a(throwable: Throwable?, details: JSONObject?) {
        if (throwable == null) return
        Log.w(TAG, if (details != null) "non-fatal, details: $details" else "non-fatal", throwable)
    }

    @JvmStatic
    fun recordNonFatal(throwable: Throwable?, details: JSONObject?) = a(throwable, details)

    @JvmStatic
    fun recordNonFatalException(throwable: Throwable?, details: JSONObject?) = a(throwable, details)

    @JvmStatic
    fun record(throwable: Throwable?, details: JSONObject?) = a(throwable, details)

    @JvmStatic
    fun recordException(throwable: Throwable?, details: JSONObject?) = a(throwable, details)

}
