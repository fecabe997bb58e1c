/*
 * One Function0 type carries three different no-argument callbacks, chosen by an int kind and a
 * single captured object. Kind 0 runs a captured callback, kind 1 pops a navigation back stack,
 * and any other value posts an effect to a card view model.
 */
package app.customModule.ui;

import card.ui.state.CardUpdateEffect;

import card.ui.state.CardViewModel;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

public final class CallbackRunner implements Function0 {
    /**
     * Set at construction; every value other than 0 and 1 falls to the default branch.
     */
    public final int kind;
    /**
     * Its runtime type must match the kind, or the cast in invoke throws ClassCastException.
     */
    public final Object context;

    public CallbackRunner(int i, Object obj) {
        this.kind = i;
        this.context = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.context;
        // The kind selects which captured callback this instance runs
        switch (i) {
            case 0:
                Function0 handleBackPressed = (Function0) obj;
                Intrinsics.checkNotNullParameter(handleBackPressed, "$handleBackPressed");
                handleBackPressed.invoke();
                return Unit.INSTANCE;
            case 1:
                androidx.navigation.NavController navController = (androidx.navigation.NavController) obj;
                // A null controller makes this kind a no-op instead of an error.
                if (navController != null) {
                    navController.popBackStack();
                }
                return Unit.INSTANCE;
            default:
                CardViewModel cardViewModel = (CardViewModel) obj;
                // Posts a DeleteWarningDialog effect built with false; a null view model throws
                // NullPointerException here.
                cardViewModel.sendEffect(new CardUpdateEffect.DeleteWarningDialog(false));
                return Unit.INSTANCE;
        }
    }
}
