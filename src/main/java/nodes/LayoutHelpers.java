package nodes;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import app.coroutine.threading.ComposerSetter;
import runtime.ComposableContent;

/** A layout node's content: its materializer runs on the node's updater, then the content group opens. */
public final class LayoutHelpers {
    private LayoutHelpers() {
    }

    public static void materialize(int changed, ComposableLambda materializer, ComposableContent<?> updater, Composer composer, int key) {
        ComposerSetter.materialize(changed, materializer, updater.composer, key);
    }
}
