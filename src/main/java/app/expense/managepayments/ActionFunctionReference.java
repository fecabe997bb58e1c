/*
 * Adapts ManagePaymentsViewModel.onAction to a one-argument Kotlin function: the bound receiver is
 * cast to the view model, and each event argument is forwarded to it, with Unit returned.
 */
package app.expense.managepayments;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ActionFunctionReference extends FunctionReferenceImpl implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        AdvanceSheetEvent p0 = (AdvanceSheetEvent) obj;
        // A null event fails here, before the view model is reached.
        Intrinsics.checkNotNullParameter(p0, "p0");
        ((ManagePaymentsViewModel) this.receiver).onAction(p0);
        return Unit.INSTANCE;
    }

    public ActionFunctionReference(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
