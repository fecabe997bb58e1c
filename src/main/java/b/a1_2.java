package b;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import app.coroutine.threading.ComposerSetter;
import kotlin.jvm.functions.Function2;

/**
 * The inlined Layout step under its shrunk name: sets the measure policy and the resolved composition
 * locals on the node being emitted, and hands back the node's composite-key-hash setter.
 */
public final class a1_2 {
    private a1_2() {
    }

    public static Function2 c(Composer composer, MeasurePolicy measurePolicy, Composer nodeComposer, CompositionLocalMap localMap) {
        ComposerSetter.set(measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy(), nodeComposer);
        ComposerSetter.set(localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), nodeComposer);
        return ComposeUiNode.Companion.getSetCompositeKeyHash();
    }
}
