/*
 * Builds seven ComposableLambda objects for the sync failure screen once, when the class
 * initializes. Each comes from composableLambdaInstance with its own fixed key, tracking turned
 * off, and the shared, field-free INSTANCE of one text, icon or button class. Each static field
 * therefore returns the same lambda every time, and BackIcon.get() gives the same arrow vector
 * that backIcon draws.
 */
package mileage.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Composable content lambdas for the sync failure screen.
 */
public final class SyncRetryComposables {
    public static final ComposableLambda syncFailedText;
    public static final ComposableLambda backIcon;
    public static final ComposableLambda retryAllButton;
    public static final ComposableLambda retryText;
    public static final ComposableLambda retryIcon;
    public static final ComposableLambda deleteText;
    public static final ComposableLambda deleteIcon;

    static {
        syncFailedText = ComposableLambdaKt.composableLambdaInstance(297468221, false, SyncFailedText.INSTANCE);
        backIcon = ComposableLambdaKt.composableLambdaInstance(-374175397, false, BackIcon.INSTANCE);
        retryAllButton = ComposableLambdaKt.composableLambdaInstance(921290383, false, RetryAllButton.INSTANCE);
        retryText = ComposableLambdaKt.composableLambdaInstance(708987470, false, RetryText.INSTANCE);
        retryIcon = ComposableLambdaKt.composableLambdaInstance(441579344, false, RetryIcon.INSTANCE);
        deleteText = ComposableLambdaKt.composableLambdaInstance(-996379771, false, DeleteText.INSTANCE);
        deleteIcon = ComposableLambdaKt.composableLambdaInstance(-277551097, false, DeleteIcon.INSTANCE);
    }
}
