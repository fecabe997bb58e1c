// Sign-in SDK stand-in: the sign-in service's client is not in the tree. Nobody is signed in until a
// test calls signIn or a sign-in through the library's ChromeTabActivity ends (startLogin); token
// requests without a user fail with AccountsErrorCode.no_user.
package com.zoho.accounts.zohoaccounts

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.webkit.WebView
import network2.IamApiClient
import java.util.UUID
import auth.TokenListener
import org.json.JSONObject
import session.SessionProvider

class IAMOAuth2SDK private constructor(val context: Context) {

    fun isUserSignedIn(): Boolean = userData != null

    fun getCurrentUser(): UserData? = userData

    /** The user's access token (for the sign-in server at baseUrl); null without a user. */
    fun getUserToken(user: UserData?, baseUrl: String?): String? = user?.accessToken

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
     * The sign-in screen: the library's own ChromeTabActivity opens the sign-in page of the sign-in
     * server (its address is the setting ACCOUNTS_URL in the library's preferences, the stand-in on
     * 127.0.0.1 in tests); the page's redirect comes back through handleRedirection, and the
     * callback hears of the signed-in account or the error.
     */
    fun startLogin(activity: Activity, callback: IAMTokenCallback, params: Map<String, String>?) {
        presentLoginScreen(activity, LoginListener(callback), params)
    }

    /** Opens the sign-in page in ChromeTabActivity; the listener hears how the sign-in ended. */
    fun presentLoginScreen(activity: Activity, listener: AccountsListener?, params: Map<String, String>?) {
        IAMConfig.Builder.getBuilder().setAccountsBaseUrl(IamPreferences.getPreference(activity, ACCOUNTS_URL) ?: "http://127.0.0.1")
        IAMConfig.Builder.getBuilder().setRedirectUrl(REDIRECT_URL)
        tokenCallback = listener
        IamPreferences.putPreference(activity, "login_params", params?.entries?.joinToString("&") { it.key + "=" + it.value })
        val url = IamUrls.buildMobileAuthUrl(activity, IAMConfig.instance.initScopes, params?.let { HashMap(it) })
        activity.startActivity(
            Intent(activity, ChromeTabActivity::class.java)
                .putExtra("com.zoho.accounts.url", url)
                .putExtra("com.zoho.accounts.url_for", 0)
                .putExtra("com.zoho.accounts.color", IAMConfig.instance.chromeTabColor)
        )
    }

    /** The sign-up page again (after a data-centre change): as startSignUp, the given account is signed in. */
    fun launchSignUp(activity: Activity, listener: AccountsListener?, url: String?, params: Map<String, String>?, cnUrl: String?) {
        finishSignIn(listener)
    }

    /** Whether a sign-in page is open (Java sets it with setLoginInProgress). */
    var isLoginInProgress = false

    /** The sign-in page ChromeTabActivity shows, while it is open. */
    @JvmField
    var chromeTabActivity: ChromeTabActivity? = null

    /** A new state for a sign-in page; only the redirect that carries it back is taken. */
    fun generateState(context: Context, urlFor: Int): String = UUID.randomUUID().toString().also { loginState = it }

    private var loginState: String? = null

    /**
     * The sign-in page's redirect (the activity's data): its code is exchanged for the account's
     * token at the server's token URL, the account's details are fetched with it, and the account is
     * signed in; the sign-in page's listener hears of it on the main thread, once. A redirect with
     * an error, another state or a refused code reports the error instead.
     */
    fun handleRedirection(activity: Activity) {
        activity.finish()
        val listener = tokenCallback ?: return
        tokenCallback = null
        val uri = activity.intent.data
        val error = uri?.getQueryParameter("error")
        val code = uri?.getQueryParameter("code")
        if (error != null || code == null || uri.getQueryParameter("state") != loginState) {
            isLoginInProgress = false
            listener.onError(DeviceSecurityUtils.getErrorCode(error ?: "nodata"))
            return
        }
        val main = Handler(Looper.getMainLooper())
        Thread {
            val client = IamApiClient.InstanceFactory.getInstance(context)
            val baseUrl = IAMConfig.instance.getAccountsBaseUrl()
            val params = hashMapOf("grant_type" to "authorization_code", "code" to code, "redirect_uri" to IAMConfig.instance.redirectUrl)
            IAMConfig.instance.cid?.let { params["client_id"] = it }
            val tokens = client.postForm(IamUrls.buildTokenUrl(baseUrl), params, HashMap())
            val accessToken = tokens.json?.optString("access_token", "")
            val info = if (tokens.isSuccess && !accessToken.isNullOrEmpty()) {
                client.postForm(baseUrl + "/oauth/user/info", HashMap(), hashMapOf("Authorization" to "Bearer " + accessToken))
            } else null
            main.post {
                isLoginInProgress = false
                val account = info?.json
                if (account != null && account.has("ZUID")) {
                    val user = UserData(account.getString("ZUID"), accessToken!!)
                    user.email = account.optString("Email")
                    user.displayName = account.optString("Display_Name")
                    signIn(user)
                    listener.onResult(TokenResponse(user.accessToken, null))
                } else if (!tokens.isSuccess) {
                    listener.onError(tokens.errorCode)
                } else {
                    listener.onError(DeviceSecurityUtils.getErrorCode((info ?: tokens).json?.optString("error") ?: ""))
                }
            }
        }.start()
    }

    /** Tells an app's token callback what a sign-in page's listener hears. */
    private class LoginListener(private val callback: IAMTokenCallback) : AccountsListener {
        override fun onResult(result: TokenResponse) {
            callback.onTokenFetchComplete(IAMToken(result.token, -1, IAMErrorCodes.OK))
        }

        override fun onError(error: AccountsErrorCode) {
            callback.onTokenFetchFailed(IAMErrorCodes.values().firstOrNull { it.name == error.name } ?: IAMErrorCodes.general_error)
        }

        override fun onReset() {}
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

        /** The listener a chooser's sign-in of a stored account, or the sign-in page, answers to. */
        @JvmField
        var tokenCallback: AccountsListener? = null

        /** Told that a sign-in page was closed without an account. */
        @JvmField
        var resultCallback: AccountsListener? = null

        /** The listener a Google sign-in through the sign-in page answers to. */
        @JvmField
        var googleSignInCallback: AccountsListener? = null

        /** The setting (in the library's preferences) that holds the sign-in server's address. */
        const val ACCOUNTS_URL = "accounts_url"

        /** Where the sign-in page sends the browser back: ChromeCustomTabRedirectActivity takes it. */
        const val REDIRECT_URL = "signin-redirect://"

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
