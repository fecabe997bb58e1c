package app.receipt.ui;

import runtime.ComposableContent;

public final class ComposeUtils {
    /**
     * Runs the composable lambda with start as its flags, then passes changed to composer.e.
     */
    public static void renderItem(int start, androidx.compose.runtime.internal.ComposableLambda composableLambda, ComposableContent<?> paddingContent, androidx.compose.runtime.Composer composer, int changed) {
        app.coroutine.threading.ComposerSetter.materialize(start, composableLambda, paddingContent.composer, changed);
    }
}
