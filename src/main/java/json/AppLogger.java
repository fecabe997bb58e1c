package json;

import java.lang.reflect.Type;

import com.google.gson.Gson;

/**
 * The application's shared logger, held by BaseAppDelegate.logger.
 */
public final class AppLogger {

    /** Reads a stored JSON column back into the given type (null for a null or empty column). */
    public <T> T fromJson(String json, Type type) {
        return new Gson().fromJson(json, type);
    }
}
