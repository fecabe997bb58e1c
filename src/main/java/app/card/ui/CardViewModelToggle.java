/*
 * Turns a Boolean toggle value into a CardEvent.OnConsentChanged event for the held view model.
 */
package app.card.ui;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import card.ui.state.CardEvent;
import card.ui.state.IssueRequestVirtualCardViewModel;

public final class CardViewModelToggle implements Function1 {
    public final IssueRequestVirtualCardViewModel $viewModel;

    public CardViewModelToggle(IssueRequestVirtualCardViewModel issueRequestVirtualCardViewModel) {
        this.$viewModel = issueRequestVirtualCardViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Boolean: any other type fails the cast, and null fails the
        // unboxing.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        IssueRequestVirtualCardViewModel issueRequestVirtualCardViewModel = this.$viewModel;
        Intrinsics.checkNotNullParameter(issueRequestVirtualCardViewModel, "$viewModel");
        // Each call sends one event, even when the value equals the current consent.
        issueRequestVirtualCardViewModel.onEvent(new CardEvent.OnConsentChanged(booleanValue));
        return Unit.INSTANCE;
    }
}
