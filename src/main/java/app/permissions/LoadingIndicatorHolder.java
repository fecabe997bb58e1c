/*
 * Keeps one composable lambda, created when the class loads, that wraps
 * LoadingIndicatorContent.INSTANCE so callers share it.
 */
package app.permissions;

public final class LoadingIndicatorHolder {
    public static final androidx.compose.runtime.internal.ComposableLambda loadingIndicator;

    static {
        loadingIndicator = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-150502464, false, LoadingIndicatorContent.INSTANCE);
    }
}
