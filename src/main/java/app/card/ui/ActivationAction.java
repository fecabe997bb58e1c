/*
 * Runs one of two click handlers, chosen by kind, and reads its two untyped captures by position.
 * Kind 0 treats first as the card view model and second as the NavController. It requests a detail
 * refresh, pops the back stack and logs an activation event. Any other kind treats first as a
 * keyboard controller, which may be null, and second as a MutableState flag that it sets to true.
 */
package app.card.ui;

import app.ui3.ZennonixTracker;
import card.ui.state.CardUpdateEffect;
import card.ui.state.CardViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.compose.runtime.MutableState;

/**
 * Shared action class; kind 0 finishes card activation, any other kind hides the keyboard and marks the click.
 */
public final class ActivationAction implements Function0 {
    /**
     * Chooses the branch in invoke, and the casts there depend on it. Kind 0 paired with
     * keyboard-style captures fails with a ClassCastException.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public ActivationAction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    CardViewModel viewModel = (CardViewModel) this.first;
                    androidx.navigation.NavController navController = (androidx.navigation.NavController) this.second;
                    Intrinsics.checkNotNullParameter(navController, "$navController");
                    // The refresh event reaches the view model before popBackStack leaves this
                    // screen.
                    viewModel.onEvent(new CardUpdateEffect.CardDetailRefresh(true));
                    navController.popBackStack();
                    ZennonixTracker.trackEvent("card_activation", "CARD");
                    return Unit.INSTANCE;
                }
            default:
                {
                    MutableState clicked = (MutableState) this.second;
                    SoftwareKeyboardController keyboardController = (SoftwareKeyboardController) this.first;
                    // A missing keyboard controller is tolerated, and the flag is still set.
                    if (keyboardController != null) {
                        keyboardController.hide();
                    }
                    clicked.setValue(Boolean.TRUE);
                    return Unit.INSTANCE;
                }
        }
    }
}
