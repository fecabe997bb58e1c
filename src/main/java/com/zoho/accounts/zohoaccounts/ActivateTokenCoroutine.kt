/*
 * Posts an activation form to the handshakeId URL and hands the reply to the SDK on the main
 * thread. The post runs as a child of the caller's scope and is awaited, so invoke suspends until
 * it finishes.
 */
package com.zoho.accounts.zohoaccounts

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import network2.IamApiClient
import java.util.HashMap

class ActivateTokenCoroutine(
    private val sdk: IAMOAuth2SDKImpl,
    private val handshakeId: String,
    private val headers: HashMap<String, String>,
    private val queryParams: HashMap<String, String>
) {
    suspend fun invoke(scope: CoroutineScope) {
        val response = scope.async {
            IamApiClient.InstanceFactory.getInstance(sdk.context)
                ?.postForm(
                    url = handshakeId,
                    headers = headers,
                    queryParams = queryParams
                )
        }.await()

        withContext(Dispatchers.Main) {
            // response is null when getInstance returns null, because of the safe call.
            sdk.onActivateResponse(response)
        }

    }
}
