package iu;

import androidx.compose.runtime.Composer;

import app.coroutine.threading.ComposerSetter;
import kotlin.jvm.functions.Function2;

/** Compose's Updater.set under the shrunk name the Java files call it by in full (iu.v_2.e). */
public final class v_2 {
    private v_2() {
    }

    public static void e(Object value, Function2 setter, Composer composer) {
        ComposerSetter.set(value, setter, composer);
    }
}
