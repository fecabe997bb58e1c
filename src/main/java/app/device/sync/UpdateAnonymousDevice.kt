/*
 * Encrypts the device's registration JSON and sends it as an update for the anonymous device id,
 * authorized with the given access token. Any exception during encryption, request building or
 * execution, and any null result, becomes an UNKNOWN_FAILURE response, so callers always get a
 * non-null ApiResponse.
 */
package app.device.sync

import ixmero.ApiResponse
import ixmero.ZennonixRequests
import com.zoho.zennonix.core.encrypt

internal class UpdateAnonymousDevice(private val manager : DeviceManagerImpl, private val deviceInfo : DeviceInfo, private val accessToken : String) {

    suspend operator fun invoke() : ApiResponse {
        return kotlin.runCatching {
            val body = manager.context.encrypt(deviceInfo.getDeviceRegistrationBodyJson().toString())
            ZennonixRequests.updateAnonDeviceRequest("Bearer $accessToken",deviceInfo.mapId, deviceInfo.appId, deviceInfo.anonymousDeviceId, body).let {
                manager.zennonixNetwork.execute(useRegionDomainSameRegion = false, request = it)
            }
        }.getOrNull() ?: ApiResponse().apply {
            status = ApiResponse.ApiResponseStatus.UNKNOWN_FAILURE
            success = false
        }
    }

}
