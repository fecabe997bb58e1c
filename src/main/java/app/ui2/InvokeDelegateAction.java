/*
 * Wraps a Function0 so that running this action runs the wrapped one once, then returns Unit and
 * discards the wrapped result.
 */
package app.ui2;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class InvokeDelegateAction implements Function0 {
    @Override // app.functions.Function0
    public final Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }

    public final /* synthetic */ Function0 action;

    public /* synthetic */ InvokeDelegateAction(Function0 function0) {
        this.action = function0;
    }

}
