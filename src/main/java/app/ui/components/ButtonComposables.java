/*
 * Holds two shared composable lambdas for button content. Each wraps a stateless content singleton
 * under a fixed group key, with tracking turned off.
 */
package app.ui.components;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ButtonComposables {
    /**
     * Wraps EnableButtonContent.INSTANCE, so every use shares one lambda object.
     */
    public static final ComposableLambda enableButtonComposable = ComposableLambdaKt.composableLambdaInstance(1906360386, false, EnableButtonContent.INSTANCE);
    public static final ComposableLambda reportButtonComposable = ComposableLambdaKt.composableLambdaInstance(290201369, false, ReportButtonContent.INSTANCE);
}
