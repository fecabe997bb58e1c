/*
 * Requests Google init for a server auth code on the IO dispatcher, then hands the result to the
 * token manager's response handler and callback on the main thread.
 */
package com.zoho.accounts.zohoaccounts

import activities.GSFragmentActivity.GoogleLoginCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun GoogleSignInActivity.getAuthTokenForGoogleNativeCoroutine(handler: TokenManager, serverAuthCode: String, activityContext: GoogleSignInActivity, callback: GoogleLoginCallback) {
    val result = withContext(Dispatchers.IO) { handler.requestGoogleInit(serverAuthCode) }
    withContext(Dispatchers.Main) { handler.handleGoogleInitResponse(activityContext, callback, result) }
}
