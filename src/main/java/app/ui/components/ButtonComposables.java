package app.ui.components;

import androidx.compose.runtime.internal.ComposableLambda;

public final class ButtonComposables {
    /**
     * Stored composable wrappers; the integer is the group key and must stay unique and stable
     * across recompositions.
     */
    public static final ComposableLambda enableButtonComposable = new ComposableLambda(EnableButtonContent.INSTANCE, 1906360386, false);
    public static final ComposableLambda reportButtonComposable = new ComposableLambda(ReportButtonContent.INSTANCE, 290201369, false);
}
