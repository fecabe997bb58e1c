package app.customfields;

import app.kotlin.core.Unit;
import app.kotlin.functions.Function0;

/**
 * Supplier that does nothing.
 */
public final class NoOpUnitSupplier implements Function0<Unit> {
    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
