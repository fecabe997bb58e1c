/*
 * Fetches user info for the given access token and user ID, then saves it through the SDK on the
 * main thread. The request runs as a child of the caller's scope and is awaited, so saving starts
 * only after the reply arrives.
 */
package com.zoho.accounts.zohoaccounts

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class FetchUserInfoCoroutine(
    private val sdk: IAMOAuth2SDKImpl,
    private val accessToken: String,
    private val userId: String,
    private val redirectUri: String,
    private val callback: FetchOauthCallback
) {
    suspend fun invoke(scope: CoroutineScope) {

        val response = scope.async {
            sdk.requestUserInfo(
                accessToken = accessToken,
                userID = userId
            )
        }.await()

        withContext(Dispatchers.Main) {
            // redirectUri and the callback pass through unchanged, so the save step reports to the
            // caller's callback.
            IAMOAuth2SDKImpl.saveUserInfo(
                response = response,
                redirectUri = redirectUri,
                callback = callback,
                userId = userId
            )
        }
    }
}
