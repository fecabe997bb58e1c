/*
 * Holds two shared composable lambdas for image slots, each built once under a fixed key with
 * tracking off. The first wraps the loading-placeholder content EmptyImageContent.
 */
package app.ui.components;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ImageComposables2 {
    public static final ComposableLambda emptyImageComposable = ComposableLambdaKt.composableLambdaInstance(-1853345364, false, EmptyImageContent.INSTANCE);
    public static final ComposableLambda errorImageComposable = ComposableLambdaKt.composableLambdaInstance(-292561354, false, ErrorImageContent.INSTANCE);
}
