/*
 * Callback whose invoke does nothing except return Unit.
 */
package mileage.ui;

public final class NoOpCallback implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
