/*
 * Recomposes the OTP verification content from its captured enrollment state, enabled flag and
 * view model, passing on a change flag derived from the stored one.
 */
package app.card.ui;

/**
 * The second argument is read as a number and ignored; the stored flags are used instead.
 */
public final class MobileVerifyScreenWrapper implements st.Function2 {

    public final card.ui.state.CardEnrollmentUiState state;

    public final boolean enabled;

    public final card.ui.state.IssueRequestVirtualCardViewModel viewModel;

    public final int changed;

    public MobileVerifyScreenWrapper(card.ui.state.CardEnrollmentUiState cardEnrollmentUiState, boolean enabled, card.ui.state.IssueRequestVirtualCardViewModel issueRequestVirtualCardViewModel, int changed) {
        this.state = cardEnrollmentUiState;
        this.enabled = enabled;
        this.viewModel = issueRequestVirtualCardViewModel;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        y2.Composer composer = (y2.Composer) obj;
        ((Number) obj2).intValue();
        card.ui.state.CardEnrollmentUiState cardEnrollmentUiState = this.state;
        // Only the enrollment state is null-checked before the call.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cardEnrollmentUiState, "$state");
        card.ui.state.IssueRequestVirtualCardViewModel issueRequestVirtualCardViewModel = this.viewModel;
        // ORs 1 into the stored flags and passes the result through e_2.c before calling
        // OtpVerificationContent.
        int changedFlags = com.google.android.material.internal.e_2.c(this.changed | 1);
        app.card.ui.UserEnrollmentScreenKt.OtpVerificationContent(cardEnrollmentUiState, this.enabled, issueRequestVirtualCardViewModel, composer, changedFlags);
        return dt.Unit.INSTANCE;
    }
}
