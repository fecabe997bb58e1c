package app.network2

import app.auth.AccessTokenUtil
import app.net.errors.ApiException
import com.android.volley.Request
import com.zoho.finance.common.BaseAppDelegate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A download that needs the user's token: fetches the access token off the main thread, then
 * queues the file request with it; without a token the handler hears code -3, as executeRequest
 * reports it.
 */
class OAuthTokenFetcher(
    private val client: ZFVolleyRequest,
    private val url: String,
    private val fileName: String,
    private val apiConstant: Int,
    private val priority: Request.Priority,
    private val params: HashMap<String, Any>?,
    private val tag: String
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val accessToken = AccessTokenUtil.getAccessToken(BaseAppDelegate.getInstance()!!)
            client.addToQueue(ZFVolleyRequest.createJsonRequest(client, url, fileName, apiConstant, priority, params, accessToken, 0, tag), tag)
        } catch (e: ApiException) {
            withContext(Dispatchers.Main) {
                ZFVolleyRequest.ResponseHandler.ResponseHandlerDefaults.deliverDefault(client.responseHandler, apiConstant, -3, e.account?.message, params, tag)
            }
        }
    }
}
