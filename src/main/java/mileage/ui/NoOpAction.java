/*
 * Callback that ignores every call and just returns Unit.
 */
package mileage.ui;
import kotlin.jvm.functions.Function0;

public final class NoOpAction implements Function0 {
    @Override
    public final Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
