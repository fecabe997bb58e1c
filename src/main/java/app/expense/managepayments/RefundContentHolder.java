/*
 * Builds one composable lambda around RefundItemContent when the class loads, so every reader
 * shares that single instance.
 */
package app.expense.managepayments;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class RefundContentHolder {
    public static final ComposableLambda refundItemContent;

    static {
        RefundItemContent content = RefundItemContent.INSTANCE;
        refundItemContent = ComposableLambdaKt.composableLambdaInstance(1502383393, false, content);
    }
}
