package app.ui.graphics;

import androidx.compose.ui.graphics.ColorFilter;

/** A Compose colour filter over the platform filter that draws it (the action buttons' icon tints). */
public class TintFilter extends ColorFilter {
    public TintFilter(android.graphics.ColorFilter nativeColorFilter) {
        super(nativeColorFilter);
    }

    /** A tint of the colour (packed) in the blend mode (its number), drawn by the platform filter built for it. */
    public TintFilter(long color, int blendMode, android.graphics.ColorFilter nativeColorFilter) {
        this(nativeColorFilter);
    }
}
