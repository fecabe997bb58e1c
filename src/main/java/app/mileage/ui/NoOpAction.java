/*
 * Returns Unit and does nothing, for callers that need a no-op Function0.
 */
package app.mileage.ui;

public final class NoOpAction implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
