/*
 * Shows the verification status next to a card user's email, chosen from the shared
 * CardEnrollmentUiState each time it is drawn. A verified email gets a green tick icon. An
 * unverified email with text gets a clickable verify label that runs a UserVerificationLambda
 * built around the view model. A null or empty email gets nothing. Each outcome is bracketed by
 * its own J call, with a distinct key, and a closing A call.
 */
package app.card.ui;

import app.lambdas.UserVerificationLambda;

import app.ui2.FormFieldsKt;

import theme.AppColors;

import card.ui.state.CardEnrollmentUiState;

import card.ui.state.IssueRequestVirtualCardViewModel;

import com.zoho.expense.R;

public final class EmailVerificationComposable implements st.p_2 {
    public final y2.l1_2 $userState$delegate;
    public final IssueRequestVirtualCardViewModel $viewModel;

    public EmailVerificationComposable(y2.l1_2 mutableState, IssueRequestVirtualCardViewModel viewModel) {
        this.$userState$delegate = mutableState;
        this.$viewModel = viewModel;
    }

    @Override
    public final Object B(Object composer, Object changed) {
        y2.j_2 composer2 = (y2.j_2) composer;
        // When the changed bits masked with 11 equal 2 and r() returns true, only v() runs and the
        // enrollment state is not read at all.
        if ((((Number) changed).intValue() & 11) == 2 && composer2.r()) {
            composer2.v();
        } else if (((CardEnrollmentUiState) this.$userState$delegate.getValue()).cardUserDetails.isEmailVerified()) {
            composer2.J(746803915);
            androidx.compose.ui.g_2.a_2 companion = androidx.compose.ui.g_2.a_2.r;
            // The icon's description comes from the ze_verified_icon string, and its modifier uses
            // the zf_size_4dp and zf_size_20dp dimensions.
            d2.y0_2.a(k4.d_2.a(R.drawable.ic_tick_with_green_bg, composer2),
                    androidx.compose.foundation.lazy.layout.n0_2.f(R.string.ze_verified_icon, composer2),
                    androidx.compose.foundation.layout.f_2.m(androidx.compose.foundation.layout.e_2.h(companion,
                    a4.s_2.f(R.dimen.zf_size_4dp, composer2), 0.0f, 2),
                    a4.s_2.f(R.dimen.zf_size_20dp, composer2)), null, null, 0.0f, null, composer2, 8, 120);
            composer2.A();
        } else {
            String email = ((CardEnrollmentUiState) this.$userState$delegate.getValue()).cardUserDetails.getEmail();
            // length() <= 0 treats an empty email like a null one: J and A run with nothing drawn
            // between them.
            if (email == null || email.length() <= 0) {
                composer2.J(748333548);
                composer2.A();
            } else {
                composer2.J(747439818);
                // The label text is the ze_verify string drawn in AppColors.primary on the
                // light_fab_blue colour. Its click handler is a UserVerificationLambda given the
                // first argument 7 and the view model.
                String stringResource2 = androidx.compose.foundation.lazy.layout.n0_2.f(R.string.ze_verify, composer2);
                long primary = AppColors.primary;
                androidx.compose.ui.g_2.a_2 companion = androidx.compose.ui.g_2.a_2.r;
                // Clickable "verify" label on a light blue background
                FormFieldsKt.richText(stringResource2,
                        androidx.compose.foundation.layout.e_2.g(androidx.compose.foundation.f_2.c(androidx.compose.foundation.c_2.b(eg.d_2.a(companion,
                        m2.f_2.a), k4.b_2.a(R.color.light_fab_blue, composer2), q3.w1_2.a), false,
                        new UserVerificationLambda(7, this.$viewModel), 7), a4.s_2.f(R.dimen.zf_size_8dp, composer2),
                        a4.s_2.f(R.dimen.size_3dp, composer2)), null, primary,
                        ev.b_2.l(a4.s_2.f(R.dimen.zf_size_14sp, composer2), 4294967296L), 0L, 0L, 0, null,
                        0, false, null, composer2, 3072, 0, 4068);
                composer2.A();
            }
        }
        return dt.u_2.a;
    }
}
