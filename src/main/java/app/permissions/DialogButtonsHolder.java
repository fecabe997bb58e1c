/*
 * Holds three composable lambdas for the permission dialog: a loading view, cancel button content
 * and proceed button content. Each is built once when the class loads, by wrapping a field-less
 * singleton.
 */
package app.permissions;

public final class DialogButtonsHolder {
    public static final androidx.compose.runtime.internal.ComposableLambda cancelButton;
    public static final androidx.compose.runtime.internal.ComposableLambda dialogLoadingContent;
    public static final androidx.compose.runtime.internal.ComposableLambda proceedButton;

    static {
        dialogLoadingContent = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(697788091, false, DialogLoadingContent.INSTANCE);
        cancelButton = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1750055623, false, CancelButtonContent.INSTANCE);
        proceedButton = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1832389278, false, ProceedButtonContent.INSTANCE);
    }
}
