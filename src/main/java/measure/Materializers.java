package measure;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;

/** A modifier's materializer (LayoutKt.modifierMaterializerOf), as LayoutNodeBuilder gives it. */
public final class Materializers {
    private Materializers() {
    }

    public static ComposableLambda materializerOf(Modifier modifier) {
        return LayoutNodeBuilder.materializerOf(modifier);
    }
}
