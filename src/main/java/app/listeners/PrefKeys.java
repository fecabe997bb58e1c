package app.listeners;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

/**
 * The string steps the listeners share: a query part or message built from a prefix and a value,
 * and a string resource read from a context (checked not null, as Kotlin's getString(...) is).
 */
public final class PrefKeys {

    private PrefKeys() {
    }

    /** The prefix followed by the value ("null" when there is none), as Kotlin's string template gives it. */
    public static String concat(String prefix, Object value) {
        return prefix + value;
    }

    public static String buildQueryParam(String prefix, Object value) {
        return concat(prefix, value);
    }

    public static String buildParam(String prefix, Object value) {
        return concat(prefix, value);
    }

    /** The string resource from the context; expression names the call in the null check's message. */
    public static String getString(Context context, int resId, String expression) {
        String value = context.getString(resId);
        Intrinsics.checkNotNullExpressionValue(value, expression);
        return value;
    }

    public static String resolveString(Context context, int resId, String expression) {
        return getString(context, resId, expression);
    }

    public static String getCheckedString(Context context, int resId, String expression) {
        return getString(context, resId, expression);
    }
}
