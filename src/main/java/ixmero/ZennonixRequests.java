/*
 * Factory methods that build ZennonixRequest objects for the update, device, registration,
 * exception and anonymous-device endpoints. Each one fixes the endpoint path and puts
 * Authorization, mapid and apid into the headers, plus any headers the call needs. It places
 * identifiers such as deviceid in the query string and passes the body through. Builder.build()
 * then adds the base URL. The parameters named in each null check must be non-null, or the check
 * throws before any request is built.
 */
package ixmero;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Intrinsics;

public final class ZennonixRequests {

    public static ZennonixRequest getUpdatesRequest(String authToken, String mapid, String apid, String deviceId, String requestBody) {
        Intrinsics.checkNotNullParameter(authToken, "authToken");
        Intrinsics.checkNotNullParameter(mapid, "mapid");
        Intrinsics.checkNotNullParameter(apid, "apid");
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        ZennonixRequest.Builder builder = new ZennonixRequest.Builder("/sdk/api/zennonix/v2/getupdates");
        // hashMapOf returns a mutable HashMap, so apid and the other extra headers can be added
        // afterwards.
        HashMap of = MapsKt.hashMapOf(new Pair("Authorization", authToken), new Pair("mapid", mapid));
        of.put("apid", apid);
        builder.headers = of;
        builder.queryParams = MapsKt.hashMapOf(new Pair<String, String>("deviceid", deviceId));
        // requestBody is not null-checked here, so a null leaves the request body null.
        builder.body = requestBody;
        return builder.build();
    }

    public static ZennonixRequest addDeviceRequest(String authToken, String mapid, String apid, String uuid, boolean isanonRequired, String deviceStatus, String deviceId, String body) {
        Intrinsics.checkNotNullParameter(authToken, "authToken");
        Intrinsics.checkNotNullParameter(mapid, "mapid");
        Intrinsics.checkNotNullParameter(apid, "apid");
        Intrinsics.checkNotNullParameter(deviceStatus, "deviceStatus");
        ZennonixRequest.Builder builder = new ZennonixRequest.Builder("/sdk/api/zennonix/v1_1/device/add");
        HashMap hashMap = new HashMap();
        HashMap<String, String> hashMap2 = hashMap;
        // The boolean is sent as the text true or false.
        hashMap2.put("isanonrequired", String.valueOf(isanonRequired));
        hashMap2.put("devicestatus", deviceStatus);
        // deviceid is optional here and left out of the query when null, while getUpdatesRequest
        // and the register builders require it.
        if (deviceId != null) {
            hashMap2.put("deviceid", deviceId);
        }
        builder.queryParams = hashMap2;
        HashMap of = MapsKt.hashMapOf(new Pair("Authorization", authToken), new Pair("mapid", mapid));
        of.put("apid", apid);
        // uuid is not null-checked, so a null becomes a header entry with a null value.
        of.put("uuid", uuid);
        builder.headers = of;
        builder.body = body;
        return builder.build();
    }

    public static ZennonixRequest registerStatusRequest(String authToken, String mapid, String apid, String mam, String deviceId, String body) {
        Intrinsics.checkNotNullParameter(authToken, "authToken");
        Intrinsics.checkNotNullParameter(mapid, "mapid");
        Intrinsics.checkNotNullParameter(apid, "apid");
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        ZennonixRequest.Builder builder = new ZennonixRequest.Builder("/sdk/api/zennonix/v1/user/registerstatus");
        builder.queryParams = MapsKt.hashMapOf(new Pair<String, String>("deviceid", deviceId));
        HashMap of = MapsKt.hashMapOf(new Pair("Authorization", authToken), new Pair("mapid", mapid));
        of.put("apid", apid);
        // mam is added as a header without a null check.
        of.put("mam", mam);
        builder.headers = of;
        builder.body = body;
        return builder.build();
    }

    /**
     * Headers and query match registerStatusRequest; only the endpoint path differs.
     */
    public static ZennonixRequest registerWithOrgRequest(String authToken, String mapid, String apid, String mam, String deviceId, String body) {
        Intrinsics.checkNotNullParameter(authToken, "authToken");
        Intrinsics.checkNotNullParameter(mapid, "mapid");
        Intrinsics.checkNotNullParameter(apid, "apid");
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        ZennonixRequest.Builder builder = new ZennonixRequest.Builder("/sdk/api/zennonix/v1/user/registerwithorg");
        builder.queryParams = MapsKt.hashMapOf(new Pair<String, String>("deviceid", deviceId));
        HashMap of = MapsKt.hashMapOf(new Pair("Authorization", authToken), new Pair("mapid", mapid));
        of.put("apid", apid);
        of.put("mam", mam);
        builder.headers = of;
        builder.body = body;
        return builder.build();
    }

    public static ZennonixRequest exceptionRequest(boolean debugExceptions, String sdkUserId, String authToken, String mapid, String apid, String identifier, String deviceId, String anondeviceid, String customerGroupId, String userId, String requestBody) {
        Intrinsics.checkNotNullParameter(authToken, "authToken");
        Intrinsics.checkNotNullParameter(mapid, "mapid");
        Intrinsics.checkNotNullParameter(apid, "apid");
        Intrinsics.checkNotNullParameter(requestBody, "requestBody");
        // The path ends with sdkUserId, and debugExceptions switches to the debug exception path.
        // A null sdkUserId makes concat throw a NullPointerException.
        ZennonixRequest.Builder builder = new ZennonixRequest.Builder(debugExceptions ? "/hsdk/zennonix/v1/debug/exception/".concat(sdkUserId) : "/hsdk/zennonix/v1/exception/".concat(sdkUserId));
        HashMap of = MapsKt.hashMapOf(new Pair("Authorization", authToken), new Pair("mapid", mapid));
        of.put("apid", apid);
        // This header marks the body's encoding as gzip, while the body itself is passed in as a
        // string.
        of.put("Content-Encoding", "application/gzip");
        builder.headers = of;
        // identifier is always put in the query, while deviceid, anondeviceid, customergroupid and
        // userid are added only when non-null.
        HashMap single = MapsKt.hashMapOf(new Pair("identifier", identifier));
        if (deviceId != null) {
            single.put("deviceid", deviceId);
        }
        if (anondeviceid != null) {
            single.put("anondeviceid", anondeviceid);
        }
        if (customerGroupId != null) {
            single.put("customergroupid", customerGroupId);
        }
        if (userId != null) {
            single.put("userid", userId);
        }
        builder.queryParams = single;
        builder.body = requestBody;
        return builder.build();
    }

    public static ZennonixRequest updateAnonDeviceRequest(String authToken, String mapid, String apid, String anonDeviceId, String body) {
        Intrinsics.checkNotNullParameter(authToken, "authToken");
        Intrinsics.checkNotNullParameter(mapid, "mapid");
        Intrinsics.checkNotNullParameter(apid, "apid");
        Intrinsics.checkNotNullParameter(anonDeviceId, "anonDeviceId");
        ZennonixRequest.Builder builder = new ZennonixRequest.Builder("/sdk/api/zennonix/v1/anondevice/update");
        HashMap of = MapsKt.hashMapOf(new Pair("Authorization", authToken), new Pair("mapid", mapid));
        of.put("apid", apid);
        builder.headers = of;
        // Unlike the other builders, this one puts anondeviceid in the query instead of deviceid.
        builder.queryParams = MapsKt.hashMapOf(new Pair<String, String>("anondeviceid", anonDeviceId));
        builder.body = body;
        return builder.build();
    }
}
