package app.ui2;

import app.functions.Function0;
import app.lang.Unit;

/**
 * Action that does nothing and returns Unit.
 */
public final class EmptyCallback implements Function0 {
    @Override // app.functions.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
