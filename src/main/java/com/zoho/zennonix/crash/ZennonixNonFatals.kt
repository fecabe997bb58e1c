package com.zoho.zennonix.crash

import android.util.Log
import org.json.JSONObject

/**
 * Records exceptions the app caught and survived (non-fatals), with optional details: each is
 * written to the log and its report (the crash report's shape) goes to the crash module's exception
 * manager, which keeps it for the next sync.
 */
object ZennonixNonFatals {

    private const val TAG = "NonFatals"

    @JvmStatic
    fun a(throwable: Throwable?, details: JSONObject?) {
        if (throwable == null) return
        Log.w(TAG, if (details != null) "non-fatal, details: $details" else "non-fatal", throwable)
        try {
            ZennonixCrashTracker.config.saveJson(app.crash.CrashReportBuilder.createErrorReport(throwable, details))
        } catch (e: Exception) {
            Log.w(TAG, "non-fatal not kept", e)
        }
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
