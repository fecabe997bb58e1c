/*
 * Fetches a temporary token for the user and waits for it, then opens the authorized URL on the
 * main thread using that response, the callback and the optional web view.
 */
package com.zoho.accounts.zohoaccounts

import android.content.Context
import android.webkit.WebView
import app.card.ui.CardActivationCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun IAMToken.getTempTokenAndGetUrlCoroutine(scope: CoroutineScope, context: Context, user: UserData, tempTokenParams: JSONObject?, callback: CardActivationCallback, webView: WebView?) {
    // No dispatcher is named, so the fetch runs on whatever dispatcher the passed scope uses.
    val deferred = scope.async {
        fetchTempToken(context, user, tempTokenParams, false)
    }
    val tokenResponse = deferred.await()
    withContext(Dispatchers.Main) {
        openAuthorizedUrl(context, tokenResponse, callback, webView)
    }
}
