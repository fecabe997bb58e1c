package app.card.ui;

/**
 * Text change callback that stores the typed value as the per-transaction spend limit.
 */
public final class CardSearchHandler implements st.l_2 {
    public final card.ui.state.IssueRequestVirtualCardViewModel viewModel;

    public CardSearchHandler(card.ui.state.IssueRequestVirtualCardViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object q(Object obj) {
        String it = (String) obj;
        card.ui.state.IssueRequestVirtualCardViewModel viewModel2 = this.viewModel;
        // Null checks fail fast with the captured names before the action is dispatched.
        tt.l_2.g(viewModel2, "$viewModel");
        tt.l_2.g(it, "it");
        viewModel2.handleAction(new card.ui.state.IssueRequestVirtualCardAction.UpdateSpendLimitPerTransaction(it));
        return dt.u_2.a;
    }
}
