/*
 * Clears the shared expanded flag and then asks the view model to mark the captured card active,
 * through the a() method instead of invoke().
 */
package app.card.ui;

import card.ui.state.CardViewModel;

import com.zoho.expense.expenseV2.ui.card.model.CardDetails;

public final class ActivateCardCollapseAction implements st.a_2 {
    public final CardViewModel $viewModel;
    public final CardDetails $cardDetails;
    public final y2.l1_2 $expanded$delegate;

    public ActivateCardCollapseAction(CardDetails cardDetails, CardViewModel cardViewModel, y2.l1_2 mutableState) {
        this.$viewModel = cardViewModel;
        this.$cardDetails = cardDetails;
        this.$expanded$delegate = mutableState;
    }

    @Override
    public final Object a() {
        CardViewModel cardViewModel = this.$viewModel;
        y2.l1_2 $expanded$delegate = this.$expanded$delegate;
        tt.l_2.g($expanded$delegate, "$expanded$delegate");
        // The flag is cleared before the request is sent, so the expanded state is already false
        // even if activeInactiveCard throws.
        $expanded$delegate.setValue(Boolean.FALSE);
        CardDetails cardDetails = this.$cardDetails;
        String cardId;
        // An empty string replaces a missing details object or a missing id.
        if (cardDetails == null || (cardId = cardDetails.getCardId()) == null) {
            cardId = "";
        }
        cardViewModel.activeInactiveCard(cardId, "active");
        return dt.u_2.a;
    }
}
