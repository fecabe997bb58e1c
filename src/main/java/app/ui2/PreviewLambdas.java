package app.ui2;

import com.zoho.expense.R;

public final class PreviewLambdas {
    /**
     * Static composable lambda showing four status colors.
     */
    public static final g3.a_2 statusColorsLambda;

    /**
     * Content lambda that emits nothing; it only honors the skip check.
     */
    public static final class NoOpContent implements st.p_2 {
        public static final NoOpContent instance = new NoOpContent();

        NoOpContent() {
        }

        @Override
        public final Object B(Object obj, Object obj2) {
            y2.j_2 composer = (y2.j_2) obj;
            if ((((Number) obj2).intValue() & 11) == 2) {
                if (composer.r()) {
                    composer.v();
                    return kotlin.Unit.INSTANCE;
                }
            }
            return kotlin.Unit.INSTANCE;
        }
    }

    public static final class StatusColorChips implements st.q_2 {
        public static final StatusColorChips instance = new StatusColorChips();

        StatusColorChips() {
        }

        @Override
        public final Object l(Object obj, Object obj2, Object obj3) {
            w2.i_2 scope = (w2.i_2) obj;
            y2.j_2 composer = (y2.j_2) obj2;
            int intValue = ((Number) obj3).intValue();
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "it");
            // The scope's bits (mask 14) are probed only when the caller left them unset.
            if ((intValue & 14) == 0) {
                intValue = (composer.I(scope) ? 4 : 2) | intValue;
            }
            // Mask 91 covers the scope bits and the force bit; 18 means nothing changed.
            if ((intValue & 91) == 18 && composer.r()) {
                composer.v();
                return kotlin.Unit.INSTANCE;
            }
            long red = k4.b_2.a(R.color.red, composer);
            long closed = k4.b_2.a(R.color.closed_color, composer);
            // Order of colors here is the order of the bars: red, closed, blue, yellow.
            TileComponents.StatusColorBar(scope, et.o_2.l(new q3.q0_2(red), new q3.q0_2(closed), new q3.q0_2(k4.b_2.a(R.color.blue_bg, composer)), new q3.q0_2(k4.b_2.a(R.color.yellow, composer))), composer, intValue & 14);
            return kotlin.Unit.INSTANCE;
        }
    }

    static {
        // This lambda is built but never stored, so it is unreachable from outside.
        g3.a_2 noOpLambda = new g3.a_2(NoOpContent.instance, -1237975494, false);
        g3.a_2 statusColors = new g3.a_2(StatusColorChips.instance, 1290288114, false);
        statusColorsLambda = statusColors;
    }
}
