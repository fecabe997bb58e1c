package json;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * The application's shared logger, held by BaseAppDelegate.logger.
 */
public final class AppLogger {

    private final Gson gson = new Gson();

    public <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
