package material;

import androidx.compose.runtime.Composer;
import app.coroutine.threading.ComposerSetter;

/** Closes a row the caller opened (its node and groups), as Compose's Row does after its content. */
public final class LayoutGroups {
    private LayoutGroups() {
    }

    public static void endLayout(Composer composer) {
        ComposerSetter.endGroups(composer, false, true, false, false);
    }
}
