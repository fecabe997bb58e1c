/*
 * Does one of two things, picked by kind. Kind 0 asks the Function1 in target to show the
 * refund_sheet. Any other kind reads the State in target and returns its value as a float.
 */
package app.advancepayment.ui;

import app.expense.managepayments.AdvanceSheetEvent;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import androidx.compose.runtime.State;

public final class SheetProgressRunnable implements Function0 {
    public final int kind;
    public final Object target;
    public SheetProgressRunnable(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }
    
    @Override
	public final Object invoke() {
        switch (this.kind) {
            default: {
                final State state = (State)this.target;
                Intrinsics.checkNotNullParameter((Object)state, "$progress$delegate");
                // This branch returns a Float, not Unit, so callers using this kind must expect a
                // number; a state value that is not a Number throws ClassCastException.
                return ((Number)state.getValue()).floatValue();
            }
            case 0: {
                final Function1 function1 = (Function1)this.target;
                Intrinsics.checkNotNullParameter((Object)function1, "$onAction");
                function1.invoke((Object)new AdvanceSheetEvent.ShowSheet("refund_sheet", false));
                return Unit.INSTANCE;
            }
        }
    }
}
