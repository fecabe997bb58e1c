package json;

import android.util.Log;

import com.google.gson.Gson;
import com.zoho.finance.common.BaseAppDelegate;

import java.lang.reflect.Type;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The application's shared logger, held by BaseAppDelegate.logger; the models also read their JSON
 * columns through it.
 */
public final class AppLogger {
    private final Gson gson;

    public AppLogger() {
        this(new Gson());
    }

    /** A parser on [gson] (with the type adapters a {@link JsonBuilder} registered). */
    public AppLogger(Gson gson) {
        this.gson = gson;
    }

    public <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }

    /** The same, with the type first, as most callers pass it. */
    public <T> T fromJson(Type type, String json) {
        return gson.fromJson(json, type);
    }

    /** A parsed tree read as the type (a type adapter's own deserializer hands it on so). */
    public <T> T fromJson(com.google.gson.JsonElement json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    public <T> T parseJson(Class<T> type, String json) {
        return gson.fromJson(json, type);
    }

    public <T> T parse(Class<T> type, String json) {
        return gson.fromJson(json, type);
    }

    /** The JSON form of a model, as its column stores it. */
    public String toJson(Object value) {
        return gson.toJson(value);
    }

    /** Runs the event only when the user lets the app send diagnostic details. */
    public void diagnosticsEvent(Function0<Unit> event, BaseAppDelegate app) {
        if (app != null && app.diagnosticsEnabled) {
            event.invoke();
        }
    }

    public void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
