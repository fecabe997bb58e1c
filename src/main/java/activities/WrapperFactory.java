package activities;

import java.util.HashMap;

/** One-entry maps for request parameters, headers and event properties, to which callers add more. */
public final class WrapperFactory {

    private WrapperFactory() {
    }

    public static HashMap<String, Object> createMap(String key, Object value) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    public static HashMap<String, Object> hashMapOf(String key, Object value) {
        return createMap(key, value);
    }

    public static HashMap<String, Object> single(String key, Object value) {
        return createMap(key, value);
    }

    public static HashMap<String, Object> newHashMap(String key, Object value) {
        return createMap(key, value);
    }

    public static HashMap<String, Object> paramsOf(String key, Object value) {
        return createMap(key, value);
    }

    public static HashMap<String, Object> singletonMap(String key, Object value) {
        return createMap(key, value);
    }

    public static HashMap<String, Object> createParamMap(String key, Object value) {
        return createMap(key, value);
    }
}
