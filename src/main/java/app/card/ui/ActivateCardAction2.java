/*
 * Marks the captured card active through the captured view model when called with no arguments;
 * activate runs the same invoke.
 */
package app.card.ui;

import card.ui.state.CardViewModel;

import com.zoho.expense.expenseV2.ui.card.model.CardDetails;

public final class ActivateCardAction2 implements kotlin.jvm.functions.Function0 {
    public final CardViewModel $viewModel;
    public final CardDetails $cardDetails;

    public ActivateCardAction2(CardViewModel cardViewModel, CardDetails cardDetails) {
        this.$viewModel = cardViewModel;
        this.$cardDetails = cardDetails;
    }

    @Override
    public final Object invoke() {
        CardViewModel cardViewModel = this.$viewModel;
        tt.l_2.g(cardViewModel, "$viewModel");
        CardDetails cardDetails = this.$cardDetails;
        String cardId;
        // A null details object and a null id both become an empty id, so activeInactiveCard
        // receives a non-null string in every case.
        if (cardDetails == null || (cardId = cardDetails.getCardId()) == null) {
            cardId = "";
        }
        cardViewModel.activeInactiveCard(cardId, "active");
        return kotlin.Unit.INSTANCE;
    }

    /** The activation as the deferred action provider runs it. */
    public final void activate() {
        invoke();
    }
}
