package ixmero

import org.json.JSONObject

/**
 * The analytics SDK's answer to one request: whether it succeeded, why not, and the reply's JSON.
 */
class ApiResponse(var json: JSONObject? = null) {
    var isSuccess: Boolean = false

    /** The same flag under the name the sync coroutines read. */
    val success: Boolean
        get() = isSuccess

    var status: ApiResponseStatus = ApiResponseStatus.UNKNOWN_FAILURE

    enum class ApiResponseStatus {
        SUCCESS,
        UNKNOWN_FAILURE,
        SESSION_TOKEN_EXPIRED,
        UNKNOWN_HOST,
        URL_THROTTLING_ERROR
    }
}
