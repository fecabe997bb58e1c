/*
 * Two renderItem overloads route a composable item body to a composer: one invokes a Function3
 * directly and then starts a replaceable group, the other hands its arguments to
 * ComposerSetter.materialize with the content's own composer.
 */
package app.receipt.ui;

import androidx.compose.runtime.Composer;

import runtime.ComposableContent;

public final class ComposeUtils {
    /**
     * Runs the composable lambda with start as its flags, then opens the replaceable group changed.
     */
    public static void renderItem(int start, kotlin.jvm.functions.Function3 composableLambda, Object paddingContent, Composer composer, int changed) {
        // start becomes the lambda's third argument, and the group opens only after the lambda
        // returns.
        composableLambda.invoke(paddingContent, composer, start);
        composer.startReplaceableGroup(changed);
    }

    public static void renderItem(int start, androidx.compose.runtime.internal.ComposableLambda composableLambda, ComposableContent<?> paddingContent, androidx.compose.runtime.Composer composer, int changed) {
        app.coroutine.threading.ComposerSetter.materialize(start, composableLambda, paddingContent.composer, changed);
    }
}
