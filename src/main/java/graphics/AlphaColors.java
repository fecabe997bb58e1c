package graphics;

import app.ui.components.ComposeValues;

/** A colour (Color's value) with another alpha, under the name the advance list card calls. */
public final class AlphaColors {
    private AlphaColors() {
    }

    public static long withAlpha(float alpha, long color) {
        return ComposeValues.withAlpha(alpha, color);
    }
}
