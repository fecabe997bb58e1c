/*
 * No-argument callback that does nothing and returns Unit.
 */
package app.customfields;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ExpenseFieldListener implements Function0<Unit> {
    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
