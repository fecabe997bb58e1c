/*
 * Routes one untyped callback argument to one of two view models, choosing the branch by an
 * integer fixed at construction. The argument's runtime type must match the chosen branch: a
 * String for the first two branches and a CardDetail for the rest, or the cast throws
 * ClassCastException. The card-detail branch shows a toast and then writes the issued card's id
 * into the issue-request state.
 */
package app.card.ui;

import android.widget.Toast;
import card.ui.state.CardUpdateEffect;
import card.ui.state.CardViewModel;
import card.ui.state.CardEvent;
import card.ui.state.IssueRequestVirtualCardUiState;
import card.ui.state.IssueRequestVirtualCardViewModel;
import card.ui.state.IssueRequestVirtualCardViewModel;
import com.zoho.expense.expenseV2.ui.card.model.CardDetail;
import com.zoho.expense.expenseV2.ui.card.model.CardDetails;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shared single-argument callback; kind picks the view model cast and the event. 0 is the exclude
 * reason on CardViewModel, 1 is the first-name change on the issue-request view model, and any
 * other value handles a card-detail result on IssueRequestVirtualCardViewModel.
 */
public final class CardEventHandler2 implements Function1<Object, dt.Unit> {
    /**
     * Selector read on every invoke; it must match both the view model's class and the argument
     * type.
     */
    public final int kind;
    /**
     * Held under a general lifecycle type and cast in each branch, so a mismatched kind fails only
     * when invoke runs.
     */
    public final androidx.lifecycle.v0_2 viewModel;

    public CardEventHandler2(androidx.lifecycle.v0_2 viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override // st.Function1
    public final dt.Unit invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                String str = (String) obj;
                CardViewModel cardViewModel = (CardViewModel) this.viewModel;
                Intrinsics.checkNotNullParameter(cardViewModel, "$viewModel");
                Intrinsics.checkNotNullParameter(str, "it");
                cardViewModel.handleEvent(new CardUpdateEffect.ExcludeReason(str));
                return dt.Unit.a;
            }
            case 1: {
                String str = (String) obj;
                IssueRequestVirtualCardViewModel issueViewModel = (IssueRequestVirtualCardViewModel) this.viewModel;
                Intrinsics.checkNotNullParameter(issueViewModel, "$viewModel");
                Intrinsics.checkNotNullParameter(str, "it");
                issueViewModel.onEvent(new CardEvent.FirstNameChanged(str));
                return dt.Unit.a;
            }
            default: {
                CardDetail cardDetail = (CardDetail) obj;
                IssueRequestVirtualCardViewModel virtualCardViewModel = (IssueRequestVirtualCardViewModel) this.viewModel;
                Intrinsics.checkNotNullParameter(cardDetail, "data");
                String message = cardDetail.getMessage();
                // Shows the result message as a short toast (0 is Toast.LENGTH_SHORT) before the
                // state is updated.
                Toast.makeText(virtualCardViewModel.context, message, 0).show();
                gu.x0_2 stateFlow;
                Object current;
                IssueRequestVirtualCardUiState state;
                CardDetails card;
                // Retry until the state update is applied without a concurrent change
                do {
                    stateFlow = virtualCardViewModel.uiState;
                    Object value;
                    // Each pass rereads the current value and builds the copy from it, so a value
                    // written elsewhere between the read and the swap is not overwritten.
                    current = value = stateFlow.getValue();
                    state = (IssueRequestVirtualCardUiState) value;
                    card = cardDetail.getCard();
                } while (!stateFlow.h(current, IssueRequestVirtualCardUiState.copy$default(state, null, false, null, null, true, false, false, null, null, null, null, null, null, null, null, false, null, null, null, null, null, false, null, false, false, false, false, card != null ? card.getCardId() : null, 134217711)));
                return dt.Unit.a;
            }
        }
    }
}
