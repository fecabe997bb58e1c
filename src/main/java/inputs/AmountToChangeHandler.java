package inputs;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import card.ui.state.CardUiEvent;
import card.ui.state.MatchExpenseViewModel;

/**
 * The "to" amount field's change handler on the match criteria sheet: forwards the text to the
 * MatchExpenseViewModel as the new maximum amount.
 */
public final class AmountToChangeHandler implements Function1 {
    public final int kind;
    public final Object arg;

    public AmountToChangeHandler(int kind, Object arg) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final Object invoke(Object obj) {
        String input = (String) obj;
        MatchExpenseViewModel viewModel = (MatchExpenseViewModel) this.arg;
        Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
        Intrinsics.checkNotNullParameter(input, "it");
        viewModel.handleAction(new CardUiEvent.UpdateMaxAmount(input));
        return Unit.INSTANCE;
    }
}
