package u2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import app.ui.components.ComposeValues;

/** Material 3's Icon (of an image vector) under the shrunk name the Java files call it by in full (u2.v8.b). */
public final class v8 {
    private v8() {
    }

    public static void b(ImageVector imageVector, String contentDescription, Modifier modifier, long tint, Composer composer, int changed, int defaults) {
        ComposeValues.icon(imageVector, contentDescription, modifier, tint, defaults, composer, changed);
    }
}
