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
public final class WorkHourBoxContentLambda implements kotlin.jvm.functions.Function2 {
    public final String $text;
    public final g3.a_2 $content;
    public final y2.l1_2<f7_2> $uiState$delegate;
    public final st.a_2<kotlin.Unit> $onCancel;
    public final st.a_2<kotlin.Unit> $onConfirm;

    public WorkHourBoxContentLambda(String str, androidx.compose.runtime.internal.ComposableLambda composableLambda, y2.l1_2 mutableState, st.a_2 function0, st.a_2 function02) {
        this.$text = str;
        this.$content = composableLambda;
        this.$uiState$delegate = mutableState;
        this.$onCancel = function0;
        this.$onConfirm = function02;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) $composer;
        // Skipped when the arguments are unchanged and the composer allows skipping.
        if ((((Number) $changed).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            k3_2 shapesLocal = xc_2.a_5;
            m2.a_2 shape = ((wc_2) composer.y(shapesLocal)).e;
            float elevation = androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(com.zoho.expense.R.dimen.mt_dimen_6dp, composer, 0);
            // Minimum intrinsic width and height make the surface shrink to fit its content.
            androidx.compose.ui.g_2 sizedModifier = androidx.compose.foundation.layout.c_2.a(androidx.compose.foundation.layout.c_2.b(androidx.compose.ui.g_2.a_2.r,
                    h2.l1_2.Min));
            m2.a_2 backgroundShape = ((wc_2) composer.y(shapesLocal)).e;
            androidx.compose.ui.g_2 modifier = androidx.compose.foundation.c_2.b(sizedModifier, ((u2.f2) composer.y(u2.g2_2.a_5)).p, backgroundShape);
            androidx.compose.runtime.internal.ComposableLambda content = this.$content;
            st.a_2<kotlin.Unit> onConfirm = this.$onConfirm;
            String text = this.$text;
            y2.l1_2<f7_2> uiState = this.$uiState$delegate;
            st.a_2<kotlin.Unit> onCancel = this.$onCancel;
            he_2.a(modifier, shape, 0L, 0L, elevation, 0.0F, null, androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer, 1021200226, true, new WorkHourContentLambda(text, content, uiState, onCancel, onConfirm)), composer, 12582912, 108);
        }
        return kotlin.Unit.INSTANCE;
    }
}
