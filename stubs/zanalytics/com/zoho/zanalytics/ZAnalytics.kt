// Analytics SDK stand-in (the zanalytics library's entry point, called members only): the analytics
// service is not in the tree, so the SDK keeps its switches and user here and events go to the log.
package com.zoho.zanalytics

import android.app.Activity
import android.app.Application
import android.util.Log

object ZAnalytics {
    internal const val TAG = "ZAnalytics"

    /** Events, screens and non-fatals are recorded only while tracking is enabled. */
    @JvmStatic
    var isEnabled = false
        private set

    @JvmStatic
    var reportsCrashes = false
        private set

    private val user = User()

    @JvmStatic
    fun init(application: Application) {
        Log.i(TAG, "init ${application.packageName}")
    }

    @JvmStatic
    fun enable(application: Application) {
        isEnabled = true
    }

    @JvmStatic
    fun disable(application: Application) {
        isEnabled = false
    }

    @JvmStatic
    fun reportCrashForCurrentUser() {
        reportsCrashes = true
    }

    @JvmStatic
    fun dontReportCrashForCurrentUser() {
        reportsCrashes = false
    }

    @JvmStatic
    fun getUserInstance(): User = user

    /** No crash is kept between sessions here, so there is no last-session crash to show. */
    @JvmStatic
    fun showLastSessionCrashedDialog(activity: Activity, theme: Int, listener: Any?) {
        Log.i(TAG, "no last-session crash")
    }

    /** The tracked user: an email id, tracked by it or anonymously, with or without consent. */
    class User {
        var trackedEmailId: String? = null
            private set
        var isAnonymous = false
            private set
        var consentType: DefaultType? = null
            private set

        fun setEmailId(emailId: String?): User {
            trackedEmailId = emailId
            return this
        }

        fun trackAnonymously() {
            isAnonymous = true
        }

        fun trackWithEmailId() {
            isAnonymous = false
        }

        /** Tracked without consent: the user's data is kept as the given default type. */
        fun setUserWithNoConsent(type: DefaultType) {
            consentType = type
        }

        fun removeUser() {
            trackedEmailId = null
            isAnonymous = false
            consentType = null
        }

        enum class DefaultType { ANONYMOUS }
    }
}
