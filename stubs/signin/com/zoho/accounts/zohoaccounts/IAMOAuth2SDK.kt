// Sign-in SDK stand-in: the sign-in service's client is not in the tree. Nobody is signed in until a
// test calls signIn; token requests without a user fail with AccountsErrorCode.no_user.
package com.zoho.accounts.zohoaccounts

import android.app.Activity
import android.content.Context
import auth.TokenListener
import session.SessionProvider

class IAMOAuth2SDK private constructor(val context: Context) {

    fun isUserSignedIn(): Boolean = userData != null

    fun getCurrentUser(): UserData? = userData

    /** The access token of the signed-in user; without one the request fails with an error code. */
    fun getToken(): TokenResponse {
        val user = userData ?: return TokenResponse(null, AccountsErrorCode.no_user)
        return TokenResponse(user.accessToken, null)
    }

    /** Removes the user's sign-in; the listener hears of it once the user is gone. */
    fun revoke(user: UserData, listener: TokenListener) {
        if (userData === user) {
            userData = null
        }
        listener.onLogout()
    }

    /** Signs the current user out; without one the listener is told there is no user. */
    fun signOut(listener: TokenListener) {
        val user = userData
        if (user == null) {
            listener.onTokenReceived(IAMToken(IAMErrorCodes.no_user))
        } else {
            revoke(user, listener)
        }
    }

    /** Only a test's own call signs a user in. */
    fun signIn(user: UserData) {
        userData = user
    }

    /** Signs the current user out of this device and reports it. */
    fun logout(listener: OnLogoutListener) {
        userData = null
        listener.onLogoutSuccess()
    }

    /** The browser's sign-in redirect lands here; no browser sign-in runs here, so it only closes that screen. */
    fun handleRedirection(activity: Activity) {
        activity.finish()
    }

    interface OnLogoutListener {
        fun onLogoutSuccess()
        fun onLogoutFailed()
    }

    companion object {
        private var sdk: IAMOAuth2SDK? = null

        @JvmField
        var sessionProvider: SessionProvider? = null

        @JvmField
        var userData: UserData? = null

        @JvmStatic
        fun getInstance(context: Context): IAMOAuth2SDK =
            sdk ?: IAMOAuth2SDK(context.applicationContext ?: context).also { sdk = it }
    }
}
