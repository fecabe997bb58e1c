/*
 * Opens an authorized session with a temporary token. An unexpired stored token is used at once to
 * build and open a close-account URL. Otherwise a fresh token is fetched and its response goes to
 * openAuthorizedSession. Callback and UI work run on the main thread.
 */
package com.zoho.accounts.zohoaccounts

import activities.WrapperFactory
import android.content.Context
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun IAMToken.getTempTokenAndOpenAuthorizedSessionCoroutine(user: UserData, context: Context, tempTokenParams: JSONObject?, callback: BaseMenuHelper?, params: HashMap<String, String>?) {
    // The token store must already be initialised
    IAMOAuth2SDKImpl.accountDatabase!!
    val tokenInfo = AccountDatabase.getTokenInfo(user.userId, "TT")
    // A token counts as valid only while its expiry is strictly after now; an equal time counts as
    // expired and forces a refetch.
    val isTokenValid = tokenInfo.expiryTime > System.currentTimeMillis()

    if (isTokenValid) {
        withContext(Dispatchers.Main) {
            val token = tokenInfo.token
            tokenInfo.markUsed()
            val error = if (token != null) AccountsErrorCode.OK else AccountsErrorCode.invalid_authtoken
            if (error == AccountsErrorCode.OK) {
                IAMOAuth2SDKImpl.sessionCallback = callback
                val urlStr = IamUrls.getUserToken(context, user)
                val queryParams = WrapperFactory.createMap("temp_token", token)
                if (params != null) {
                    // Caller params are added after temp_token, so a params entry keyed temp_token
                    // replaces the stored token.
                    queryParams.putAll(params)
                }
                val url = IamUrls.appendQueryParams(Uri.parse(urlStr + "/ssokit/closeaccount"), queryParams).toString()
                openUrl(context, url)
            } else {
                callback?.onError(error)
            }
        }
    } else {
        val tokenResponse = fetchTempToken(context, user, tempTokenParams, true)
        withContext(Dispatchers.Main) {
            openAuthorizedSession(context, tokenResponse, callback, params)
        }
    }
}
