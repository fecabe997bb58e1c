/*
 * Turns a JSON string and an optional parameter map into a multipart form request body for OkHttp.
 * The form is written out to memory first, so the returned body carries the encoded bytes and the
 * multipart content type.
 */
package network;

import android.text.TextUtils;

import java.io.IOException;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import okio.Buffer;

public final class RequestFactory {
    // Builds a multipart form from the JSON string and the "form_data" entries and returns it as a byte-backed body
    public static RequestBody buildRequest(String json, HashMap params, int mask) {
        Map map;
        // Bit 8 in the mask discards the given parameters, so only the JSON part can be added.
        if ((mask & 8) != 0) {
            params = null;
        }
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        // TextUtils.isEmpty covers both null and empty, so either gives a form without a
        // JSONString part.
        if (!TextUtils.isEmpty(json)) {
            builder.addFormDataPart("JSONString", json);
        }
        // "form_data" is used only when it is a HashMap; any other type is ignored without error.
        if (params == null || !params.containsKey("form_data")) {
            map = null;
        } else {
            Object obj = params.get("form_data");
            if (obj instanceof HashMap) {
                map = (HashMap) obj;
            } else {
                map = null;
            }
        }
        Iterable entries;
        if (map != null && (entries = map.entrySet()) != null) {
            for (Map.Entry entry : (Iterable<Map.Entry>) entries) {
                // Keys and values must be strings, or these casts throw.
                String key = (String) entry.getKey();
                String value = (String) entry.getValue();
                // A null value is sent as an empty field rather than being skipped.
                if (value == null) {
                    value = "";
                }
                builder.addFormDataPart(key, value);
            }
        }
        MultipartBody body = builder.build();
        Buffer buffer = new Buffer();
        try {
            // Writing into an in-memory Buffer should not fail; any IOException becomes an
            // unchecked IllegalStateException.
            body.writeTo(buffer);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        byte[] bytes = buffer.readByteArray();
        // Keeps the multipart content type with its boundary so the parts can be parsed; the byte
        // array gives the body a fixed length.
        return RequestBody.create(body.contentType(), bytes);
    }
}
