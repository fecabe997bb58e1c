package network

/**
 * What the app's network layer asks of the app: the common request headers and event logging.
 */
interface CoreNetworkInterface {
    fun getHeaders(): HashMap<String, String>

    fun logEvent(event: String, params: HashMap<*, *>)
}
