package d4;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;

import measure.LayoutNodeBuilder;

/** LayoutKt.modifierMaterializerOf under the shrunk name the Java files call it by in full (d4.w_2.a). */
public final class w_2 {
    private w_2() {
    }

    public static ComposableLambda a(Modifier modifier) {
        return LayoutNodeBuilder.materializerOf(modifier);
    }
}
