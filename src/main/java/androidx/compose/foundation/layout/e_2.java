package androidx.compose.foundation.layout;

import androidx.compose.ui.Modifier;

import app.ui.components.ComposeValues;

/**
 * PaddingKt's padding modifiers under the shrunk name the Java files call them by in full: e by
 * padding values, f on all sides, h horizontal/vertical and j per side (the int: the compiled
 * defaults mask, a set bit leaves that side at 0).
 */
public final class e_2 {
    private e_2() {
    }

    public static Modifier e(Modifier modifier, PaddingValues paddingValues) {
        return PaddingKt.padding(modifier, paddingValues);
    }

    public static Modifier f(Modifier modifier, float all) {
        return ComposeValues.padding(modifier, all);
    }

    public static Modifier h(Modifier modifier, float horizontal, float vertical, int defaults) {
        return ComposeValues.padding(modifier, horizontal, vertical, defaults);
    }

    public static Modifier j(Modifier modifier, float start, float top, float end, float bottom, int defaults) {
        return ComposeValues.padding(modifier, start, top, end, bottom, defaults);
    }
}
