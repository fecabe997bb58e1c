package mileage.ui;

/**
 * Adapts a composable lambda into a slot that receives a callback.
 */
public final class ComposableSlotWrapper implements st.q_2 {
    public final androidx.compose.runtime.internal.ComposableLambda content;

    public ComposableSlotWrapper(androidx.compose.runtime.internal.ComposableLambda composableLambda) {
        this.content = composableLambda;
    }

    @Override
    public final Object l(Object obj, Object obj2, Object obj3) {
        st.a_2 inner = (st.a_2) obj;
        y2.j_2 composer = (y2.j_2) obj2;
        int bits = ((Number) obj3).intValue();

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inner, "it");
        // Change bits for the callback are filled in only when the caller left them unknown.
        if ((bits & 14) == 0) {
            bits |= composer.k(inner) ? 4 : 2;
        }

        // Skips the content when nothing changed and the composer allows skipping.
        if ((bits & 91) == 18 && composer.r()) {
            composer.v();
        } else {
            Integer integer = bits & 14;
            content.l(inner, composer, integer);
        }

        return kotlin.Unit.INSTANCE;
    }
}
