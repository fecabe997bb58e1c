/*
 * Shows the mobile-number verification status beside a field. There are three cases: a verified
 * number shows a tick icon, a missing or empty number shows nothing, and an unverified number
 * shows a clickable "verify" label. The branch is chosen on every composition from the current
 * value of the enrollment UI state. Each branch opens its own distinct group key, so switching
 * between cases replaces the group rather than reusing it.
 */
package app.card.ui;
import dimens.DimensionResources;

public final class MobileVerifyStatusContent implements st.Function2 {

    public final y2.MutableState uiState;

    public final card.ui.state.IssueRequestVirtualCardViewModel viewModel;

    public MobileVerifyStatusContent(y2.MutableState mutableState, card.ui.state.IssueRequestVirtualCardViewModel issueRequestVirtualCardViewModel) {
        this.uiState = mutableState;
        this.viewModel = issueRequestVirtualCardViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        y2.Composer composer = (y2.Composer) obj;
        // The body is bypassed only when the masked flags equal 2 and composer.r() is true;
        // otherwise one of the three branches runs.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.r()) {
            composer.v();
        } else {
            y2.State state = this.uiState;
            androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion.r;
            // Verification is checked first, so a verified user gets the tick even when the mobile
            // value is empty.
            if (((card.ui.state.CardEnrollmentUiState) state.getValue()).userDetails.isMobileVerified()) {
                composer.J(-604371376);
                int paddingRes = com.zoho.expense.R.dimen.zf_size_4dp;
                androidx.compose.ui.Modifier paddedModifier = androidx.compose.foundation.layout.e_2.h(companion, DimensionResources.f(paddingRes, composer), 0.0f, 2);
                int sizeRes = com.zoho.expense.R.dimen.zf_size_20dp;
                // Passes the tick drawable and the verified-icon string, with a modifier built
                // from the 4dp padding and the 20dp size resources.
                d2.y0_2.a(k4.d_2.a(com.zoho.expense.R.drawable.ic_tick_with_green_bg, composer), androidx.compose.foundation.lazy.layout.n0_2.f(com.zoho.expense.R.string.ze_verified_icon, composer), androidx.compose.foundation.layout.f_2.m(paddedModifier, DimensionResources.f(sizeRes, composer)), null, null, 0.0f, null, composer, 8, 120);
                composer.A();
            } else {
                String mobile = ((card.ui.state.CardEnrollmentUiState) state.getValue()).userDetails.getMobile();
                // A null or zero-length number opens and immediately closes an empty group, so
                // nothing is drawn.
                if (mobile == null || mobile.length() <= 0) {
                    composer.J(-602755315);
                    composer.A();
                } else {
                    composer.J(-603699017);
                    String verifyText = androidx.compose.foundation.lazy.layout.n0_2.f(com.zoho.expense.R.string.ze_verify, composer);
                    long textColor = theme.AppColors.primary;
                    card.ui.state.IssueRequestVirtualCardViewModel issueRequestVirtualCardViewModel = this.viewModel;
                    // The verify label gets a light-blue background and the 8dp and 3dp paddings.
                    // Its click handler is a CallbackProvider built with the value 5 and the view
                    // model, and its text uses the primary colour at the 13sp size.
                    app.ui2.FormFieldsKt.richText(verifyText, androidx.compose.foundation.layout.e_2.g(androidx.compose.foundation.f_2.c(androidx.compose.foundation.c_2.b(eg.d_2.a(companion, m2.f_2.a), k4.b_2.a(com.zoho.expense.R.color.light_fab_blue, composer), q3.w1_2.a), false, new listeners.CallbackProvider(5, issueRequestVirtualCardViewModel), 7), DimensionResources.f(com.zoho.expense.R.dimen.zf_size_8dp, composer), DimensionResources.f(com.zoho.expense.R.dimen.zf_size_3dp, composer)), null, textColor, filesystem.TextUnits.l(DimensionResources.f(com.zoho.expense.R.dimen.zf_size_13sp, composer), 4294967296L), 0L, 0L, 0, null, 0, false, null, composer, 3072, 0, 4068);
                    composer.A();
                }
            }
        }
        return dt.Unit.INSTANCE;
    }
}
