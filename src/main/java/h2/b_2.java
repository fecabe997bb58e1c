package h2;

import androidx.compose.foundation.layout.Arrangement;

import app.ui.components.ComposeValues;

/** Foundation's Arrangement under the shrunk name the Java files call it by in full: a Start, c Top, g spacedBy. */
public final class b_2 {
    public static final Arrangement.Horizontal a = Arrangement.INSTANCE.getStart();
    public static final Arrangement.Vertical c = Arrangement.INSTANCE.getTop();

    private b_2() {
    }

    public static Arrangement.HorizontalOrVertical g(float space) {
        return ComposeValues.spacedBy(space);
    }
}
