package json;

import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

/**
 * Builds the app's JSON parser ({@link AppLogger}) with type adapters registered, as the lookup,
 * autocomplete and custom module screens parse their lists and pages: Gson's GsonBuilder under the
 * names those callers use.
 */
public final class JsonBuilder {
    private final GsonBuilder builder = new GsonBuilder();

    public JsonBuilder registerTypeAdapter(Type type, Object adapter) {
        builder.registerTypeAdapter(type, adapter);
        return this;
    }

    public JsonBuilder registerDeserializer(Type type, Object deserializer) {
        return registerTypeAdapter(type, deserializer);
    }

    public JsonBuilder registerAdapter(Type type, Object adapter) {
        return registerTypeAdapter(type, adapter);
    }

    public AppLogger build() {
        return new AppLogger(builder.create());
    }

    public AppLogger create() {
        return build();
    }
}
