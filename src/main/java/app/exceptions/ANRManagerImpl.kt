/*
 * Stores a reported ANR and sends it to the server at once, then records the outcome on the stored
 * entry. recordANR returns immediately and does all its work in a coroutine on Dispatchers.IO.
 * That coroutine holds anrMutex across the whole store, send and update sequence, so concurrent
 * reports are handled one after another. The entry produced by AddAnrCoroutine supplies the JSON
 * to send, the startId and endId range handed to sendRequest, and the id later passed to the
 * update operation.
 */
package app.exceptions

import android.content.Context
import app.db.user.ZennonixUserDao
import app.device.sync.DeviceManager
import app.device.sync.DeviceTrackingState
import app.stats.StatsOperation
import ixmero.ZennonixRemoteApi
import ixmero.ZennonixRequests
import com.zoho.zennonix.core.d_2
import com.zoho.zennonix.core.f_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

internal class ANRManagerImpl(
    private val zennonixContext: Context,
    private val zennonixDB: StatsOperation,
    private val zennonixAuthProtocol: ZennonixRemoteApi,
    private val zennonixDeviceManager: DeviceManager,
    private val zennonixUserManager: ZennonixUserDao,
    private val zennonixDeviceTrackingState: DeviceTrackingState
) : ConnectionStore {
    // Serializes storing, sending and updating of recorded ANRs
    private val anrMutex = Mutex()

    /**
     * The coroutine is launched in a fresh scope, so the caller cannot wait for it or cancel it.
     */
    override fun recordANR(jsonObject: JSONObject, timeStamp: Long) {
        CoroutineScope(Dispatchers.IO).launch {
            anrMutex.withLock {
                val anrData = withContext(Dispatchers.IO) {
                    // A null result from add ends the coroutine without sending anything; withLock
                    // still releases anrMutex on that early return.
                    AddAnrCoroutine(timeStamp, jsonObject, this@ANRManagerImpl).add()
                } ?: return@launch

                // The single stored ANR is wrapped in an array because the payload's
                // exceptiondetails field carries a list.
                val exceptionJsonArray = JSONArray().put(JSONObject(anrData.json))
                val anrExceptionData = anrData
                val startRange = anrExceptionData.startId
                val endRange = anrExceptionData.endId
                val apiResponse = withContext(Dispatchers.IO) {
                    zennonixAuthProtocol.sendRequest(
                        startRange, endRange
                    ) { authProtocol, accessToken, deviceData, userData ->
                        val requestPayload = JSONObject()
                        requestPayload.put("meta", deviceData.toJson())
                        requestPayload.put("exceptiondetails", exceptionJsonArray)

                        // The flag false goes with the sendRequest path, as in
                        // SendExceptionsCoroutine. With user data present, the request carries the
                        // user device id and user id and omits the anonymous id, and it includes
                        // the org id only when that id is not blank. Without user data, only the
                        // anonymous id identifies the sender.
                        authProtocol.execute(
                            false,
                            ZennonixRequests.exceptionRequest(
                                d_2.p,
                                "anr",
                                "Bearer $accessToken",
                                deviceData.deviceId,
                                deviceData.appKey,
                                zennonixContext.packageName,
                                if (userData != null) deviceData.userDeviceId else null,
                                if (userData != null) null else deviceData.anonymousId,
                                if (userData != null && userData.zennonixOrgId.isBlank().not()) userData.zennonixOrgId else null,
                                if (userData != null) userData.zennonixUserId else null,
                                f_2.m(
                                    zennonixContext,
                                    requestPayload.toString()
                                )
                            )
                        )
                    }
                }

                if (apiResponse.isSuccess.not()) {
                    d_2.e_4
                    d_2.a_2.i()
                    d_2.a_2.g()
                }

                // Only the id of the entry stored above is updated; success and failure select
                // different update operations on zennonixDB.
                val processedIds = arrayListOf(anrData.id)
                if (apiResponse.isSuccess) {
                    f_2.r(
                        zennonixDB,
                        UpdateAnrResponseSuspend(processedIds)
                    )
                } else {
                    f_2.r(
                        zennonixDB,
                        UpdateAnrResponseFinalSuspend(processedIds)
                    )
                }
            }
        }
    }
}
