/*
 * Decides how to handle a failed device-verification response. A reply that needs a renewed
 * password token starts reauthentication, and on success verification is retried once. An invalid
 * OAuth token cause is reported as is. Any other reply becomes a device_verification_failed error
 * carrying the most specific message available. Every error reaches the caller through the
 * callback.
 */
package com.zoho.accounts.zohoaccounts

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject

internal suspend fun checkDeviceVerificationStatus(
    response: JSONObject,
    callback: AuthCallback,
    retried: Boolean,
    context: Context,
    currentUser: UserData,
    tokenManager: TokenManager,
    scope: String,
    deviceId: String
) {
    // Either marker means the password token must be renewed before verification can succeed.
    if (response.optString("code") == "RA102" || response.optString("error") == "invalid_password_token") {
        if (AppConfig.config.isSeamlessDisabled) {
            callback.onError(AccountsErrorCode.seamless_enhance_failed)
        } else if (retried) {
            val error = AccountsErrorCode.device_verification_failed
            error.message = "Stopped process to prevent infinite looping"
            callback.onError(error)
        } else {
            val sdkImpl = AccountsProvider.getInstance(context) as IAMOAuth2SDKImpl
            val listener = object : BaseMenuHelper() {
                override fun onResult(userData: TokenResponse) {
                    // A successful reauth retries verification with retried set to true, so a
                    // repeated failure ends in the branch above.
                    GlobalScope.launch {
                        tokenManager.verifyDeviceAndRetry(
                            currentUser, scope, context, deviceId, callback, true
                        )
                    }
                }
                override fun onError(error: AccountsErrorCode?) {
                    callback.onError(error ?: AccountsErrorCode.scope_enhancement_failed)
                }
                override fun onReset() {}
            }
            // The listener and user are registered on the SDK before any request. The user set
            // here is the one getCurrentUser returns further down.
            IAMOAuth2SDKImpl.setCallback(listener)
            IAMOAuth2SDKImpl.setCurrentUser(currentUser)
            val reauthHelper = ReauthHelper.getInstance()
            val additionalParams = JSONObject()
            additionalParams.put("action", "reauth")
            additionalParams.put("redirect_uri", ReauthHelper.getRedirectUri(sdkImpl.context))
            // On the main thread the reauth request moves to the IO dispatcher. Otherwise it is
            // built and executed on the current thread.
            if (DeviceSecurityUtils.isMainThread()) {
                GlobalScope.launch(Dispatchers.IO) {
                    reauthHelper.execute(sdkImpl.context, currentUser, additionalParams, listener)
                }
            } else {
                val requestData = ReauthHelper.buildRequest(sdkImpl.context, IAMOAuth2SDKImpl.getCurrentUser()!!,
                    additionalParams, false)
                ReauthHelper.execute(sdkImpl.context, requestData, listener)
            }
        }
    } else if (response.optString("cause") == AccountsErrorCode.INVALID_OAUTHTOKEN.name) {
        callback.onError(AccountsErrorCode.INVALID_OAUTHTOKEN)
    } else {
        val error = AccountsErrorCode.device_verification_failed
        when {
            // cause takes priority over error, and when neither key exists the whole JSON text
            // becomes the message. For example, {"error":"x"} yields the message x.
            response.has("cause") -> error.message = response.getString("cause")
            response.has("error") -> error.message = response.getString("error")
            else -> error.message = response.toString()
        }
        callback.onError(error)
    }
}
