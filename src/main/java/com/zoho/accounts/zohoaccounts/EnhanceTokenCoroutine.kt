/*
 * Raises the scopes of a user's token inside a coroutine. It fetches a token on the IO dispatcher,
 * runs scope enhancement with it, and delivers the result to the listener on the main dispatcher.
 * If enhancement fails with seamless_enhance_failed, the SDK's failure handler takes over using
 * the old token.
 */
package com.zoho.accounts.zohoaccounts

import callbacks.ResultCallback
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/**
 * Fetches a token on the IO dispatcher, then enhances its scopes.
 * The enhanced token is delivered on the main thread.
 */
suspend fun CoroutineScope.enhanceToken(
    sdk: IAMOAuth2SDKImpl, currentUser: UserData, oldToken: String,
    requestedScopes: String, listener: ResultCallback
) {
    val response = async(Dispatchers.IO) {
        sdk.fetchToken(currentUser)
    }
    // A null response or a non-OK status ends the call without notifying the listener.
    response.await()?.let { tokenResponse ->
        if (tokenResponse.status == AccountsErrorCode.OK) {
            val refreshToken = tokenResponse.accessToken
            val ctx = sdk.context
            // TokenManager's shared instance and cache are created only when absent, while the
            // database reference is reassigned on every call.
            if (TokenManager.instance == null) {
                TokenManager.instance = TokenManager(ctx!!)
            }
            TokenManager.database = AccountDatabase.getInstance(ctx)
            if (TokenManager.tokenCache == null) {
                TokenManager.tokenCache = HashMap<String, TokenResponse>()
            }
            // Scope enhancement runs in the caller's coroutine context, not on the IO dispatcher.
            val tokenResp = TokenManager.instance!!.enhanceScopes(sdk.context!!,
                currentUser, refreshToken, requestedScopes)
            // The failure handler receives the original fetch response rather than the enhanced
            // one.
            if (tokenResp.status == AccountsErrorCode.seamless_enhance_failed) {
                sdk.handleSeamlessEnhanceFailure(oldToken, currentUser,
                    tokenResponse, requestedScopes, listener)
            } else {
                withContext(Dispatchers.Main) {
                    IAMOAuth2SDKImpl.deliverEnhancedToken(sdk, tokenResp, listener)
                }
            }
        }
    }
}
