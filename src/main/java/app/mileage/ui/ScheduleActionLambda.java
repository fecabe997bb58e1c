package app.mileage.ui;

import androidx.lifecycle.ViewModel;

import card.ui.state.CardEnrollmentUiState;
import card.ui.state.CardEvent;
import card.ui.state.IssueRequestVirtualCardViewModel;
import coupler.AppCoupler;
import mileage.viewmodel.WorkHourViewModel;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

/**
 * One class serves two actions, and the class id chooses between them: 0 reloads the work
 * schedules, and any other value toggles card consent.
 */
public final class ScheduleActionLambda implements kotlin.jvm.functions.Function0 {
    public final int $r8$classId;
    public final ViewModel f$0;
    public final Object f$1;

    public ScheduleActionLambda(ViewModel viewModel, Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = viewModel;
        this.f$1 = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                {
                    // With id 0, f$1 must be an AppCoupler; with any other id it must be the UI
                    // state, or the cast fails.
                    AppCoupler appCoupler = (AppCoupler) this.f$1;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appCoupler, "$appCoupler");
                    String orgId = appCoupler.getOrgId();
                    ((WorkHourViewModel) this.f$0).loadWorkSchedules(orgId, false);
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    IssueRequestVirtualCardViewModel viewModel = (IssueRequestVirtualCardViewModel) this.f$0;
                    State uiState = (MutableState) this.f$1;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uiState, "$uiState$delegate");
                    // Sends the opposite of the current consent flag, so every call flips the
                    // consent.
                    viewModel.onEvent(new CardEvent.OnConsentChanged(!((CardEnrollmentUiState) uiState.getValue()).hasConsent));
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
