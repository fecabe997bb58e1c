package groups;

import androidx.compose.runtime.Composer;
import app.coroutine.threading.ComposerSetter;

/** Closes a layout node's groups in order: true ends the node, false a replaceable group. */
public final class ComposerGroups {
    private ComposerGroups() {
    }

    public static void endGroups(Composer composer, boolean first, boolean second, boolean third, boolean fourth) {
        ComposerSetter.endGroups(composer, first, second, third, fourth);
    }
}
