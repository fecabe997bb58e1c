/*
 * Draws a switch whose checked state is the hasMccCheck flag of the current
 * IssueRequestVirtualCardUiState. On each drawing pass it reads that flag from the shared state
 * and scales the switch to 0.8 of its size. It colours the switch from the white colour resource.
 * The change handler is a SwitchableCallback built from the keyboard controller and the view
 * model.
 */
package app.card.ui;

import androidx.compose.material3.SwitchColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import app.compose.ComposerAliases;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import material.SwitchControls;
import modifiers.ScaleModifiers;
import switchstyle.SwitchStyles;

import card.ui.state.IssueRequestVirtualCardUiState;

import card.ui.state.IssueRequestVirtualCardViewModel;

import com.zoho.expense.R;

public final class CardStatusSwitchLambda implements Function2 {
    public final State $expanded$delegate;
    public final SoftwareKeyboardController $drawerState;
    public final IssueRequestVirtualCardViewModel $viewState;

    public CardStatusSwitchLambda(State mutableState, SoftwareKeyboardController drawerState, IssueRequestVirtualCardViewModel virtualCardViewModel) {
        this.$expanded$delegate = mutableState;
        this.$drawerState = drawerState;
        this.$viewState = virtualCardViewModel;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ComposerAliases composer2 = new ComposerAliases((Composer) composer);
        // When the changed bits masked with 11 equal 2 and composer2.r() returns true, only
        // composer2.v() runs and no switch is drawn on that pass.
        if ((((Number) changed).intValue() & 11) == 2 && composer2.r()) {
            composer2.v();
        } else {
            // The state is read on every drawing pass, so the switch follows the latest
            // hasMccCheck value instead of one captured at construction.
            boolean hasMccCheck = ((IssueRequestVirtualCardUiState) this.$expanded$delegate.getValue()).hasMccCheck;
            Modifier alpha = ScaleModifiers.scale(Modifier.Companion, 0.8f);
            SwitchColors switchColors = SwitchStyles.switchColors(k4.b_2.a(R.color.white, composer2), composer2, 0);
            // The first argument 0 is passed to SwitchableCallback together with the keyboard
            // controller stored in $drawerState and the view model.
            SwitchableCallback switchableCallback = new SwitchableCallback(0, this.$drawerState, this.$viewState);
            SwitchControls.Switch(hasMccCheck, switchableCallback, alpha, false, switchColors, null, composer2, 384);
        }
        return Unit.INSTANCE;
    }
}
