/*
 * Retrieves the current user's token on the IO dispatcher and, if the result is valid, sets up
 * TokenManager's shared static state before asking it to verify the device. An invalid result is
 * reported to the callback with its status.
 */
package com.zoho.accounts.zohoaccounts

import android.util.Base64
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import java.nio.charset.StandardCharsets
import java.util.HashMap

class DeviceVerificationCoroutine(
    private val sdk: IAMOAuth2SDKImpl,
    private val fcmToken: String?,
    private val callback: AuthCallback
) {
    suspend fun invoke(scope: CoroutineScope) {

        val token = scope.async(Dispatchers.IO) {
            sdk.retrieveToken(IAMOAuth2SDKImpl.currentUser)
        }.await()

        if (DeviceSecurityUtils.isValidResult(token)) {

            val context = sdk.context

            // Only the first call creates the manager and later calls reuse it; a null context
            // here throws.
            if (TokenManager.instance == null) TokenManager.instance = TokenManager(context!!)

            // The database is reassigned on every call, unlike the instance and cache, which are
            // kept once set.
            TokenManager.database = AccountDatabase.getInstance(context)
            if (TokenManager.tokenCache == null) TokenManager.tokenCache =
                HashMap<String, TokenResponse>()

            val tokenManager = TokenManager.instance!!

            // The FCM token is sent Base64-encoded from its UTF-8 bytes; with no token, an empty
            // string goes in its place.
            if (fcmToken != null) {
                val base64FcmToken = Base64.encodeToString(
                    fcmToken.toByteArray(StandardCharsets.UTF_8),
                    Base64.DEFAULT
                )

                // currentUser and context are asserted non-null, so either being null throws
                // NullPointerException.
                tokenManager.verifyDeviceAndRetry(
                    IAMOAuth2SDKImpl.currentUser!!,
                    token.token,
                    sdk.context!!,
                    base64FcmToken,
                    callback,
                    false
                )
            } else {
                tokenManager.verifyDeviceAndRetry(
                    IAMOAuth2SDKImpl.currentUser!!,
                    token.token,
                    sdk.context!!,
                    "",
                    callback,
                    false
                )
            }

        } else callback.onError(token.status)
    }
}
