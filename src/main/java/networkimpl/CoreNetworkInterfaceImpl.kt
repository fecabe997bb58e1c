package networkimpl

import app.ui3.ZennonixTracker
import com.zoho.finance.common.BaseAppDelegate
import network.CoreNetworkInterface

/**
 * The app's headers (its User-Agent) and its analytics for the network layer.
 */
class CoreNetworkInterfaceImpl : CoreNetworkInterface {
    override fun getHeaders(): HashMap<String, String> =
        hashMapOf("User-Agent" to BaseAppDelegate.getInstance().getUserAgent().toString())

    override fun logEvent(event: String, params: HashMap<*, *>) {
        ZennonixTracker.trackEventWithProperties(event, "network", params)
    }
}
