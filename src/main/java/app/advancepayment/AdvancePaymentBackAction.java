/*
 * Holds one of two parameterless callbacks, chosen by kind. Kind 0 runs a stored back-press
 * Function0 and returns its result cast to Unit. Any other kind clears the message on a stored
 * RalnoNiaVM. invoke casts target without checking, so it must match the kind.
 */
package app.advancepayment;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import app.ralnonia.RalnoNiaVM;

import kotlin.jvm.functions.Function0;

public final class AdvancePaymentBackAction implements Function0 {

    public final int kind;

    public final Object target;

    public AdvancePaymentBackAction(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // st.Function0
    public final Object invoke() {
        // Every kind other than 0 takes the default branch, so kind 1 and kind 5 behave the same.
        switch (this.kind) {
            case 0:
                Function0 backPress = (Function0) this.target;
                Intrinsics.checkNotNullParameter(backPress, "$backPress");
                return (Unit) backPress.invoke();
            default:
                RalnoNiaVM ralnoNiaVM = (RalnoNiaVM) this.target;
                Intrinsics.checkNotNullParameter(ralnoNiaVM, "$ralnoNiaVM");
                ralnoNiaVM.setMessage(null);
                return Unit.INSTANCE;
        }
    }
}
