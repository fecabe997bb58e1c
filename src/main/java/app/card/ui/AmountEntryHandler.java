/*
 * Callback that takes an id and an amount as strings, rejects nulls, and forwards both unchanged
 * to the match-expense view model as one UpdateMatchedExpenseList event.
 */
package app.card.ui;

import kotlin.jvm.internal.Intrinsics;
import card.ui.state.CardUiEvent;
import card.ui.state.MatchExpenseViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AmountEntryHandler implements Function2 {
    public final MatchExpenseViewModel $viewModel;

    public AmountEntryHandler(MatchExpenseViewModel viewModel) {
        this.$viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // The casts throw ClassCastException if the caller passes anything other than two strings.
        String id = (String) o;
        String amount = (String) o1;
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(amount, "amount");
        this.$viewModel.handleAction(new CardUiEvent.UpdateMatchedExpenseList(id, amount));
        return Unit.INSTANCE;
    }
}
