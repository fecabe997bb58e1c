package compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Context look-ups the screens share.
 */
public final class ContextHelper {

    public static final class ColorResolver {
        /**
         * The colour of a resource id, resolved against the context's theme.
         */
        public static int getColor(Context context, int colorResId) {
            return ContextCompat.getColor(context, colorResId);
        }
    }
}
