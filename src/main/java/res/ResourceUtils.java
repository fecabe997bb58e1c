package res;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/** Resources as the expand/collapse toggles load them. */
public final class ResourceUtils {
    private ResourceUtils() {
    }

    /** A drawable resource for the context's theme (ContextCompat.getDrawable). */
    public static final class DrawableLoader {
        private DrawableLoader() {
        }

        public static Drawable getDrawable(Context context, int id) {
            return ContextCompat.getDrawable(context, id);
        }
    }
}
