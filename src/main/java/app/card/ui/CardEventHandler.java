/*
 * Packs two unrelated callbacks into one Function1 and picks between them by kind. Kind 0 takes an
 * edited phone number and sends it to a CardEnrollmentViewModel as a PhoneNumberChanged event. Any
 * other kind takes an ApiFailure for an IssueRequestVirtualCardViewModel, shows its message in a
 * toast, and then updates that view model's state flow. The branch casts viewModel to the type it
 * expects, so the kind and the view model passed to the constructor must match.
 */
package app.card.ui;

import android.widget.Toast;
import androidx.lifecycle.ViewModel;
import card.ui.state.CardEvent;
import card.ui.state.IssueRequestVirtualCardUiState;
import card.ui.state.IssueRequestVirtualCardViewModel;
import card.CardEnrollmentViewModel;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import api.ApiFailure;

public final class CardEventHandler implements Function1 {
    public final int kind;
    public final ViewModel viewModel;

    /**
     * A kind that does not match its view model fails with ClassCastException on the first invoke,
     * not here.
     */
    public CardEventHandler(ViewModel v0Var, int i) {
        this.kind = i;
        this.viewModel = v0Var;
    }

    @Override
    public final Object invoke(Object obj) {
        // kind selects which handler body runs
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                CardEnrollmentViewModel issueRequestVirtualCardViewModel = (CardEnrollmentViewModel) this.viewModel;
                Intrinsics.checkNotNullParameter(issueRequestVirtualCardViewModel, "$viewModel");
                Intrinsics.checkNotNullParameter(str, "it");
                issueRequestVirtualCardViewModel.onEvent(new CardEvent.PhoneNumberChanged(str));
                return Unit.INSTANCE;
            // Every kind other than 0 lands here, so 1 and any larger or negative value behave the
            // same.
            default:
                ApiFailure apiFailure = (ApiFailure) obj;
                IssueRequestVirtualCardViewModel virtualCardViewModel = (IssueRequestVirtualCardViewModel) this.viewModel;
                Intrinsics.checkNotNullParameter(apiFailure, "data");
                // Passing 0 as the duration is Toast.LENGTH_SHORT; the toast uses the view model's
                // stored context.
                Toast.makeText(virtualCardViewModel.context, apiFailure.getMessage(), 0).show();
                MutableStateFlow stateFlow;
                Object value;
                // Retry until the state update is applied
                do {
                    stateFlow = virtualCardViewModel.state;
                } while (!stateFlow.compareAndSet(value = stateFlow.getValue(), IssueRequestVirtualCardUiState.copy$default((IssueRequestVirtualCardUiState) value, null, false, null, null, true, false, false, null, null, null, null, null, null, null, null, false, null, null, null, null, null, false, null, false, false, false, false, null, 268435407)));
                return Unit.INSTANCE;
        }
    }
}
