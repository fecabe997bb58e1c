package app.card.ui;

import card.ui.state.IssueRequestVirtualCardAction;
import card.ui.state.IssueRequestVirtualCardViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The frequency menu's dismiss request: tells the view model the drop-down is closed. */
public final class FrequencyMenuDismissAction implements Function0 {
    public final IssueRequestVirtualCardViewModel viewModel;

    public FrequencyMenuDismissAction(IssueRequestVirtualCardViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        this.viewModel.handleEvent(new IssueRequestVirtualCardAction.UpdateFrequencyDropDownState(false));
        return Unit.INSTANCE;
    }
}
