package composition;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import app.coroutine.threading.ComposerSetter;

/** A layout node's content: its materializer runs on the node's updater, then the content group opens. */
public final class GroupHelpers {
    private GroupHelpers() {
    }

    public static void materialize(Composer updaterComposer, ComposableLambda materializer, Composer composer, Integer changed, int key) {
        ComposerSetter.materialize(changed, materializer, updaterComposer, key);
    }
}
