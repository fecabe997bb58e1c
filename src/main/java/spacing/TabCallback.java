package spacing;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** An empty space of the modifier's size (Compose's Spacer). */
public final class TabCallback {
    private TabCallback() {
    }

    public static void spacer(Modifier modifier, Composer composer) {
        SpacerKt.Spacer(modifier, composer, 0);
    }

    /** The gap between two of a row's buttons: only its padding takes space. */
    public static void Divider(Modifier modifier, Composer composer) {
        spacer(modifier, composer);
    }

    /** Compose's Spacer, under its own name. */
    public static void Spacer(Modifier modifier, Composer composer) {
        spacer(modifier, composer);
    }
}
