package boofcv.alg.background.moving;

import android.content.Context;

import app.listeners.PrefKeys;

/** A context's string with its not-null check, under the name the purchase request's listener uses. */
public final class ResourceHelper {

    private ResourceHelper() {
    }

    public static String getString(Context context, int resId, String expression) {
        return PrefKeys.getString(context, resId, expression);
    }
}
