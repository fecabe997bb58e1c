package androidx.compose.foundation.layout;

import androidx.compose.ui.Modifier;

import app.ui.components.ComposeValues;

/** SizeKt's modifiers under the shrunk name the Java files call them by in full: c fillMaxSize, d/e fillMaxWidth (d with its fraction), m size. */
public final class f_2 {
    private f_2() {
    }

    public static Modifier c(Modifier modifier) {
        return SizeKt.fillMaxSize(modifier, 1.0F);
    }

    public static Modifier d(Modifier modifier, float fraction) {
        return SizeKt.fillMaxWidth(modifier, fraction);
    }

    public static Modifier e(Modifier modifier) {
        return SizeKt.fillMaxWidth(modifier, 1.0F);
    }

    public static Modifier m(Modifier modifier, float size) {
        return ComposeValues.size(modifier, size);
    }
}
