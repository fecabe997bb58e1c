/*
 * Bound function reference whose call sends ErrorEvent(0) to the CustomModuleViewModel held as its
 * receiver, returning Unit.
 */
package app.customModule.ui;

import customModule.CustomModuleEvent;
import customModule.CustomModuleViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ResetFilterAction extends FunctionReferenceImpl implements Function0 {
    @Override
    public final Object invoke() {
        CustomModuleViewModel viewModel = (CustomModuleViewModel) this.receiver;
        // Calling getClass() throws NullPointerException if the receiver is null, before any event
        // is sent.
        viewModel.getClass();
        viewModel.handleEvent(new CustomModuleEvent.ErrorEvent(0));
        return Unit.INSTANCE;
    }


    /**
     * The arguments describe the referenced function for Kotlin reflection and equality; the
     * receiver given here is the view model used by invoke().
     */
    public ResetFilterAction(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
