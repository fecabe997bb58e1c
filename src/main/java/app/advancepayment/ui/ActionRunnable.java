/*
 * Wraps one of two back actions in a no-argument function chosen by kind. Kind 0 sends a
 * DismissSheet event through the ActionFunctionReference held in target. Every other kind pops the
 * back stack of the NavController held in target.
 */
package app.advancepayment.ui;

import app.expense.managepayments.ActionFunctionReference;
import app.expense.managepayments.AdvanceSheetEvent;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ActionRunnable implements Function0 {
    public final int kind;
    public final Object target;
    public ActionRunnable(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }
    
    @Override
	public final Object invoke() {
        switch (this.kind) {
            default: {
                // The cast throws ClassCastException when target is not a NavController, so each
                // kind must be paired with a target of the matching type.
                final androidx.navigation.NavController navController = (androidx.navigation.NavController)this.target;
                Intrinsics.checkNotNullParameter(navController, "$navController");
                navController.popBackStack();
                return Unit.INSTANCE;
            }
            case 0: {
                ((ActionFunctionReference)this.target).invoke(AdvanceSheetEvent.DismissSheet.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }
}
