/*
 * Submits the OTP held in otpState. It records a verify_otp event, then replaces the view model's
 * CardEnrollmentUiState with a copy whose ninth copy argument is true. Last, it starts
 * VerifyOtpCoroutine with the channel name, the OTP and isEmail.
 */
package app.card.ui;

import app.ui3.ZennonixTracker;

import card.ui.state.CardEnrollmentUiState;
import card.ui.state.IssueRequestVirtualCardViewModel;
import card.ui.state.VerifyOtpCoroutine;

public final class SubmitOtpAction implements st.a_2 {
    public final IssueRequestVirtualCardViewModel viewModel;
    public final boolean isEmail;
    public final y2.l1_2 otpState;

    public SubmitOtpAction(IssueRequestVirtualCardViewModel viewModel, y2.l1_2 otpState, boolean isEmail) {
        this.viewModel = viewModel;
        this.isEmail = isEmail;
        this.otpState = otpState;
    }

    @Override
    public final Object a() {
        IssueRequestVirtualCardViewModel issueRequestVirtualCardViewModel = this.viewModel;
        y2.j3_2 state = this.otpState;
        ZennonixTracker.trackEvent("verify_otp", "CARD");
        // A non-String value throws ClassCastException here, before mutableState is touched.
        String otp = (String) state.getValue();
        tt.l_2.g(otp, "otp");
        // Retry until the UI state is swapped atomically
        gu.x0_2 stateFlow;
        Object value;
        // Each pass rereads mutableState and builds the copy from that fresh value; the loop
        // repeats only while h returns false.
        do {
            stateFlow = issueRequestVirtualCardViewModel.mutableState;
        } while (!stateFlow.h(value = stateFlow.getValue(),
                CardEnrollmentUiState.copy$default((CardEnrollmentUiState) value, null, null, null, null, null, null, null,
                null, true, false, false, false, null, false, null, null, null, 130815)));
        boolean z = this.isEmail;
        String str;
        // isEmail true sends "email" and false sends "mobile"; the boolean itself is also passed
        // to the coroutine.
        if (z) {
            str = "email";
        } else {
            str = "mobile";
        }
        du.e_2.d(androidx.lifecycle.w0_2.a(issueRequestVirtualCardViewModel), null, null,
                new VerifyOtpCoroutine(issueRequestVirtualCardViewModel, str, otp, z, null), 3);
        return dt.u_2.a;
    }
}
