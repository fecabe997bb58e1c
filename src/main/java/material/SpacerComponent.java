package material;

import androidx.compose.runtime.Composer;
import app.coroutine.threading.ComposerSetter;

/** Closes a row the caller opened (its node and groups), as Compose's Row does after its content. */
public final class SpacerComponent {
    private SpacerComponent() {
    }

    public static void spacer(Composer composer) {
        ComposerSetter.endGroups(composer, false, true, false, false);
    }
}
