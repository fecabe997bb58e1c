/*
 * Sends one batch of stored exceptions, identified by an id range and a type code, and returns the
 * response of the chosen call, which may be null. Both branches build the same exception request.
 * The type name comes from CrashReportHelper.getTypeName(typeCode), and the body comes from
 * manager.buildSyncPayload, which receives the exceptions and the device data.
 */
package app.exceptions

import ixmero.ApiResponse
import ixmero.ZennonixRequests
import app.dratania.CrashReportHelper
import com.zoho.zennonix.core.d_2
import org.json.JSONArray

/**
 * Sends the exceptions of the given id range. The flag picks which request path of the
 * auth protocol is used and is handed on to the request execution.
 */
internal class SendExceptionsCoroutine(
    private val isOnline: Boolean,
    private val manager: ExceptionManagerImpl,
    private val rangeStart: Int,
    private val rangeEnd: Int,
    private val typeCode: Int,
    private val exceptions: JSONArray
) {
    /**
     * Runs on the caller's coroutine; the manager's authProtocol supplies the access token, device
     * data and optional user data to the request builder.
     */
    suspend fun send(): ApiResponse? {
        d_2.e_4
        d_2.a_2.g()

        return if (isOnline) {
            // When user data is present, the user device id, the user id and any non-blank org id
            // are sent and the anonymous id is left out; otherwise only the anonymous id is sent.
            manager.authProtocol.getUpdates(
                rangeStart, rangeEnd
            ) { authProtocol, accessToken, deviceData, userData ->
                authProtocol.execute(
                    true,
                    ZennonixRequests.exceptionRequest(
                        d_2.p,
                        CrashReportHelper.getTypeName(typeCode),
                        "Bearer $accessToken",
                        deviceData.deviceId,
                        deviceData.appKey,
                        manager.context.packageName,
                        userData?.let { deviceData.userDeviceId },
                        if (userData == null) deviceData.anonymousId else null,
                        if (userData != null && !userData.zennonixOrgId.isBlank()) userData.zennonixOrgId
                        else null,
                        userData?.zennonixUserId,
                        manager.buildSyncPayload(exceptions, deviceData)
                    )
                )
            }
        } else {
            // Identical to the getUpdates branch except for the sendRequest call and the false
            // flag passed to execute.
            manager.authProtocol.sendRequest(
                rangeStart, rangeEnd
            ) { authProtocol, accessToken, deviceData, userData ->
                authProtocol.execute(
                    false,
                    ZennonixRequests.exceptionRequest(
                        d_2.p,
                        CrashReportHelper.getTypeName(typeCode),
                        "Bearer $accessToken",
                        deviceData.deviceId,
                        deviceData.appKey,
                        manager.context.packageName,
                        userData?.let { deviceData.userDeviceId },
                        if (userData == null) deviceData.anonymousId else null,
                        if (userData != null && !userData.zennonixOrgId.isBlank()) userData.zennonixOrgId
                        else null,
                        userData?.zennonixUserId,
                        manager.buildSyncPayload(exceptions, deviceData)
                    )
                )
            }
        }
    }
}
