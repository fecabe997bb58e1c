package app.mention

import android.content.Context
import app.auth.AccessTokenUtil
import app.lookup.HeaderRequestAlt
import app.ui3.AppUtils
import com.android.volley.toolbox.RequestFuture
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.richeditor.model.RichEditorAutoCompleteObject
import org.json.JSONObject

/**
 * The users whose names match [query], from the app's user autocomplete at [url] (with [extraParams] when
 * given). It waits for the answer, so it runs off the main thread; no answer gives no users.
 */
fun fetchAutoCompleteItems(context: Context, extraParams: String?, query: String, url: String): List<RichEditorAutoCompleteObject> {
    return try {
        val headers = HashMap<String, String>()
        headers["Authorization"] = "Zoho-oauthtoken " + AccessTokenUtil.getAccessToken(context)
        val future = RequestFuture.newFuture<JSONObject>()
        val address = url + (extraParams ?: "") + AppUtils.appendUrlEncodedJson("&search_text=", query)
        val queue = BaseAppDelegate.getInstance()?.requestQueue ?: return emptyList()
        queue.add(HeaderRequestAlt(address, future, future, headers))
        val results = future.get().optJSONArray("results") ?: return emptyList()
        (0 until results.length()).map { index ->
            val user = results.getJSONObject(index)
            RichEditorAutoCompleteObject(user.optString("id"), user.optString("text"), user.optString("email"), user.optString("photo_url"))
        }
    } catch (e: Exception) {
        emptyList()
    }
}
