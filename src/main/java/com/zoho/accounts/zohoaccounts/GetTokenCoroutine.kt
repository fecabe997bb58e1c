/*
 * Fetches a token for one user inside a scope supplied by the caller. It saves the user for the
 * session, creates the shared TokenManager instance and token cache if either is missing, and
 * reassigns the database reference on every call. It then awaits getToken with all three flags
 * false.
 */
package com.zoho.accounts.zohoaccounts

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class GetTokenCoroutine (private val sdkImpl: IAMOAuth2SDKImpl , private val userData: UserData ) {
    suspend operator fun invoke(multiAsyncOperation: CoroutineScope) : TokenResponse {
        // The error code is not returned; the token request goes ahead regardless.
        if (!userData.isNetworkConnected) {
            AccountsErrorCode.NETWORK_ERROR
        }
        sdkImpl.saveUserForSession(userData)
        // async is given no dispatcher, so it inherits the scope's context; await rethrows any
        // failure from getToken.
        return multiAsyncOperation.async {
            val context = sdkImpl.context
            if (TokenManager.instance == null) {
                TokenManager.instance = TokenManager(context!!)
            }
            TokenManager.database = AccountDatabase.getInstance(context)
            if (TokenManager.tokenCache == null) {
                TokenManager.tokenCache = HashMap()
            }
            return@async TokenManager.instance!!.getToken(userData, false, false, false)
        }.await()
    }
}
