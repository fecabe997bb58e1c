/*
 * A no-argument callback that does nothing but return Unit.
 */
package mileage.ui;

public final class EmptyAction implements kotlin.jvm.functions.Function0 {

    @Override
    public final Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
