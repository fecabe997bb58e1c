package androidx.recyclerview.widget;

import androidx.compose.runtime.Composer;

import app.coroutine.threading.ComposerSetter;
import kotlin.jvm.functions.Function3;

/**
 * The inlined Layout's content step under the shrunk name the Java files call it by in full: runs the
 * modifier materializer on the node's updater, then opens the content group [key]. The updater
 * argument is the composer itself (a value class), so the composer is passed on.
 */
public final class f_2 {
    private f_2() {
    }

    public static void b(int changed, Function3 materializer, Object updater, Composer composer, int key) {
        ComposerSetter.materialize(changed, materializer, composer, key);
    }
}
