package network;

import android.text.TextUtils;

import filesystem.g_2;

import java.util.HashMap;
import java.util.Map;

import qu.c0_2;
import qu.d0_2;
import qu.w_2;

public final class RequestFactory {
    // Builds a multipart form from the JSON string and the "form_data" entries and returns it as a byte-backed body
    public static c0_2 buildRequest(String json, HashMap params, int mask) {
        Map map;
        if ((mask & 8) != 0) {
            params = null;
        }
        w_2.a_2 builder = new w_2.a_2(0);
        builder.e(w_2.f);
        // An empty or null JSON string adds no "JSONString" part.
        if (!TextUtils.isEmpty(json)) {
            builder.a("JSONString", json);
        }
        // Entries are only taken when "form_data" maps to a HashMap; any other value is ignored.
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
                String key = (String) entry.getKey();
                String value = (String) entry.getValue();
                // A null value is sent as an empty part instead of failing.
                if (value == null) {
                    value = "";
                }
                builder.a(key, value);
            }
        }
        w_2 body = builder.d();
        g_2 buffer = new g_2();
        // The body is written to memory once so the result carries fixed bytes with the multipart
        // content type.
        body.d(buffer, false);
        byte[] bytes = buffer.L(buffer.s);
        return d0_2.a_2.b(body.c, bytes);
    }
}
