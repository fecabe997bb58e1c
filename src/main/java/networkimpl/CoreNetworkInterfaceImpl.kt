package networkimpl

import app.ui3.ZennonixTracker
import com.zoho.finance.common.BaseAppDelegate
import android.content.Context
import network.CoreNetworkInterface
import okhttp3.Headers

/**
 * The app's headers (its User-Agent), the signed-in user's token, the data centre kept in
 * "ServicePrefs" and the app's analytics for the network layer.
 */
class CoreNetworkInterfaceImpl : CoreNetworkInterface {
    override fun getHeaders(): HashMap<String, String> =
        hashMapOf("User-Agent" to BaseAppDelegate.getInstance().getUserAgent().toString())

    override fun addAuthHeaders(accessToken: String, headers: Headers): Headers {
        val builder = headers.newBuilder()
        for ((name, value) in getHeaders()) builder.set(name, value)
        return builder.set("Authorization", "Zoho-oauthtoken $accessToken").build()
    }

    private fun servicePrefs() = BaseAppDelegate.getInstance().getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)

    /** The organisation header, as the tree's NetworkConfigImpl names it (its second name left empty). */
    override fun getAuthKeys(): List<String> = listOf("X-com-zoho-expense-organizationid", "")

    override fun hasRegionPrefix(): Boolean = servicePrefs().getBoolean("is_prefix", false)

    override fun getRegionPrefix(): String = servicePrefs().getString("dc_prefix", "eu") ?: "eu"

    override fun getDomain(): String = servicePrefs().getString("dc_basedomain", "") ?: ""

    override fun logEvent(event: String, params: HashMap<*, *>) {
        ZennonixTracker.trackEventWithProperties(event, "network", params)
    }
}
