/*
 * Runs one of three actions picked by kind. Kind 0 invokes target as a plain Function0, and kind 1
 * sends a MatchedExpenseSheet(0) effect to the CardViewModel in target. Any other value invokes
 * the DowngradePlanAction in target.
 */
package app.advancepayment.ui;

import app.mileage.ui.DowngradePlanAction;

import card.ui.state.CardUpdateEffect;
import card.ui.state.CardViewModel;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class DispatchRunnable implements Function0 {
    public final int kind;
    public final Object target;
    public DispatchRunnable(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }
    
    @Override
	public final Object invoke() {
        final int kind = this.kind;
        if (kind != 0) {
            // Each branch casts target to its own type, so a kind paired with the wrong target
            // throws ClassCastException.
            if (kind == 1) {
                ((CardViewModel)this.target).onEvent(new CardUpdateEffect.MatchedExpenseSheet(0));
                return Unit.INSTANCE;
            }
            ((DowngradePlanAction)this.target).invoke();
            return Unit.INSTANCE;
        }
        else {
            final Function0 function0 = (Function0)this.target;
            function0.invoke();
            return Unit.INSTANCE;
        }
    }
}
