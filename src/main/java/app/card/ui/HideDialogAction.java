/*
 * Each invocation sends ToExpandFilters(false) to the match-expense view model's handleAction and
 * does nothing else.
 */
package app.card.ui;

import card.ui.state.CardUiEvent;
import card.ui.state.MatchExpenseViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HideDialogAction implements Function0 {
    public final MatchExpenseViewModel viewModel;

    public HideDialogAction(MatchExpenseViewModel matchExpenseViewModel) {
        this.viewModel = matchExpenseViewModel;
    }

    @Override
    public final Object invoke() {
        this.viewModel.handleAction(new CardUiEvent.ToExpandFilters(false));
        return Unit.INSTANCE;
    }
}
