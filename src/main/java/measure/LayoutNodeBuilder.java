package measure;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;

/**
 * The content lambda of a layout node made from its modifier (Compose's modifierMaterializerOf),
 * under the names the decompiled Java composables call it by. The lambda is Compose's own
 * composable lambda, so it is handed back as one.
 */
public final class LayoutNodeBuilder {

    private LayoutNodeBuilder() {
    }

    public static ComposableLambda materializerOf(Modifier modifier) {
        return (ComposableLambda) (Object) LayoutKt.modifierMaterializerOf(modifier);
    }

    public static ComposableLambda modifierMaterializer(Modifier modifier) {
        return materializerOf(modifier);
    }

    public static ComposableLambda modifierMaterializerOf(Modifier modifier) {
        return materializerOf(modifier);
    }

    public static ComposableLambda materialize(Modifier modifier) {
        return materializerOf(modifier);
    }

    public static ComposableLambda materializeModifier(Modifier modifier) {
        return materializerOf(modifier);
    }

    public static ComposableLambda build(Modifier modifier) {
        return materializerOf(modifier);
    }

    public static ComposableLambda contentOf(Modifier modifier) {
        return materializerOf(modifier);
    }

    public static ComposableLambda layoutNode(Modifier modifier) {
        return materializerOf(modifier);
    }

    public static ComposableLambda layoutNodeContent(Modifier modifier) {
        return materializerOf(modifier);
    }

    public static ComposableLambda wrap(Modifier modifier) {
        return materializerOf(modifier);
    }

    public static ComposableLambda createNodeLambda(Modifier modifier) {
        return materializerOf(modifier);
    }

    public static ComposableLambda a(Modifier modifier) {
        return materializerOf(modifier);
    }
}
