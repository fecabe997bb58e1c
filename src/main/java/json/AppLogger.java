package json;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * The application's shared JSON converter, held by BaseAppDelegate.logger: the models read their
 * JSON columns through it.
 */
public final class AppLogger {
    private final Gson gson = new Gson();

    public <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
