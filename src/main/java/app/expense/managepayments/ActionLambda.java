/*
 * Holds three unrelated one-argument callbacks in one Function1, picking one by kind and using
 * target as the object it acts on. Kind 0 writes an API failure's message into a
 * ManagePaymentsViewModel's UI state, kind 1 starts a debug-log coroutine for a
 * UserLocationTracker, and every other kind answers a Boolean for a CardEnrollmentSheet. The kind
 * must match the target's type, since each branch casts target without a check.
 */
package app.expense.managepayments;

import api.ApiFailure;

import cardenrollment.CardEnrollmentSheet;

import common.Hilt_AppDelegate;

import app.geofence.UserLocationTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.MutableStateFlow;

import mileage.tracking.AppendDebugLogLambda;

import app.status.BaseUiState;

import concurrency.ApplicationScope;

import u2.fd_2;

public final class ActionLambda implements Function1 {
    public final int kind;
    public final Object target;

    public ActionLambda(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object t) {
        // Any kind other than 0 or 1 falls to the default branch, so kind 2, 7 or -1 all run the
        // card-enrollment check.
        switch (this.kind) {
            case 0:
                {
                    ApiFailure apiFailure = (ApiFailure) t;
                    ManagePaymentsViewModel viewModel = (ManagePaymentsViewModel) this.target;
                    Intrinsics.checkNotNullParameter(viewModel, "this$0");
                    MutableStateFlow stateFlow = viewModel.uiState;
                    Object current;
                    ManagePaymentsUiState state;
                    // Reads the state and tries a compare-and-set from that same value. If another
                    // writer changed the flow in between, the set fails and the loop reads again,
                    // so no concurrent update is overwritten.
                    do {
                        Object value;
                        current = value = stateFlow.getValue();
                        state = (ManagePaymentsUiState) value;
                    } while (!stateFlow.compareAndSet(current,
                            ManagePaymentsUiState.copy$default(state, BaseUiState.copy$default(state.baseUiState, false, null, apiFailure != null ? apiFailure.getMessage() : null, false, 23), null,
                            null, true, 5)));
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Void result = (Void) t;
                    UserLocationTracker tracker = (UserLocationTracker) this.target;
                    Intrinsics.checkNotNullParameter(tracker, "this$0");
                    Hilt_AppDelegate context = tracker.context;
                    Intrinsics.checkNotNullParameter(context, "context");
                    // The launch is not awaited, so invoke returns Unit before the log entry is
                    // written.
                    ApplicationScope.launch(new AppendDebugLogLambda(context, null, "Location Req"));
                    return Unit.INSTANCE;
                }
            default:
                {
                    fd_2 sheetValue = (fd_2) t;
                    CardEnrollmentSheet cardEnrollmentSheet = (CardEnrollmentSheet) this.target;
                    Intrinsics.checkNotNullParameter(cardEnrollmentSheet, "$cardEnrollmentSheet");
                    Intrinsics.checkNotNullParameter(sheetValue, "it");
                    // True when the sheet is Completed or the incoming value is anything but
                    // fd_2.Hidden. For example, a sheet that is not completed with the value
                    // Hidden gives false.
                    return cardEnrollmentSheet.equals(CardEnrollmentSheet.Completed.INSTANCE) || sheetValue != fd_2.Hidden;
                }
        }
    }
}
