/*
 * Uploads stored log records for a given range. It parses the range string into start and end
 * bounds and wraps the stored log text into a JSON payload. It then hands both to the repository's
 * uploader, whose callback adds user metadata, gzips the body and sends an authenticated request.
 * If either parsing step fails, the call ends early with a response marked successful rather than
 * an error, and the cause is logged only when debug logging is on.
 */
package app.remotelogging

import android.util.Log
import ixmero.ApiResponse
import ixmero.ZennonixRequest
import com.zoho.zennonix.core.ZennonixModule
import com.zoho.zennonix.core.ZennonixUtils
import org.json.JSONArray
import org.json.JSONObject

internal class RemoteLogsSender(
    private val repository: RemoteLogsRepository,
    private val range: String,
    private val logsJson: String
) {
    suspend fun sendLogs(): ApiResponse {
        // A range with only one bound leaves the end open (-1)
        val rangeDetails = runCatching {
            // Example: "5-" splits into ["5", ""] and gives (5, -1); "5-9-" splits into three
            // parts and gives (5, 9). Any other part count yields null, and a non-numeric bound
            // throws and is caught below.
            range.split("-").let{
                when (it.size) {
                    2 -> Pair(it[0].toInt(), -1)
                    3 -> Pair(it[0].toInt(), it[1].toInt())
                    else -> null
                }
            }
        }.onFailure {
            val message = "ZennonixRemoteLogger:\n${it.stackTraceToString()}"
            if (ZennonixModule.isDebugLoggingEnabled()) {
                Log.e("Zennonix Debug", message, null)
            }
        } .getOrNull()

        // A null range, from a bad format or a failed parse, returns a success response without
        // uploading anything.
        rangeDetails ?: return ApiResponse(null).apply {
            isSuccess = true
            status = ApiResponse.ApiResponseStatus.SUCCESS
        }

        // The stored logs lack the closing bracket of the JSON array
        val payload = runCatching {
            JSONObject().apply {
                // Appending "]" lets text such as "[{"a":1}" parse as a one-element array; text
                // that still fails to parse is caught below.
                put("logs", JSONArray("${logsJson}]"))
            }
        }.onFailure {
            val message = "ZennonixRemoteLogger:\n${it.stackTraceToString()}"
            if (ZennonixModule.isDebugLoggingEnabled()) {
                Log.e("Zennonix Debug", message, null)
            }
        }.getOrNull()

        // As with the range, an unparsable payload ends the call with a success response.
        payload ?: return ApiResponse(null).apply {
            isSuccess = true
            status = ApiResponse.ApiResponseStatus.SUCCESS
        }

        // The block runs with the network client, access token and user details that the uploader
        // passes in, and its last expression is the executed request.
        return repository.uploader.upload(rangeDetails.first, rangeDetails.second) { network, accessToken, userDetails, userInfo ->
            payload.put("meta", userDetails.toJson()!!)
            // The metadata is added before compression, so the gzipped body carries it.
            val compressedPayload = ZennonixUtils.gzipPayload(repository.context, payload.toString())

            // Debug mode posts to a separate debug path.
            val request = ZennonixRequest.Builder(
                if(ZennonixModule.isDebugMode) "/sdk/api/zennonix/v1/debug/log/add" else "/sdk/api/zennonix/v1_1/log/add"
            ).apply {
                headers = hashMapOf(
                    "Authorization" to "Bearer $accessToken",
                    "mapid" to userDetails.mapId,
                    "apid" to userDetails.appId,
                    "Content-Encoding" to "application/gzip",
                )
                // Signed-in users are sent by device id, anonymous ones by their anonymous device id
                queryParams = HashMap<String, String>().apply {
                    (if (userInfo != null) userDetails.deviceId else null)?.let { id -> put("deviceid", id) }
                    (if (userInfo == null) userDetails.anonDeviceId else null)?.let { id -> put("anondeviceid", id) }
                    // A blank org id is skipped, while a user id is added whenever present.
                    userInfo?.zennonixOrgId?.takeIf { it.isNotBlank() }?.let { id -> put("customergroupid", id) }
                    userInfo?.zennonixUserId?.let { id -> put("userid", id) }
                }
                body = compressedPayload
            }.build()
            network.execute(false, request)
        }
    }
}
