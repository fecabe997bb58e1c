package app.listeners;

/**
 * Builds the query and path parts the screens' requests add to a URL: the key or separator followed
 * by the value, as a string template joins them (a null value adds "null").
 */
public final class ActivityLauncher {

    private ActivityLauncher() {
    }

    public static String concat(String prefix, String value) {
        return prefix + value;
    }

    public static String buildQueryParam(String key, String value) {
        return key + value;
    }
}
