/*
 * Function reference bound to a WorkHourViewModel receiver: invoking it calls clearError on that
 * receiver and returns Unit, while the arity, owner, name, signature and flags go straight to
 * FunctionReferenceImpl.
 */
package app.mileage.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

import mileage.viewmodel.WorkHourViewModel;

public final class ViewModelRefreshAction extends FunctionReferenceImpl implements Function0 {
    @Override
    public final Object invoke() {
        ((WorkHourViewModel) this.receiver).clearError();
        return Unit.INSTANCE;
    }

    public ViewModelRefreshAction(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
