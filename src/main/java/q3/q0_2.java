package q3;

import androidx.compose.ui.graphics.Color;

import app.ui.components.ComposeValues;

/** Compose's Color box under the shrunk name the Java files call it by in full (q3.q0_2.a: the boxed colour). */
public final class q0_2 {
    private q0_2() {
    }

    public static Color a(long color) {
        return (Color) ComposeValues.boxColor(color);
    }
}
