package u2;

import androidx.compose.runtime.Composer;

import app.coroutine.threading.ComposerSetter;

/** Closes a Column or Row layout node: its content group, the node, then its two outer groups. */
public final class SpacerComponent {

    private SpacerComponent() {
    }

    public static void render(Composer composer) {
        ComposerSetter.endGroups(composer, false, true, false, false);
    }
}
