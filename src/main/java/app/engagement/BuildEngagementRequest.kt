/*
 * Attaches device meta to an engagement payload, serializes it, passes it through f_2.m with the
 * context, and sends it with bearer auth plus mapid and apid headers. The query parameters depend
 * on whether a user record is supplied, and the endpoint depends on the payload's first event and
 * on d_2.p.
 */
package app.engagement

import app.db.user.ZennonixUserInfo
import app.device.sync.DeviceInfo
import ixmero.ApiResponse
import ixmero.ZennonixNetwork
import ixmero.ZennonixRequest
import com.zoho.zennonix.core.d_2
import com.zoho.zennonix.core.f_2
import org.json.JSONObject

internal class BuildEngagementRequest(private val payload: JSONObject, private val config: EngagementManagerImpl) {

    suspend operator fun invoke(zennonixRequester: ZennonixNetwork, accessToken: String, deviceDao: DeviceInfo, userDao: ZennonixUserInfo?): ApiResponse {

        // The !! throws if toMetaJson returns null, so nothing is sent, and the put changes the
        // caller's own payload object.
        val meta = deviceDao.toMetaJson()!!
        payload.put("meta", meta)

        val payloadStr = payload.toString()
        val gzipPayload = f_2.m(config.context, payloadStr)

        val isSyncEvent = payload.has("events")

        val apid = deviceDao.apid
        val mapid = deviceDao.mapid

        val authBearer = "Bearer ${accessToken}"

        // With a user record, the device id, the user id and any non-blank customer group id are
        // sent; without one, only the anonymous device id is sent.
        val deviceid = if(userDao!= null) deviceDao.deviceId else null

        val customergroupId = if (userDao != null && !userDao.customerGroupId.isBlank()) userDao.customerGroupId else null

        val anondeviceid = if (userDao == null) deviceDao.anonymousDeviceId else null

        val userid = userDao?.userId

        val headers = hashMapOf("Authorization" to authBearer, "mapid" to mapid , "apid" to apid, "Content-Encoding" to "application/gzip")

        val queryParams = HashMap<String, String>().apply {
            deviceid?.let { put("deviceid", it) }
            anondeviceid?.let { put("anondeviceid", it) }
            customergroupId?.let { put("customergroupid", it) }
            userid?.let { put("userid", it) }
        }

        // Payloads whose first event carries a numeric "event" field go to the v1_1 endpoint
        val useV11Endpoint =  isSyncEvent && payload.getJSONArray("events").let { eventArr ->
                eventArr.length() != 0 && try { eventArr.getJSONObject(0).getLong("event"); true }catch (e:Exception) { false }
        }
        // Checked in order: {"events":[{"event":3}]} goes to v1_1 even when d_2.p is set, while an
        // empty events array or a non-numeric first event falls through to debug or v2.
        val path =  when{
            useV11Endpoint -> "/sdk/api/zennonix/v1_1/engagement/add"
            d_2.p -> "/sdk/api/zennonix/v1/debug/engagement/add"
            else -> "/sdk/api/zennonix/v2/engagement/add"
        }
        val requestBuilder =  ZennonixRequest.Builder(path)
        requestBuilder.headers = headers
        requestBuilder.queryParams = queryParams
        requestBuilder.body = gzipPayload

        return zennonixRequester.execute(false,requestBuilder.build())
    }
}
