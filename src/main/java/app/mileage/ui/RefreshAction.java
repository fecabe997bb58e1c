/*
 * A function reference whose invoke casts the receiver to WorkHourViewModel, calls clearError on
 * it and returns Unit; the constructor only forwards its reference metadata to
 * FunctionReferenceImpl.
 */
package app.mileage.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RefreshAction extends kotlin.jvm.internal.FunctionReferenceImpl implements Function0 {
    public RefreshAction(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public final Object invoke() {
        ((mileage.viewmodel.WorkHourViewModel) this.receiver).clearError();
        return Unit.INSTANCE;
    }
}
