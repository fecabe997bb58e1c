package app.listeners;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

/**
 * The screens' listeners' text helpers under the names their callers use: a context's string with
 * the not-null check the compiled Kotlin made on it (expression is the checked expression's text,
 * "getString(...)"), and a key or prefix followed by its value as a string template joins them (a
 * null value adds "null").
 */
public final class TextHelpers {

    private TextHelpers() {
    }

    public static String getString(Context context, int resId, String expression) {
        String value = context.getString(resId);
        Intrinsics.checkNotNullExpressionValue(value, expression);
        return value;
    }

    public static String concat(String prefix, String value) {
        return prefix + value;
    }
}
