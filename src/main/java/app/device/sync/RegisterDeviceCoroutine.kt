/*
 * Registers a device with the server and applies the reply to the shared DeviceInfo. invoke
 * encrypts the registration JSON and builds the add-device request from the bearer token, a
 * signature and the tracking state's registration id, then executes it. On success it marks the
 * tracking state registered, copies the server's ids into deviceInfo and flags it synced. The
 * caller gets either the server's response or a built UNKNOWN_FAILURE response.
 */
package app.device.sync

import ixmero.ApiResponse
import ixmero.ApiResponse.ApiResponseStatus
import ixmero.ZennonixRequests
import com.zoho.zennonix.core.ZennonixUtils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

class RegisterDeviceCoroutine(
    manager: DeviceManagerImpl,
    private val deviceInfo: DeviceInfo,
    private val token: String,
    private val forceUpdate: Boolean,
    private val isAnonymous: Boolean
) {

    private val context = manager.context
    private val zennonixNetwork = manager.zennonixNetwork
    private val trackingState = manager.trackingState

    /**
     * Any exception other than cancellation while building or sending the request is swallowed
     * and turns into an UNKNOWN_FAILURE response.
     */
    suspend operator fun invoke(scope: CoroutineScope): ApiResponse {
        // Stays null when building or sending throws, which leads to the UNKNOWN_FAILURE branch.
        var apiResponse: ApiResponse? = null
        try {
            val requestBody =
                ZennonixUtils.encrypt(context, deviceInfo.getDeviceRegistrationBodyJson().toString())
            val request = ZennonixRequests.addDeviceRequest(
                "Bearer $token",
                deviceInfo.brand,
                deviceInfo.registrationId,
                ZennonixUtils.getSignature(context, deviceInfo.getZennonixDeviceId()),
                forceUpdate || !isAnonymous,
                trackingState.getRegistrationId().toString(),
                if (isAnonymous || forceUpdate) {
                    deviceInfo.deviceId
                } else null,
                requestBody
            )
            apiResponse = zennonixNetwork.execute(false, request)

        } catch (e: Throwable) {
            // Cancellation is rethrown so the coroutine still stops, instead of the cancellation
            // being reported as a failure.
            if (e is CancellationException) throw e
        }
        if (apiResponse != null) {
            if (apiResponse.isSuccess) {
                trackingState.setRegistered(true)

                // This line expects data to be present on success; the !! throws if it is absent.
                val response = apiResponse.data!!
                deviceInfo.deviceId = response.optString("deviceid") ?: ""
                // Ids missing from the response are stored as -1.
                deviceInfo.osVersionId = response.optLong("osversionid", -1)
                deviceInfo.timeZoneId = response.optLong("timezoneid", -1)
                deviceInfo.modelId = response.optLong("modelid", -1)
                deviceInfo.deviceTypeId = response.optLong("devicetypeid", -1)

                deviceInfo.isSynced = true
                // The anonymous id is read only when the registration was not anonymous.
                if (!isAnonymous) {
                    deviceInfo.anonymousId = response.optString("anonymousid") ?: ""
                }
            }
            // An unsuccessful server response is returned unchanged and leaves deviceInfo
            // untouched.
            return apiResponse
        } else {
            val unknownFailure = ApiResponse(null)
            unknownFailure.isSuccess = false
            unknownFailure.status = ApiResponseStatus.UNKNOWN_FAILURE
            return unknownFailure
        }
    }


}
