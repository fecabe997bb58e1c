/*
 * Ignores its argument and toggles the frequency drop-down. It reads the current UI state and
 * sends UpdateFrequencyDropDownState with the opposite of isFrequencyDropDownExpanded, so true
 * becomes false.
 */
package app.card.ui;

import card.ui.state.IssueRequestVirtualCardAction;
import card.ui.state.IssueRequestVirtualCardUiState;
import card.ui.state.IssueRequestVirtualCardViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.State;

public final class ToggleStateAction implements Function1 {
    public final IssueRequestVirtualCardViewModel viewModel;
    public final State uiState;

    public ToggleStateAction(IssueRequestVirtualCardViewModel viewModel, State uiState) {
        this.viewModel = viewModel;
        this.uiState = uiState;
    }

    @Override
    public final Object invoke(Object obj) {
        // The state is read when the action runs, not when it is built, so the latest value is
        // flipped. That value must be an IssueRequestVirtualCardUiState, or the cast throws.
        this.viewModel.handleEvent(new IssueRequestVirtualCardAction.UpdateFrequencyDropDownState(!((IssueRequestVirtualCardUiState) this.uiState.getValue()).isFrequencyDropDownExpanded));
        return Unit.INSTANCE;
    }
}
