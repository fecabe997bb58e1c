package app.ui.components;

/**
 * Does nothing and returns unit (the only kind built is 1).
 */
public final class ServiceLoaderInitializer implements kotlin.jvm.functions.Function0 {
    public ServiceLoaderInitializer(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return kotlin.Unit.INSTANCE;
    }

    public final int kind;
}
