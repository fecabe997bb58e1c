package k4;

import androidx.compose.runtime.Composer;

import colors.ColorResources;

/** Compose's colorResource under the shrunk name the Java files call it by in full (k4.b_2.a). */
public final class b_2 {
    private b_2() {
    }

    public static long a(int id, Composer composer) {
        return ColorResources.colorResource(id, composer);
    }
}
