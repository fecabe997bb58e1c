package colors;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.ColorResources_androidKt;

/** A colour resource read inside a composable, as a packed Compose Color. */
public final class ColorResources {

    private ColorResources() {
    }

    public static long colorResource(int id, Composer composer) {
        return ColorResources_androidKt.colorResource(id, composer, 0);
    }

    public static long color(int id, Composer composer) {
        return colorResource(id, composer);
    }
}
