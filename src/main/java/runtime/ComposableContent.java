package runtime;

import androidx.compose.runtime.Composer;

/** A layout node's updater handle (Compose's SkippableUpdater, a value class Java cannot build) over the node's composer. */
public final class ComposableContent<T> {
    public final Composer composer;

    public ComposableContent(Composer composer) {
        this.composer = composer;
    }
}
