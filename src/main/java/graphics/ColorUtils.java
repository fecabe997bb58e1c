package graphics;

import app.ui.components.ComposeValues;

/** A colour (Color's value) with another alpha. */
public final class ColorUtils {

    private ColorUtils() {
    }

    public static long withAlpha(float alpha, long color) {
        return ComposeValues.withAlpha(alpha, color);
    }
}
