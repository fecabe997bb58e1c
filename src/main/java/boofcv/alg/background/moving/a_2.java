package boofcv.alg.background.moving;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

/**
 * A context's string with the non-null check the screens' compiled Kotlin made on it (expression is
 * the checked expression's text, "getString(...)").
 */
public final class a_2 {

    private a_2() {
    }

    public static String c(Context context, int resId, String expression) {
        String value = context.getString(resId);
        Intrinsics.checkNotNullExpressionValue(value, expression);
        return value;
    }
}
