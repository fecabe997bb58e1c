/*
 * Handles an ApiFailure during card enrollment by copying the current CardEnrollmentUiState, with
 * fixed arguments, into the view model's flow and sending a StateUpdate event. It then may send a
 * VerifyEmail or VerifyMobile event, depending on emailCheck and the stored user details.
 */
package card.ui.state;

import api.ApiFailure;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class VerificationCheckAction implements kotlin.jvm.functions.Function1 {
    public final IssueRequestVirtualCardViewModel viewModel;
    /**
     * Set at construction: true makes invoke check only email verification, and false makes it
     * check only mobile verification.
     */
    public final boolean emailCheck;

    public VerificationCheckAction(IssueRequestVirtualCardViewModel issueRequestVirtualCardViewModel, boolean z) {
        this.viewModel = issueRequestVirtualCardViewModel;
        this.emailCheck = z;
    }

    /**
     * Takes the ApiFailure, updates state first and sends events in a fixed order, and returns
     * kotlin.Unit.INSTANCE whichever branch runs.
     */
    @Override
    public final Object invoke(Object obj) {
        ApiFailure failureState = (ApiFailure) obj;
        IssueRequestVirtualCardViewModel viewModel = this.viewModel;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(failureState, "it");
        MutableStateFlow uiState;
        Object value;
        // Retry until the state copy is swapped in atomically
        do {
            uiState = viewModel.cardEnrollmentUiState;
        } while (!uiState.compareAndSet(value = uiState.getValue(),
                CardEnrollmentUiState.copy$default((CardEnrollmentUiState) value, null, null, null, null, null, null,
                null, null, false, false, false, false, null, false, null, null, null, 130815)));
        viewModel.handleEvent(new IssueCardEvent.StateUpdate(null));
        boolean z = this.emailCheck;
        // Reads the flow again after the swap, so the check sees the stored copy or anything
        // written since. With emailCheck true and the email already verified, no event is sent.
        if (z && !((CardEnrollmentUiState) uiState.getValue()).userDetails.isEmailVerified()) {
            viewModel.handleEvent(new IssueCardEvent.VerifyEmail(0));
        } else if (!z && !((CardEnrollmentUiState) uiState.getValue()).userDetails.isMobileVerified()) {
            viewModel.handleEvent(new IssueCardEvent.VerifyMobile(0));
        }
        return kotlin.Unit.INSTANCE;
    }
}
