package api

import com.android.volley.Request
import requests.RequestOptions

/**
 * A GET through the controller in the form its Kotlin callers use: Volley's priority names the
 * queue's priority of the same name.
 */
fun ApiController.sendGETRequest(
    moduleId: Int,
    entityID: String = "",
    additionalParams: String = "",
    requestTag: String = "",
    priority: Request.Priority = Request.Priority.IMMEDIATE,
    suffix: String = "",
    dataHash: HashMap<String, Any> = HashMap()
) {
    sendRequest(moduleId, entityID, additionalParams, requestTag, RequestOptions.RequestPriority.valueOf(priority.name), suffix, dataHash, "", 0)
}
