/*
 * Function1 that takes an ApiFailure, or null, and writes its message into a
 * ManagePaymentsViewModel's UI state flow, returning Unit.
 */
package app.expense.managepayments;

import api.ApiFailure;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.status.BaseUiState;

public final class ErrorMessageUpdater implements Function1 {
    public final ManagePaymentsViewModel viewModel;


    public ErrorMessageUpdater(final ManagePaymentsViewModel managePaymentsViewModel) {
        this.viewModel = managePaymentsViewModel;
    }

    @Override
    public final Object invoke(final Object obj) {
        // A null argument is accepted; the message written is then null.
        final ApiFailure apiFailure = (ApiFailure) obj;
        final ManagePaymentsViewModel managePaymentsViewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(managePaymentsViewModel, "this$0");
        MutableStateFlow stateFlow = managePaymentsViewModel.uiState;

        // Retries until the error message is stored on the latest UI state.
        Object current;
        ManagePaymentsUiState managePaymentsUiState;
        do {
            Object value;
            current = value = stateFlow.getValue();
            managePaymentsUiState = (ManagePaymentsUiState) value;
        } while (!stateFlow.compareAndSet(current, ManagePaymentsUiState.copy$default(managePaymentsUiState, BaseUiState.copy$default(managePaymentsUiState.baseUiState, false, null, apiFailure != null ? apiFailure.getMessage() : null, false, 23), null, null, true, 5)));
        return Unit.INSTANCE;
    }
}
