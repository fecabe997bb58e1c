/*
 * A zero-argument callback that does nothing and returns Unit.
 */
package app.ui2;

public final class NoOpAction3 implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    @Override
    public final kotlin.Unit invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
