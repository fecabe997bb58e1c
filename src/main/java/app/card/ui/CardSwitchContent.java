/*
 * Composable for the per-transaction limit switch in the virtual card request flow. Its checked
 * value is hasLimitPerTransaction, read from the current UI state. It is drawn at 80% scale with
 * colours built from the white resource. A change is routed to ToggleAction together with the
 * keyboard controller and the view model.
 */
package app.card.ui;

import androidx.compose.ui.Modifier;

import card.ui.state.IssueRequestVirtualCardUiState;
import card.ui.state.IssueRequestVirtualCardViewModel;
import com.zoho.expense.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.compose.material3.SwitchColors;
import material.SwitchControls;
import modifiers.ScaleModifiers;
import colors.ColorResources;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import switchstyle.SwitchStyles;

public final class CardSwitchContent implements Function2 {
    public final State $uiState;
    /**
     * Keyboard controller that is only handed to ToggleAction; this class never calls it itself.
     */
    public final SoftwareKeyboardController $listener;
    public final IssueRequestVirtualCardViewModel $viewModel;

    public CardSwitchContent(State uiState, SoftwareKeyboardController listener, IssueRequestVirtualCardViewModel viewModel) {
        this.$uiState = uiState;
        this.$listener = listener;
        this.$viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        if ((((Number) o1).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Read from the State on each composition, so the switch follows the latest UI state.
            boolean hasLimitPerTransaction = ((IssueRequestVirtualCardUiState) this.$uiState.getValue()).hasLimitPerTransaction;
            Modifier modifier = ScaleModifiers.scale(Modifier.Companion, 0.8F);
            SwitchColors colors = SwitchStyles.switchColors(ColorResources.colorResource(R.color.white, composer), composer, 0);
            // A new ToggleAction is created on every composition that is not skipped.
            SwitchControls.Switch(hasLimitPerTransaction, new ToggleAction(this.$listener, this.$viewModel), modifier, false, colors, null,
                    composer, 384);
        }
        return Unit.INSTANCE;
    }
}
