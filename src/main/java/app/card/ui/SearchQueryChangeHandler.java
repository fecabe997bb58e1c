/*
 * Turns each string it receives into a CardEvent.CountryCodeChanged event and passes it to the
 * view model's onEvent, returning dt.u_2.a.
 */
package app.card.ui;

import card.ui.state.CardEvent;

import card.ui.state.IssueRequestVirtualCardViewModel;

public final class SearchQueryChangeHandler implements st.l_2 {
    public final IssueRequestVirtualCardViewModel $viewModel;

    public SearchQueryChangeHandler(IssueRequestVirtualCardViewModel viewModel) {
        this.$viewModel = viewModel;
    }

    @Override
    public final Object q(Object value) {
        String str = (String) value;
        IssueRequestVirtualCardViewModel viewModel = this.$viewModel;
        tt.l_2.g(viewModel, "$viewModel");
        tt.l_2.g(str, "it");
        viewModel.onEvent(new CardEvent.CountryCodeChanged(str));
        return dt.u_2.a;
    }
}
