/*
 * Completes an OAuth login and hands the result to the registered listeners. fetchOauthAndLogin
 * posts the authorization form, reads the access and refresh tokens and the expiry, and may store
 * a device id and data-centre location metadata. It then fetches user info through a
 * FetchOauthCallback. That callback either revokes the refresh token for a user who is not
 * allowed, or saves the user and tokens and notifies a listener on the main dispatcher. Several
 * helpers set up TokenManager's shared static instance, database and cache before calling it, and
 * the redirection helpers pass the fetched tokens to finishLogin or resultCallback.
 */
package com.zoho.accounts.zohoaccounts

import android.content.Context
import android.util.Base64
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network2.IamApiClient
import java.util.HashMap

internal class IAMOAuth2SDKImpl(private val context: Context) {

    /**
     * Holds the results of the token exchange until user info arrives. action is passed to
     * notifyFailure and chooses which listener gets the success response.
     */
    private class FetchOauthCallback(
        private val locationMeta: String?,
        private val sdk: IAMOAuth2SDKImpl,
        private val refreshToken: String,
        private val tokenInfo: TokenInfo,
        private val secretKey: String,
        private val action: String
    ) {
        /**
         * Saves nothing when the user is rejected or has no zuid; both cases end in notifyFailure
         * and return early.
         */
        fun onSuccess(userData: UserData) {
            userData.dcLocations = locationMeta
            val context = sdk.context

            val allowedZuid = AppConfig.instance.allowedZuid
            val restrictToAllowedUser = AppConfig.instance.isRestrictToAllowedUser

            // Rejects only when restriction is on, an allowed zuid is set, and it differs from the
            // returned userId. The refresh token just issued is revoked before UNAUTHORISED_USER
            // is reported.
            if (restrictToAllowedUser && allowedZuid != null && allowedZuid != userData.userId) {
                // TokenManager's static instance, database and cache are filled in lazily here, as
                // in the other helpers, before revokeToken is called.
                if (TokenManager.instance == null) {
                    TokenManager.instance = TokenManager(context)
                }

                TokenManager.accountDatabase = AccountDatabase.getInstance(context)
                if (TokenManager.tokenCache == null) {
                    TokenManager.tokenCache = HashMap<String, TokenInfo>()
                }

                TokenManager.instance!!.revokeToken(
                    userData.accountsUrl,
                    refreshToken,
                    null
                )

                notifyFailure(action, AccountsErrorCode.UNAUTHORISED_USER)
                return
            }

            val zuid = userData.zuid
            if (zuid == null) {
                val error = DeviceSecurityUtils.noUserError(
                    "ZUID is null from User info - checkAddAndLoginUser"
                )
                notifyFailure(action, error)
                return
            }

            val accessToken = tokenInfo.accessToken
            // The user row is saved and the provider updated before the tokens are written. The
            // refresh token and client secret use -1 as expiry, while the access token keeps
            // tokenInfo.expiryTime.
            accountDatabase!!.saveUser(userData)

            val manager = AccountsProvider.getInstance(context)
            manager.updateUser(userData)
            accountDatabase!!.saveToken(-1, zuid, userData.sessionToken, "RT", refreshToken)
            accountDatabase!!.saveToken(
                tokenInfo.expiryTime,
                userData.zuid,
                userData.sessionToken,
                "AT",
                accessToken
            )
            accountDatabase!!.saveToken(-1, zuid, sdk.clientSecret, "CS", secretKey)
            // Records the app's version code against this zuid.
            AccountDatabase.getInstance(context).setUserStatus(
                DeviceSecurityUtils.getAppVersionCode(context),
                zuid
            )

            val listener = addAccountCallback
            // No TokenResponse is built when neither callback is registered.
            if (listener != null || userSessionCallback != null) {
                val response = TokenResponse(tokenInfo)
                val mSource = loginSource
                if (mSource != null) {
                    response.source = mSource
                }

                // Google sign-in and sign-up results go to userSessionCallback, and every other
                // action goes to addAccountCallback. Both are delivered through GlobalScope on
                // Dispatchers.Main.
                if ("GSignIn" == action || "GSignUp" == action) {
                    if (userSessionCallback != null) {
                        // the comparison result is not used
                        action.equals("GSignUp")
                    }

                    GlobalScope.launch(Dispatchers.Main) {
                        userSessionCallback?.onTokenFetchComplete(response)
                    }
                } else {
                    GlobalScope.launch(Dispatchers.Main) {
                        listener?.onTokenFetchComplete(response)
                    }
                }
            }
        }

        fun onError(error: AccountsErrorCode) {
            notifyFailure(action, error)
        }
    }

    /**
     * The async block is awaited at once, so getToken finishes before finishLogin runs on Main
     * with a TokenCallback wrapping the caller's listener.
     */
    private suspend fun checkAndLogoutJob(
        coroutineScope: CoroutineScope,
        userData: UserData,
        listener: TokenListener
    ) {
        val tokenData = coroutineScope.async {
            if (TokenManager.instance == null) {
                TokenManager.instance = TokenManager(context)
            }

            TokenManager.accountDatabase = AccountDatabase.getInstance(context)
            if (TokenManager.tokenCache == null) {
                TokenManager.tokenCache = HashMap()
            }

            TokenManager.instance!!.getToken(userData, true, false, false)
        }.await()

        withContext(Dispatchers.Main) {
            finishLogin(userData, tokenData, TokenCallback(this@IAMOAuth2SDKImpl, userData, listener))
        }
    }

    private suspend fun fetchOauthAndLogin(
        url: String,
        headers: HashMap<String, String>,
        parameters: HashMap<String, String>,
        scopes: String,
        authorizationCode: String,
        callbackUrl: String,
        action: String,
        secretKey: String
    ) {
        val apiClient = IamApiClient.getInstance(context)
        val resultHolder = apiClient?.postForm(url, headers, parameters)

        // A failed post is reported with the holder's own errorCode.
        if (resultHolder?.isSuccess!!) {
            val jsonResponse = resultHolder.jsonObject!!
            // Both tokens must be present. Otherwise the server's "error" string, or an empty
            // string if there is none, is turned into an error code.
            if (jsonResponse.has("access_token") && jsonResponse.has("refresh_token")) {
                val refreshToken = jsonResponse.optString("refresh_token")
                val accessToken = jsonResponse.optString("access_token")
                val currentTime = System.currentTimeMillis()
                // expires_in is added unchanged to the current millis. For example, 1_000_000 plus
                // 3600 gives an expiry of 1_003_600.
                val expiresIn = currentTime + jsonResponse.optLong("expires_in")
                val tokenInfo = TokenInfo(expiresIn, accessToken, scopes)

                // A device id from the response is stored only when none is saved yet, so the
                // first stored id is kept.
                if (jsonResponse.has("deviceId") && DeviceIDHelper.getDeviceId(context) == null) {
                    val deviceId = jsonResponse.optString("deviceId")
                    DeviceIDHelper.setDeviceId(context, deviceId)
                }

                val httpHeaders = resultHolder.headers
                var locationMeta: String? = null

                // The body's dc_locations array wins. The Base64 X-Location-Meta header, decoded
                // as UTF-8, is used only when the body lacks it, and locationMeta stays null if
                // neither is present.
                if (jsonResponse.has("dc_locations")) {
                    locationMeta = jsonResponse.optJSONArray("dc_locations")?.toString()
                } else if (httpHeaders != null && httpHeaders.size > 0) {
                    val b64Location = httpHeaders["X-Location-Meta"]
                    if (b64Location != null) {
                        val decodedBytes = Base64.decode(b64Location, Base64.DEFAULT)
                        locationMeta = String(decodedBytes, Charsets.UTF_8)
                    }
                }

                val callback = FetchOauthCallback(locationMeta, this, refreshToken, tokenInfo, secretKey, action)

                // On the main thread, the user-info fetch is launched in GlobalScope, which uses
                // Dispatchers.Default, so the call returns before the fetch ends. Elsewhere it
                // runs inline in this coroutine.
                if (DeviceSecurityUtils.isMainThread()) {
                    val job: CoroutineScope = GlobalScope
                    job.launch {
                        fetchUserInfo(buildHeaders(accessToken, callbackUrl), authorizationCode, callback, callbackUrl)
                    }
                } else {
                    val userInfoHeaders = buildHeaders(accessToken, callbackUrl)
                    fetchUserInfo(userInfoHeaders, authorizationCode, callback, callbackUrl)
                }
            } else {
                val errorCode = if (jsonResponse.has("error")) {
                    jsonResponse.optString("error")
                } else {
                    ""
                }
                val error = DeviceSecurityUtils.fromMessage(errorCode)
                notifyFailure(action, error)
            }
        } else {
            val error = resultHolder.errorCode
            notifyFailure(action, error)
        }
    }

    /**
     * Routes the response by errorCode: OK goes to onSuccess and anything else to onFailure.
     */
    private suspend fun handleRedirectionCallback(ssoResponse: TokenResponse?) {
        val listener = resultCallback!!
        if (ssoResponse!!.errorCode == AccountsErrorCode.OK) {
            listener.onSuccess(ssoResponse)
        } else {
            listener.onFailure(ssoResponse)
        }
    }

    /**
     * Fetches a token for currentUser after setting up the same TokenManager statics.
     */
    private suspend fun handleRedirectionTokenFetch(): TokenResponse {
        val context = context

        if (TokenManager.instance == null) {
            TokenManager.instance = TokenManager(context)
        }

        TokenManager.accountDatabase = AccountDatabase.getInstance(context)
        if (TokenManager.tokenCache == null) {
            TokenManager.tokenCache = HashMap<String, TokenInfo>()
        }

        return TokenManager.instance!!.getToken(currentUser, true, false, false)
    }

    /**
     * Completes sign-in redirection by passing the fetched response to finishLogin with
     * addAccountCallback.
     */
    private suspend fun handleRedirectionSignIn(ssoResponse: TokenResponse) {
        finishLogin(currentUser, ssoResponse, addAccountCallback)
    }

    private suspend fun handleRedirectionSignInFetch(): TokenResponse {
        val context = context

        if (TokenManager.instance == null) {
            TokenManager.instance = TokenManager(context)
        }

        TokenManager.accountDatabase = AccountDatabase.getInstance(context)
        if (TokenManager.tokenCache == null) {
            TokenManager.tokenCache = HashMap<String, TokenInfo>()
        }

        return TokenManager.instance!!.getToken(currentUser!!, true, false, false)
    }

    /**
     * Does the same as handleRedirectionSignIn: finishLogin with currentUser and
     * addAccountCallback.
     */
    private suspend fun handleRedirectionFinish(ssoResponse: TokenResponse) {
        finishLogin(currentUser, ssoResponse, addAccountCallback)
    }

    private suspend fun handleRedirectionFinishFetch(): TokenResponse {
        val context = context

        if (TokenManager.instance == null) {
            TokenManager.instance = TokenManager(context)
        }

        TokenManager.accountDatabase = AccountDatabase.getInstance(context)
        if (TokenManager.tokenCache == null) {
            TokenManager.tokenCache = HashMap<String, TokenInfo>()
        }

        return TokenManager.instance!!.getToken(currentUser!!, true, false, false)
    }
}
