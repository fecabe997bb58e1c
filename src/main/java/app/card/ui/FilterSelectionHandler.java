/*
 * Forwards a chosen filter to the view model as a TransactionFilter effect built from the second
 * argument only. The first string goes through tt.l_2.g and is otherwise ignored.
 */
package app.card.ui;

import card.ui.state.CardUpdateEffect;

import card.ui.state.CardViewModel;

public final class FilterSelectionHandler implements kotlin.jvm.functions.Function2 {
    public final CardViewModel $viewModel;

    public FilterSelectionHandler(CardViewModel cardViewModel) {
        this.$viewModel = cardViewModel;
    }

    @Override
    public final Object invoke(Object unused, Object filter) {
        String str = (String) unused;
        String str2 = (String) filter;
        CardViewModel cardViewModel = this.$viewModel;
        tt.l_2.g(cardViewModel, "$viewModel");
        tt.l_2.g(str, "<unused var>");
        tt.l_2.g(str2, "selectedFilter");
        cardViewModel.emitEffect(new CardUpdateEffect.TransactionFilter(str2));
        return kotlin.Unit.INSTANCE;
    }
}
