/*
 * Adapts a composable lambda that takes one Function0 to a three-argument function. It fills in
 * the change bits for that argument and skips the body when the bits allow it.
 */
package mileage.ui;

public final class ComposableSlotWrapper implements kotlin.jvm.functions.Function3 {
    public final androidx.compose.runtime.internal.ComposableLambda content;

    public ComposableSlotWrapper(androidx.compose.runtime.internal.ComposableLambda composableLambda) {
        this.content = composableLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        kotlin.jvm.functions.Function0 inner = (kotlin.jvm.functions.Function0) obj;
        app.compose.ComposerAliases composer = new app.compose.ComposerAliases((androidx.compose.runtime.Composer) obj2);
        int bits = ((Number) obj3).intValue();

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inner, "it");
        // Mask 14 covers the first argument's bits, and they are filled in as 4 or 2 only when the
        // caller left them at zero.
        if ((bits & 14) == 0) {
            bits |= composer.k(inner) ? 4 : 2;
        }

        if ((bits & 91) == 18 && composer.r()) {
            composer.v();
        } else {
            // Only the first argument's bits are forwarded, so for example a mask of 18 reaches
            // content as 2.
            Integer integer = bits & 14;
            content.invoke(inner, composer, integer);
        }

        return kotlin.Unit.INSTANCE;
    }
}
