/*
 * Clears the shared expanded flag and then deactivates the captured card. For a card whose feed
 * source is "amex_smb" it instead emits an InactiveCardWarningDialog effect and sends no request.
 */
package app.card.ui;

import card.ui.state.CardUpdateEffect;

import card.ui.state.CardViewModel;

import com.zoho.expense.expenseV2.ui.card.model.CardDetails;

public final class DeactivateCardAction implements st.a_2 {
    public final CardDetails $cardDetails;
    public final CardViewModel $viewModel;
    public final y2.l1_2 $expanded$delegate;

    public DeactivateCardAction(CardDetails cardDetails, CardViewModel cardViewModel, y2.l1_2 mutableState) {
        this.$cardDetails = cardDetails;
        this.$viewModel = cardViewModel;
        this.$expanded$delegate = mutableState;
    }

    @Override
    public final Object a() {
        CardViewModel cardViewModel = this.$viewModel;
        y2.l1_2 $expanded$delegate = this.$expanded$delegate;
        tt.l_2.g($expanded$delegate, "$expanded$delegate");
        // The flag is cleared before either branch, so the expanded state closes whether a request
        // or a dialog follows.
        $expanded$delegate.setValue(Boolean.FALSE);
        CardDetails cardDetails = this.$cardDetails;
        // cardDetails is read here with no null check, unlike the activation actions, so it must
        // be non-null whenever a() runs.
        if (tt.l_2.b(cardDetails.getFeedSource(), "amex_smb")) {
            cardViewModel.emitEffect(new CardUpdateEffect.InactiveCardWarningDialog(true));
        } else {
            String cardId = cardDetails.getCardId();
            // Only this branch calls activeInactiveCard, passing an empty id when getCardId
            // returns null.
            cardViewModel.activeInactiveCard(cardId == null ? "" : cardId, "inactive");
        }
        return dt.u_2.a;
    }
}
