/*
 * Sends the currently stored tracking status to the consent-update endpoint for the device
 * recorded in the local database, and clears the dirty flag only when the request succeeds. A
 * failed request leaves the flag set, so the next syncTrackingState call on an online device tries
 * again.
 */
package app.device.sync

import zennonix.AnalyticsManager
import ixmero.ZennonixRequest
import com.zoho.zennonix.core.runWith

internal class SyncDeviceTrackingState(private val state: DeviceTrackingState) {

    suspend operator fun invoke() {
        // If no device info is stored, the method returns without any request and the dirty flag
        // stays as it was.
        val userInfo = state.zennonixDB.runWith {
            eventDao.getDeviceInfo()
        } ?: return

        // Only dbId comes from userInfo; the token, map, app and device ids come from the
        // callback, and devicestatus is read from preferences when the request is built.
        val response = AnalyticsManager.getTokenManager().sendRequest(userInfo.dbId, -1) { request, token, info, _ ->
            request.execute(
                useRegionDomainSameRegion = false,
                request = ZennonixRequest.Builder("/sdk/api/zennonix/v1_1/device/updateconsent")
                    .setHeaders(
                        hashMapOf(
                            "Authorization" to "Bearer ".plus(token),
                            "mapid" to info.mapId,
                            "apid" to info.appId
                        )
                    ).setQueryParams(
                        hashMapOf(
                            "deviceid" to info.deviceId,
                            "devicestatus" to state.getStatus().toString()
                        )
                    ).build()
            )
        }

        if (response.success) {
            state.setDirty( false)
        }
    }
}
