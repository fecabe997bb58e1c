package app.timeout;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads JSON text into Hashtable (objects) and ArrayList (arrays) and writes them back.
 */
public final class JsonParser {

    /**
     * Returns a Hashtable for an object, an ArrayList for an array, or null when the text is not JSON.
     */
    public static Object parse(String json) {
        if (json == null) {
            return null;
        }
        try {
            String text = json.trim();
            if (text.startsWith("[")) {
                return toList(new JSONArray(text));
            }
            return toTable(new JSONObject(text));
        } catch (JSONException e) {
            return null;
        }
    }

    public static String toJson(Object value) {
        return String.valueOf(wrap(value));
    }

    /** {@link #parse}, under the name the streamed-response collector calls. */
    public static Object f(String json) {
        return parse(json);
    }

    /** {@link #toJson}, under the name the streamed-response collector calls. */
    public static String i(Object value) {
        return toJson(value);
    }

    private static Hashtable<String, Object> toTable(JSONObject obj) throws JSONException {
        Hashtable<String, Object> table = new Hashtable<>();
        Iterator<String> keys = obj.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = unwrap(obj.get(key));
            // Hashtable takes no null values, so a JSON null is left out.
            if (value != null) {
                table.put(key, value);
            }
        }
        return table;
    }

    private static ArrayList<Object> toList(JSONArray arr) throws JSONException {
        ArrayList<Object> list = new ArrayList<>();
        for (int i = 0; i < arr.length(); i++) {
            list.add(unwrap(arr.get(i)));
        }
        return list;
    }

    private static Object unwrap(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            return toTable((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            return toList((JSONArray) value);
        }
        return value == JSONObject.NULL ? null : value;
    }

    private static Object wrap(Object value) {
        if (value instanceof Map) {
            JSONObject obj = new JSONObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                try {
                    obj.put(String.valueOf(entry.getKey()), wrap(entry.getValue()));
                } catch (JSONException ignored) {
                }
            }
            return obj;
        }
        if (value instanceof Iterable) {
            JSONArray arr = new JSONArray();
            for (Object item : (Iterable<?>) value) {
                arr.put(wrap(item));
            }
            return arr;
        }
        return value == null ? JSONObject.NULL : value;
    }
}
