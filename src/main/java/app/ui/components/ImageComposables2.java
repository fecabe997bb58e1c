package app.ui.components;

import androidx.compose.runtime.internal.ComposableLambda;

/**
 * Stored composable wrappers for the async image states; the keys must stay unique and stable.
 */
public final class ImageComposables2 {
    public static final ComposableLambda emptyImageComposable = new ComposableLambda(EmptyImageContent.INSTANCE, -1853345364, false);
    public static final ComposableLambda errorImageComposable = new ComposableLambda(ErrorImageContent.INSTANCE, -292561354, false);
}
