/*
 * Runs the device sync request while holding the manager's lock and on the manager's dispatcher,
 * and takes the device id either from retryFrequency or from the current device's dbId. Because
 * the lock is held across both attempts, concurrent callers run one after another.
 */
package app.device.sync

import ixmero.ApiResponse
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

internal class SyncDeviceWithRetry(private val manager: DeviceManagerImpl, private val retryFrequency: Int) {

    suspend operator fun invoke(): ApiResponse {
        manager.lock.withLock {
            var deviceId = retryFrequency
            // A nonzero retryFrequency, for example 7, is passed straight through as deviceId;
            // only zero triggers the dbId lookup.
            var response: ApiResponse = if (retryFrequency != 0){
                withContext(manager.dispatcher) {
                    syncDeviceRequestAction(manager, onlyOldVersion = false, deviceId = retryFrequency)
                }
            } else{
                val dbId =
                    manager.getCurrentDeviceInfo()?.dbId ?: return ApiResponse().apply {
                        status = ApiResponse.ApiResponseStatus.UNKNOWN_FAILURE
                        success = false
                    }
                // Updating deviceId here makes the token-expired retry reuse the dbId rather than
                // 0.
                deviceId = dbId
                withContext(manager.dispatcher) {
                    syncDeviceRequestAction(manager, onlyOldVersion = false, deviceId = dbId)
                }
            }
            // An expired session token triggers exactly one more attempt with onlyOldVersion set,
            // and that attempt passes the same device id as the first call.
            if (response.status == ApiResponse.ApiResponseStatus.SESSION_TOKEN_EXPIRED){
                response = withContext(manager.dispatcher) {
                    syncDeviceRequestAction(manager, onlyOldVersion = true, deviceId = deviceId)
                }
            }
            // The second attempt's response replaces the first one even if it also fails.
            return response
        }
    }
}
