package strings;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

/**
 * Context.getString with the not-null check the decompiled callers carry ([expression] names the
 * call in the exception).
 */
public final class StringResolver {
    private StringResolver() {
    }

    public static String getString(Context context, int id, String expression) {
        String value = context.getString(id);
        Intrinsics.checkNotNullExpressionValue(value, expression);
        return value;
    }
}
