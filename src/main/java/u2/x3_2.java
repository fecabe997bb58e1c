package u2;

import androidx.compose.runtime.Composer;

import app.coroutine.threading.ComposerSetter;

/** The inlined Row/Column end under the shrunk name the Java files call it by in full: closes the content group, the node and the two layout groups. */
public final class x3_2 {
    private x3_2() {
    }

    public static void a(Composer composer) {
        ComposerSetter.endGroups(composer, false, true, false, false);
    }
}
