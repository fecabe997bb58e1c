/*
 * Builds an authorization URL from the server auth code on the IO dispatcher, then starts
 * authorization with that URL on the main thread.
 */
package com.zoho.accounts.zohoaccounts

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun GoogleSignInActivity.getOAuthTokenForGoogleNativeCoroutine(serverAuthCode: String, activityContext: GoogleSignInActivity) {
    val authUrl = withContext(Dispatchers.IO) { TokenManager.buildAuthUrl(activityContext, serverAuthCode) }
    withContext(Dispatchers.Main) {
        IAMOAuth2SDKImpl.getInstance(activityContext).startAuthorization(authUrl, 2, true, null)
    }
}
