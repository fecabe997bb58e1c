/*
 * A callback that does nothing when run and returns Unit.
 */
package app.ui2;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class EmptyCallback implements Function0 {
    @Override // app.functions.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
