/*
 * Click handler that collapses an expanded state and then asks the card view model to show one of
 * two delete-related dialogs, depending on the card's feed source.
 */
package app.card.ui;

public final class CardExpandToggleAction implements st.Function0 {

    public final card.ui.state.CardViewModel cardViewModel;

    public final y2.MutableState expanded;

    public final com.zoho.expense.expenseV2.ui.card.model.CardDetails cardDetails;

    public CardExpandToggleAction(com.zoho.expense.expenseV2.ui.card.model.CardDetails cardDetails, card.ui.state.CardViewModel cardViewModel, y2.MutableState mutableState) {
        this.cardViewModel = cardViewModel;
        this.expanded = mutableState;
        this.cardDetails = cardDetails;
    }

    @Override
    public final Object invoke() {
        card.ui.state.CardViewModel cardViewModel = this.cardViewModel;
        y2.MutableState expanded$delegate = this.expanded;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(expanded$delegate, "$expanded$delegate");
        expanded$delegate.setValue(Boolean.FALSE);
        com.zoho.expense.expenseV2.ui.card.model.CardDetails cardDetails = this.cardDetails;
        // Only a feed source exactly equal to this literal selects the contact-support dialog. A
        // null cardDetails gives a null source, which fails the equality check and falls to the
        // warning dialog.
        if (kotlin.jvm.internal.Intrinsics.areEqual(cardDetails != null ? cardDetails.getFeedSource() : null, "fidel")) {
            cardViewModel.p(new card.ui.state.CardUpdateEffect.DeleteContactSupportDialog(true));
        } else {
            cardViewModel.p(new card.ui.state.CardUpdateEffect.DeleteWarningDialog(true));
        }
        return dt.Unit.INSTANCE;
    }
}
