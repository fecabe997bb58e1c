/*
 * Adapts a stored Function0 so that invoking it runs the function once and returns Unit. With id 0
 * the function is first null-checked under the enabledState name; any other id calls it directly.
 */
package app.mileage.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class InvokeAction implements Function0 {
    public final int lambdaId;
    public final Function0 action;

    public InvokeAction(Function0 function0, int i) {
        this.lambdaId = i;
        this.action = function0;
    }

    @Override
    public final Object invoke() {
        switch (this.lambdaId) {
            case 0:
                Function0 function0 = this.action;
                Intrinsics.checkNotNullParameter(function0, "$enabledState");
                function0.invoke();
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
