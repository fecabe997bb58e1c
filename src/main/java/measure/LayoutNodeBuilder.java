package measure;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;

/** A layout's content materializer for its modifier, as the decompiled composables call it. */
public final class LayoutNodeBuilder {

    private LayoutNodeBuilder() {
    }

    public static ComposableLambda materializerOf(Modifier modifier) {
        return (ComposableLambda) (Object) LayoutKt.modifierMaterializerOf(modifier);
    }

    public static ComposableLambda build(Modifier modifier) {
        return materializerOf(modifier);
    }

    public static ComposableLambda modifierMaterializer(Modifier modifier) {
        return materializerOf(modifier);
    }

    public static ComposableLambda modifierMaterializerOf(Modifier modifier) {
        return materializerOf(modifier);
    }

    public static ComposableLambda contentOf(Modifier modifier) {
        return materializerOf(modifier);
    }

    public static ComposableLambda a(Modifier modifier) {
        return materializerOf(modifier);
    }

    public static ComposableLambda layoutNodeContent(Modifier modifier) {
        return materializerOf(modifier);
    }

    public static ComposableLambda layoutNode(Modifier modifier) {
        return materializerOf(modifier);
    }

    public static ComposableLambda createNodeLambda(Modifier modifier) {
        return materializerOf(modifier);
    }

    public static ComposableLambda wrap(Modifier modifier) {
        return materializerOf(modifier);
    }

    public static ComposableLambda materializeModifier(Modifier modifier) {
        return materializerOf(modifier);
    }

    public static ComposableLambda materialize(Modifier modifier) {
        return materializerOf(modifier);
    }
}
