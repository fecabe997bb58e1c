package app.customfields;

import app.kotlin.core.Unit;
import app.kotlin.functions.Function0;

/**
 * Callback that does nothing.
 */
public final class ExpenseFieldListener implements Function0<Unit> {
    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
