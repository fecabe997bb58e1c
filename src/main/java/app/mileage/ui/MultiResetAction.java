/*
 * Reset action chosen by lambdaId. With id 0, target is the boolean MutableState behind the
 * plan-downgraded dialog and is set to false. With any other id, target is a RalnoNiaVM and its
 * message is set to null.
 */
package app.mileage.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.ralnonia.RalnoNiaVM;

public final class MultiResetAction implements Function0 {
    public final int lambdaId;
    public final Object target;

    public MultiResetAction(int i, Object obj) {
        this.lambdaId = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.lambdaId) {
            case 0:
                MutableState<Boolean> mutableState = (MutableState) this.target;
                Intrinsics.checkNotNullParameter(mutableState, "$showPlanDowngradedDialog$delegate");
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                RalnoNiaVM ralnoNiaVM = (RalnoNiaVM) this.target;
                Intrinsics.checkNotNullParameter(ralnoNiaVM, "$ralnoNiaVM");
                ralnoNiaVM.setMessage(null);
                return Unit.INSTANCE;
        }
    }
}
