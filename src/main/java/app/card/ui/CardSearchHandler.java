/*
 * Forwards each string it receives to the IssueRequestVirtualCardViewModel as an
 * UpdateSpendLimitPerTransaction event. invoke casts its argument to String, checks both the view
 * model and the text with tt.l_2.g, and then returns Unit.INSTANCE.
 */
package app.card.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CardSearchHandler implements Function1 {
    public final card.ui.state.IssueRequestVirtualCardViewModel viewModel;

    public CardSearchHandler(card.ui.state.IssueRequestVirtualCardViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        String it = (String) obj;
        card.ui.state.IssueRequestVirtualCardViewModel viewModel2 = this.viewModel;
        tt.l_2.g(viewModel2, "$viewModel");
        tt.l_2.g(it, "it");
        viewModel2.handleEvent(new card.ui.state.IssueRequestVirtualCardAction.UpdateSpendLimitPerTransaction(it));
        return Unit.INSTANCE;
    }
}
