/*
 * A Function0 that does nothing and returns Unit.INSTANCE.
 */
package app.ui.components;

public final class NoOpAction implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
