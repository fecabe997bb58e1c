/*
 * Creates two composable lambda singletons once, in the static initializer. One only honors the
 * skip check and emits nothing. The other draws TileComponents.StatusColorBar with four fixed
 * resource colors and is exposed through statusColorsLambda.
 */
package app.ui2;

import com.zoho.expense.R;

public final class PreviewLambdas {
    public static final androidx.compose.runtime.internal.ComposableLambda statusColorsLambda;

    public static final class NoOpContent implements kotlin.jvm.functions.Function2 {
        public static final NoOpContent instance = new NoOpContent();

        NoOpContent() {
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
            // If the low flag bits equal 2 and the composer is skipping, the group is skipped;
            // either way nothing is emitted.
            if ((((Number) obj2).intValue() & 11) == 2) {
                if (composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return kotlin.Unit.INSTANCE;
                }
            }
            return kotlin.Unit.INSTANCE;
        }
    }

    public static final class StatusColorChips implements kotlin.jvm.functions.Function3 {
        public static final StatusColorChips instance = new StatusColorChips();

        StatusColorChips() {
        }

        @Override
        public final Object invoke(Object obj, Object obj2, Object obj3) {
            w2.i_2 scope = (w2.i_2) obj;
            androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
            int intValue = ((Number) obj3).intValue();
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "it");
            // The scope's slot is filled from the composer only when the caller left it empty.
            if ((intValue & 14) == 0) {
                intValue = (composer.changed(scope) ? 4 : 2) | intValue;
            }
            // 91 keeps bit 0 plus two bits from each of the first two slots, and 18 means both
            // slots report unchanged.
            if ((intValue & 91) == 18 && composer.getSkipping()) {
                composer.skipToGroupEnd();
                return kotlin.Unit.INSTANCE;
            }
            long red = colors.ColorResources.colorResource(R.color.red, composer);
            long closed = colors.ColorResources.colorResource(R.color.closed_color, composer);
            // The colors go in the order red, closed, blue_bg, yellow, and only the scope's slot
            // (mask 14) is forwarded as flags.
            TileComponents.StatusColorBar(scope, et.o_2.l(new q3.q0_2(red), new q3.q0_2(closed), new q3.q0_2(colors.ColorResources.colorResource(R.color.blue_bg, composer)), new q3.q0_2(colors.ColorResources.colorResource(R.color.yellow, composer))), composer, intValue & 14);
            return kotlin.Unit.INSTANCE;
        }
    }

    static {
        // Both lambdas are built with tracking turned off, and each int key identifies its lambda
        // to the composer.
        androidx.compose.runtime.internal.ComposableLambda noOpLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1237975494, false, NoOpContent.instance);
        androidx.compose.runtime.internal.ComposableLambda statusColors = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1290288114, false, StatusColorChips.instance);
        statusColorsLambda = statusColors;
    }
}
