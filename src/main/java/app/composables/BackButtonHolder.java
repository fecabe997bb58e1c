package app.composables;

import android.graphics.PorterDuffColorFilter;
import android.os.Build;

import d2.y0_2;

import theme.AppColors;

/**
 * Shared back-arrow icon lambda, tinted with the current content colour.
 */
public final class BackButtonHolder {

    public static final g3.a_2 backButtonLambda;

    /**
     * Draws the back arrow; the literal "Back Button" serves as its content description.
     */
    public static final class BackIconContent implements st.p_2 {
        public static final BackIconContent INSTANCE = new BackIconContent();

        @Override
        public final Object B(Object o, Object o2) {
            y2.j_2 composer = (y2.j_2) o;
            if ((((Number) o2).intValue() & 11) == 2 && composer.r()) {
                composer.v();
            } else {

                t3.b_2 painter = k4.d_2.a(com.zoho.expense.R.drawable.ic_baseline_arrow_back_24, composer);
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
        backButtonLambda = new g3.a_2(r, -234769562, false);
    }
}
