package mileage.ui;

import androidx.compose.runtime.internal.ComposableLambda;

/**
 * Composable content lambdas for the sync failure screen.
 */
public final class SyncRetryComposables {
    public static final a_2 syncFailedText;
    public static final a_2 backIcon;
    public static final a_2 retryAllButton;
    public static final a_2 retryText;
    public static final a_2 retryIcon;
    public static final a_2 deleteText;
    public static final a_2 deleteIcon;

    static {
        // Like the mileage log holders: fixed keys and static instances let the sync failure
        // screen recompose without reallocating its content lambdas.
        syncFailedText = new a_2(SyncFailedText.INSTANCE, 297468221, false);
        backIcon = new a_2(BackIcon.INSTANCE, -374175397, false);
        retryAllButton = new a_2(RetryAllButton.INSTANCE, 921290383, false);
        retryText = new a_2(RetryText.INSTANCE, 708987470, false);
        retryIcon = new a_2(RetryIcon.INSTANCE, 441579344, false);
        deleteText = new a_2(DeleteText.INSTANCE, -996379771, false);
        deleteIcon = new a_2(DeleteIcon.INSTANCE, -277551097, false);
    }
}
