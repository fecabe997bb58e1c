/*
 * Forwards a click to a wrapped callback. Kind 0 first null-checks the callback under the
 * onPendingTransactionClick name; any other kind calls it directly.
 */
package app.card.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ClickForwarder implements Function0 {

    public final int $kind;
    /**
     * This callback is invoked on every click, and its result is discarded in favor of Unit.
     */
    public final Function0 onClick;

    public ClickForwarder(Function0 onClick, int kind) {
        this.$kind = kind;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke() {
        switch (this.$kind) {
            case 0:
                Function0 onPendingTransactionClick = this.onClick;
                Intrinsics.checkNotNullParameter(onPendingTransactionClick, "$onPendingTransactionClick");
                onPendingTransactionClick.invoke();
                return Unit.INSTANCE;
            default:
                this.onClick.invoke();
                return Unit.INSTANCE;
        }
    }
}
