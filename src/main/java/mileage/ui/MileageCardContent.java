/*
 * Draws the snackbar content for a mileage card. It reads the current snackbar from the shared UI
 * state, takes an icon and two colors from the fields r, s and t of the result of a4.s_2.j, and
 * passes them to customSnackbar. An action lambda is supplied only when it.b().b() is non-null.
 */
package mileage.ui;

import com.zoho.expense.R;

import components.SnackbarComposables;
import app.ralnonia.RalnoNiaUiState;
import u2.gd_2;

public final class MileageCardContent implements st.q_2 {

    public final y2.l1_2 uiStateHolder;

    public MileageCardContent(y2.l1_2 mutableState) {
        this.uiStateHolder = mutableState;
    }

    @Override
    public final Object l(Object obj, Object obj2, Object obj3) {
        gd_2 it = (gd_2) obj;
        y2.j_2 composer = (y2.j_2) obj2;
        int intValue = ((Number) obj3).intValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        int i2 = intValue;
        // When bits 1 to 3 of the flags are all clear, they are filled with 4 if composer.I(it) is
        // true, or with 2 otherwise.
        if ((intValue & 14) == 0) {
            i2 = intValue | (composer.I(it) ? 4 : 2);
        }
        // Mask 91 keeps bits 0, 1, 3, 4 and 6, and only 18 (bits 1 and 4) can skip: flags 2|16
        // skip, while 4|16 give 20 and recompose.
        if ((i2 & 91) == 18 && composer.r()) {
            composer.v();
        } else {
            dt.q_2 showSnackbar = a4.s_2.j(((RalnoNiaUiState) this.uiStateHolder.getValue()).currentSnackbar, composer);
            Integer icon = (Integer) showSnackbar.r;
            long j2 = ((q3.q0_2) showSnackbar.s).a;
            q3.q0_2 contentColor = (q3.q0_2) showSnackbar.t;
            androidx.compose.ui.g_2 modifier = androidx.compose.foundation.layout.e_2.f(androidx.compose.ui.g_2.a_2.r, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_12dp, composer, 0));
            String actionLabel = it.b().b();
            // A null action label yields a null action slot. The fixed q3.q0_2.e is passed beside
            // the background color taken from the result.
            SnackbarComposables.customSnackbar(modifier, actionLabel != null ? androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer, 729896282, true, new SheetContent(it, actionLabel)) : null, null, null, j2, q3.q0_2.e, 0L, it.b().c(), contentColor, androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer, -2049505811, true, new MileageIconLabel(icon, it)), composer, 805503360);
        }
        return kotlin.Unit.INSTANCE;
    }
}
