package app.conversation;

public final class NullValueSupplier implements kotlin.jvm.functions.Function0 {
    /**
     * Returns the shared kotlin.Unit instance on every call.
     */
    @Override
    public final Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
