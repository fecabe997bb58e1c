/*
 * Two-argument callback that unboxes the code, throwing if it is null, and ignores the message.
 */
package app.customfields;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IgnoreIntStringAction implements Function2<Integer, String, Unit> {
    @Override
    public final Unit invoke(Integer code, String message) {
        code.intValue();
        return Unit.INSTANCE;
    }
}
