package network

/**
 * What the app's network layer asks of the app: the common request headers, the signed-in
 * request's headers, the data centre's host parts and event logging.
 */
interface CoreNetworkInterface {
    fun getHeaders(): HashMap<String, String>

    /** The request's headers with the app's common headers and the user's token added. */
    fun addAuthHeaders(accessToken: String, headers: okhttp3.Headers): okhttp3.Headers

    /** Whether the data centre's host carries a region prefix ("eu-expense…"), and which. */
    fun hasRegionPrefix(): Boolean

    fun getRegionPrefix(): String

    /** The data centre's base domain. */
    fun getDomain(): String

    fun logEvent(event: String, params: HashMap<*, *>)

    /** The names of the extra headers of a signed-in request (the organisation's id first). */
    fun getAuthKeys(): List<String>
}
