package modifiers;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ScaleKt;

/** Modifier.scale as the card form's switches call it. */
public final class ScaleModifiers {
    private ScaleModifiers() {
    }

    public static Modifier scale(Modifier modifier, float scale) {
        return ScaleKt.scale(modifier, scale);
    }
}
