package app.camera2;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class LifecycleOwnerFactory extends Lambda implements Function0 {

    /**
     * Shared instance; every invoke still returns a new lifecycle owner.
     */
    public static final LifecycleOwnerFactory INSTANCE = new LifecycleOwnerFactory(0);

    public LifecycleOwnerFactory(int i) {
        // The argument is passed to Lambda as the lambda's arity, which is 0 here.
        super(i);
    }

    @Override
    public final Object invoke() {
        return new CameraLifecycleOwner();
    }
}
