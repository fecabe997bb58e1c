package app.mileage.ui;

import u2.f7_2;
import u2.he_2;
import u2.wc_2;
import u2.xc_2;

import y2.k3_2;

/**
 * Dialog surface: minimum intrinsic size, the theme's large shape with a surface-colour
 * background, and 6dp elevation around the picker body.
 */
public final class WorkHourBoxContentLambda implements st.p_2 {
    public final String $text;
    public final g3.a_2 $content;
    public final y2.l1_2<f7_2> $uiState$delegate;
    public final st.a_2<dt.u_2> $onCancel;
    public final st.a_2<dt.u_2> $onConfirm;

    public WorkHourBoxContentLambda(String str, g3.a_2 composableLambda, y2.l1_2 mutableState, st.a_2 function0, st.a_2 function02) {
        this.$text = str;
        this.$content = composableLambda;
        this.$uiState$delegate = mutableState;
        this.$onCancel = function0;
        this.$onConfirm = function02;
    }

    @Override
    public final Object B(Object $composer, Object $changed) {
        y2.j_2 composer = (y2.j_2) $composer;
        // Skipped when the arguments are unchanged and the composer allows skipping.
        if ((((Number) $changed).intValue() & 0xb) == 2 && composer.r()) {
            composer.v();
        } else {
            k3_2 shapesLocal = xc_2.a_5;
            m2.a_2 shape = ((wc_2) composer.y(shapesLocal)).e;
            float elevation = a4.s_2.f(com.zoho.expense.R.dimen.mt_dimen_6dp, composer);
            // Minimum intrinsic width and height make the surface shrink to fit its content.
            androidx.compose.ui.g_2 sizedModifier = androidx.compose.foundation.layout.c_2.a(androidx.compose.foundation.layout.c_2.b(androidx.compose.ui.g_2.a_2.r,
                    h2.l1_2.Min));
            m2.a_2 backgroundShape = ((wc_2) composer.y(shapesLocal)).e;
            androidx.compose.ui.g_2 modifier = androidx.compose.foundation.c_2.b(sizedModifier, ((u2.f2) composer.y(u2.g2_2.a_5)).p, backgroundShape);
            g3.a_2 content = this.$content;
            st.a_2<dt.u_2> onConfirm = this.$onConfirm;
            String text = this.$text;
            y2.l1_2<f7_2> uiState = this.$uiState$delegate;
            st.a_2<dt.u_2> onCancel = this.$onCancel;
            he_2.a(modifier, shape, 0L, 0L, elevation, 0.0F, null, g3.d_2.b(1021200226, new WorkHourContentLambda(text, content, uiState, onCancel, onConfirm), composer), composer, 12582912, 108);
        }
        return dt.u_2.a;
    }
}
