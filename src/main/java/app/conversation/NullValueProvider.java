package app.conversation;

public final class NullValueProvider implements kotlin.jvm.functions.Function0 {
    /**
     * Returns the shared kotlin.Unit instance on every call.
     */
    @Override
    public final Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
