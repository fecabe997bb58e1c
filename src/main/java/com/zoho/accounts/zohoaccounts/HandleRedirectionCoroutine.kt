/*
 * Completes a sign-in after a redirect. On the IO dispatcher it makes sure the shared TokenManager
 * and cache exist, then fetches a token for the static pending user with the first flag true. It
 * then switches to the main dispatcher to pass the response and the stored add-account callback to
 * completeSignIn.
 */
package com.zoho.accounts.zohoaccounts

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

internal class HandleRedirectionCoroutine (private val sdkImpl: IAMOAuth2SDKImpl ) {
    suspend operator fun invoke(multiAsyncOperation: CoroutineScope){
        val response = multiAsyncOperation.async(Dispatchers.IO) {
            val context = sdkImpl.context
            if (TokenManager.instance == null) {
                TokenManager.instance = TokenManager(context!!)
            }
            TokenManager.database = AccountDatabase.getInstance(context)
            if (TokenManager.tokenCache == null) {
                TokenManager.tokenCache = HashMap()
            }
            // If no pending user is stored, userData!! throws; the exception comes out of await,
            // and completeSignIn is never reached.
            return@async TokenManager.instance!!.getToken(IAMOAuth2SDKImpl.userData!!, true, false, false)
        }.await()
        withContext(Dispatchers.Main) {
            sdkImpl.completeSignIn(
                IAMOAuth2SDKImpl.userData,
                response,
                IAMOAuth2SDKImpl.addAccountCallback
            )
        }
    }
}
