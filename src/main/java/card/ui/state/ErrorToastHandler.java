/*
 * Handles an ApiFailure by showing its message as a toast on the view model's context and then
 * storing a copy of the current state, built by copy$default with fixed arguments, through a
 * compare-and-set loop.
 */
package card.ui.state;

import android.widget.Toast;

import api.ApiFailure;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ErrorToastHandler implements kotlin.jvm.functions.Function1 {
    public final IssueRequestVirtualCardViewModel viewModel;

    public ErrorToastHandler(IssueRequestVirtualCardViewModel virtualCardViewModel) {
        this.viewModel = virtualCardViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        ApiFailure failureState = (ApiFailure) obj;
        IssueRequestVirtualCardViewModel viewModel = this.viewModel;
        // Throws on a null failure, so neither the toast nor the state change happens.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(failureState, "data");
        String errorMessage = failureState.getMessage();
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(viewModel.context, errorMessage, 0).show();
        MutableStateFlow uiState;
        Object value;
        // Retry until the state copy is swapped in atomically
        do {
            // Each pass reads the value again, so a change written by another writer is kept and
            // the copy is rebuilt from it.
            uiState = viewModel.state;
        } while (!uiState.compareAndSet(value = uiState.getValue(),
                IssueRequestVirtualCardUiState.copy$default((IssueRequestVirtualCardUiState) value, null, false, null, null, true, false, false,
                null, null, null, null, null, null, null, null, false, null, null, null, null, null, false, null, false,
                false, false, true, null, 201326575)));
        return kotlin.Unit.INSTANCE;
    }
}
