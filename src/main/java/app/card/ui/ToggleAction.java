/*
 * Handles the has-limit-per-transaction switch. On each toggle it hides the soft keyboard when a
 * controller is present, then sends HasLimitPerTransactionChanged with the new checked value to
 * IssueRequestVirtualCardViewModel.
 */
package app.card.ui;

import card.ui.state.IssueRequestVirtualCardAction;
import card.ui.state.IssueRequestVirtualCardViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.platform.SoftwareKeyboardController;

public final class ToggleAction implements Function1 {
    public final IssueRequestVirtualCardViewModel $viewModel;
    public final SoftwareKeyboardController $keyboardController;

    public ToggleAction(SoftwareKeyboardController keyboardController, IssueRequestVirtualCardViewModel virtualCardViewModel) {
        this.$keyboardController = keyboardController;
        this.$viewModel = virtualCardViewModel;
    }

    @Override
    public final Object invoke(Object checked) {
        // The argument must be a Boolean; any other type fails the cast before the keyboard is
        // touched.
        boolean isEnabled = ((Boolean) checked).booleanValue();
        IssueRequestVirtualCardViewModel viewModel = this.$viewModel;
        // A null view model throws here, before the keyboard is hidden.
        Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
        SoftwareKeyboardController keyboardController = this.$keyboardController;
        // A null keyboard controller is allowed and only skips hiding the keyboard; the event is
        // still sent.
        if (keyboardController != null) {
            keyboardController.hide();
        }
        viewModel.handleEvent(new IssueRequestVirtualCardAction.HasLimitPerTransactionChanged(isEnabled));
        return Unit.INSTANCE;
    }
}
