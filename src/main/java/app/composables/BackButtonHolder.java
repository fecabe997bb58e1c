/*
 * Provides one shared composable lambda that draws the back-arrow drawable, tinted with the
 * current content color. BackIconContent is a stateless singleton, and the static block wraps it
 * once, under a fixed key, into backButtonLambda.
 */
package app.composables;

import android.graphics.PorterDuffColorFilter;
import android.os.Build;

import d2.y0_2;

import theme.AppColors;

public final class BackButtonHolder {

    public static final androidx.compose.runtime.internal.ComposableLambda backButtonLambda;

    public static final class BackIconContent implements kotlin.jvm.functions.Function2 {
        public static final BackIconContent INSTANCE = new BackIconContent();

        @Override
        public final Object invoke(Object o, Object o2) {
            androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
            if ((((Number) o2).intValue() & 11) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {

                androidx.compose.ui.graphics.painter.Painter painter = androidx.compose.ui.res.PainterResources_androidKt.painterResource(com.zoho.expense.R.drawable.ic_baseline_arrow_back_24, composer, 0);
                // The content color is read once and reused for both the tint wrapper and the
                // platform filter. As a result, the two always carry the same color and mode 5.
                long resolveContentColor = AppColors.resolveContentColor(composer);
                // tint filter: platform blend-mode filter on API 29+, PorterDuff filter below
                y0_2.a(painter, "Back Button", null, null, null, 0.0F,
                        new q3.e0_2(resolveContentColor, 5,
                                Build.VERSION.SDK_INT >= 29 ? q3.h0_2.a.a(resolveContentColor, 5)
                                        : new PorterDuffColorFilter(iu.y_2.l(resolveContentColor), q3.s_2.b(5))),
                        composer, 56, 60);
            }
            return kotlin.Unit.INSTANCE;
        }
    }

    static {
        BackIconContent r = BackIconContent.INSTANCE;
        // Key -234769562 is fixed for this lambda, and tracking is off.
        backButtonLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-234769562, false, r);
    }
}
