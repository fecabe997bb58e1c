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

    /**
     * Enhances the signed-in user's token to the given scopes: the user then holds them and the
     * callback gets the token; without a user the callback hears no_user.
     */
    fun enhanceScopes(scopes: String?, registrationId: String?, callback: IAMTokenCallback) {
        val user = userData
        if (user == null) {
            callback.onTokenFetchFailed(IAMErrorCodes.no_user)
            return
        }
        user.scopes = scopes
        callback.onTokenFetchComplete(IAMToken(user.accessToken, -1, IAMErrorCodes.OK))
    }

    /**
     * The sign-in screen: no screen is shown here; the account given to the stand-in
     * (accountToSignIn, set by a test's own call) is signed in and its token answered. Without one
     * the user has cancelled.
     */
    fun startLogin(activity: Activity, callback: IAMTokenCallback, params: Map<String, String>?) {
        finishSignIn(callback)
    }

    /** The sign-up page at url: as startLogin, the given account is signed in. */
    fun startSignUp(activity: Activity, callback: IAMTokenCallback, url: String?) {
        finishSignIn(callback)
    }

    /** Google's sign-in with the app's client id: as startLogin, through the registered Google callback. */
    fun startGoogleSignIn(activity: Activity, clientId: String?) {
        googleLoginCallback?.let { finishSignIn(it) }
    }

    private fun finishSignIn(callback: IAMTokenCallback) {
        callback.onTokenFetchInitiated()
        val user = accountToSignIn
        if (user == null) {
            callback.onTokenFetchFailed(IAMErrorCodes.user_cancelled)
            return
        }
        accountToSignIn = null
        userData = user
        callback.onTokenFetchComplete(IAMToken(user.accessToken, -1, IAMErrorCodes.OK))
    }

    /**
     * Closes the signed-in user's account: the user is gone and the callback gets the last token;
     * without a user the callback hears no_user.
     */
    fun closeAccount(activity: Activity, callback: IAMTokenCallback) {
        callback.onTokenFetchInitiated()
        val user = userData
        if (user == null) {
            callback.onTokenFetchFailed(IAMErrorCodes.no_user)
            return
        }
        userData = null
        callback.onTokenFetchComplete(IAMToken(user.accessToken, -1, IAMErrorCodes.OK))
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

        /** The account the next sign-in answers with; only a test's own call sets it. */
        @JvmField
        var accountToSignIn: UserData? = null

        /** The callback Google's sign-in answers to. */
        @JvmField
        var googleLoginCallback: IAMTokenCallback? = null

        /** No device sign-in with Google under the stand-in: the app's own Google sign-in screen is used. */
        @JvmStatic
        fun isGoogleNativeSignInAvailable(context: Context): Boolean = false

        @JvmStatic
        fun getInstance(context: Context): IAMOAuth2SDK =
            sdk ?: IAMOAuth2SDK(context.applicationContext ?: context).also { sdk = it }
    }
}
