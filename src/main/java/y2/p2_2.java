package y2;

import androidx.compose.runtime.Composer;

/** SkippableUpdater under its shrunk name (a value class: the composer it wraps). */
public final class p2_2<T> {
    public final Composer composer;

    public p2_2(Composer composer) {
        this.composer = composer;
    }

    /** The constructor as the compiled code calls it: the value itself, the composer. */
    public static Composer a(Composer composer) {
        return composer;
    }
}
