package handlers

import auth.TokenListener
import com.zoho.accounts.zohoaccounts.IAMToken
import com.zoho.finance.common.BaseAppDelegate
import zennonix.analytics.EventTracker

/**
 * Hears the sign-in SDK's sign-out of the current user (the screen clears the session itself): a
 * finished sign-out is tracked, like a sign-out without a user, when diagnostics are on.
 */
class SignOutCallback : TokenListener {
    override fun onTokenReceived(token: IAMToken) {
    }

    override fun onLogout() {
        try {
            val appDelegate = BaseAppDelegate.getInstance()
            if (appDelegate != null && appDelegate.isDiagnosticsEnabled) {
                EventTracker.trackEventWithGroup("iam_signed_out-APP_SYNC_FAILURE", null)
            }
        } catch (e: Exception) {
            e.message
        }
    }
}
