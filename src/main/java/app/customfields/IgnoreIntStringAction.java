package app.customfields;

import app.kotlin.core.Unit;
import app.kotlin.functions.Function2;

/**
 * Ignores both values; a null code throws on unboxing.
 */
public final class IgnoreIntStringAction implements Function2<Integer, String, Unit> {
    @Override
    public final Unit invoke(Integer code, String message) {
        code.intValue();
        return Unit.INSTANCE;
    }
}
