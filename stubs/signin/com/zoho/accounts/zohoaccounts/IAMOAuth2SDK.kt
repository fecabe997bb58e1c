// Sign-in SDK stand-in: the sign-in service's client is not in the tree. Nobody is signed in until a
// test calls signIn; token requests without a user fail with AccountsErrorCode.no_user.
package com.zoho.accounts.zohoaccounts

import android.app.Activity
import android.content.Context
import android.webkit.WebView
import auth.TokenListener
import org.json.JSONObject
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
        users.remove(user)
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
        signIn(user)
        callback.onTokenFetchComplete(IAMToken(user.accessToken, -1, IAMErrorCodes.OK))
    }

    /** The accounts signed in on this device, the current one among them. */
    fun getAllUsers(): List<UserData> = users.toList()

    fun getUser(zuid: String): UserData? = users.firstOrNull { it.zuid == zuid }

    /** The stand-in has no accounts management page. */
    fun isManageAccountsEnabled(): Boolean = false

    /** The accounts are this device's own: there is nothing to fetch from the service. */
    fun refreshAccounts() {}

    /** Another account from the chooser: as startLogin, the given account is signed in; tokenCallback hears of it. */
    fun startSignIn(activity: Activity, params: Map<String, String>?) {
        finishSignIn(tokenCallback)
    }

    /** The sign-in screen after the privacy policy: as startLogin, answered to the listener. */
    fun signIn(context: Context, listener: AccountsListener?, params: Map<String, String>?) {
        finishSignIn(listener)
    }

    /** There is no WeChat sign-in here: as signIn. */
    fun startWeChatLogin(context: Context, listener: AccountsListener?) {
        finishSignIn(listener)
    }

    /** The sign-in screen with its title and message: as signIn. */
    fun showLoginScreen(context: Context, listener: AccountsListener?, title: String?, params: Map<String, String>?, message: String?) {
        finishSignIn(listener)
    }

    /** Adding an account (after the rooted-device warning): as signIn. */
    fun launchAddAccount(context: Context, listener: AccountsListener?) {
        finishSignIn(listener)
    }

    private fun finishSignIn(listener: AccountsListener?) {
        val user = accountToSignIn
        if (user == null) {
            listener?.onError(AccountsErrorCode.user_cancelled)
            return
        }
        accountToSignIn = null
        switchToUser(user, listener)
    }

    /** A stored account signing in again: no screen here, it becomes the current user; tokenCallback gets its token. */
    fun showAccountSignIn(activity: Activity, user: UserData, forceRelogin: Boolean) {
        switchToUser(user, tokenCallback)
    }

    /** The account becomes the current user and the listener gets its token. */
    fun switchToUser(user: UserData, listener: AccountsListener?) {
        signIn(user)
        listener?.onResult(TokenResponse(user.accessToken, null))
    }

    /** The chooser's pick: the account becomes the current user; without one, nothing was picked. */
    fun selectUser(user: UserData?, listener: AccountsProvider.SignInListener) {
        if (user == null) {
            listener.onFailure()
            return
        }
        signIn(user)
        listener.onSuccess()
    }

    /** An account with integration data: the service has nothing more to verify here, so it is switched to. */
    fun verifyAccount(user: UserData, integrationData: String?, listener: AccountsListener) {
        switchToUser(user, listener)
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
        users.remove(user)
        callback.onTokenFetchComplete(IAMToken(user.accessToken, -1, IAMErrorCodes.OK))
    }

    /** Only a test's own call (or a finished sign-in) signs a user in. */
    fun signIn(user: UserData) {
        userData = user
        if (users.none { it.zuid == user.zuid }) {
            users.add(user)
        }
    }

    /** Signs the current user out of this device and reports it. */
    fun logout(listener: OnLogoutListener) {
        userData?.let { users.remove(it) }
        userData = null
        listener.onLogoutSuccess()
    }

    /** The browser's sign-in redirect lands here; no browser sign-in runs here, so it only closes that screen. */
    fun handleRedirection(activity: Activity) {
        activity.finish()
    }

    /**
     * A web page in the signed-in user's session ([request]: its action and redirect_uri). There is no
     * session service here: the page at redirect_uri loads as it is and the callback gets the user's
     * token; without a user the callback hears no_user.
     */
    fun startWebSession(webView: WebView, request: JSONObject, callback: IAMTokenCallback) {
        callback.onTokenFetchInitiated()
        val user = userData
        if (user == null) {
            callback.onTokenFetchFailed(IAMErrorCodes.no_user)
            return
        }
        webView.loadUrl(request.getString("redirect_uri"))
        callback.onTokenFetchComplete(IAMToken(user.accessToken, -1, IAMErrorCodes.OK))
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

        /** The accounts signed in on this device. */
        private val users = ArrayList<UserData>()

        /** The listener an account added after the rooted-device warning answers to. */
        @JvmField
        var addAccountCallback: AccountsListener? = null

        /** The listener a chooser's sign-in of a stored account answers to. */
        @JvmField
        var tokenCallback: AccountsListener? = null

        /** The callback Google's sign-in answers to. */
        @JvmField
        var googleLoginCallback: IAMTokenCallback? = null

        /** No device sign-in with Google under the stand-in: the caller then signs in through startGoogleSignIn too. */
        @JvmStatic
        fun isGoogleNativeSignInAvailable(context: Context): Boolean = false

        @JvmStatic
        fun getInstance(context: Context): IAMOAuth2SDK =
            sdk ?: IAMOAuth2SDK(context.applicationContext ?: context).also { sdk = it }
    }
}
