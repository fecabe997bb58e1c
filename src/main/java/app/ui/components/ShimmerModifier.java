package app.ui.components;

import androidx.compose.runtime.Composer;

/**
 * Shimmer modifier. It measures its own size and sweeps a gradient across it on a two-second
 * repeating animation.
 */
public final class ShimmerModifier implements st.Function3 {
    public static final ShimmerModifier INSTANCE = new ShimmerModifier();

    @Override // st.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        androidx.compose.ui.g_2 modifier = (androidx.compose.ui.g_2) obj;
        Composer composer = (Composer) obj2;
        androidx.compose.ui.g_2 backgroundModifier;
        composer.e(-140770434);
        composer.e(-1330248679);
        Object rememberedSize = composer.f();
        Composer.Companion.Empty empty = Composer.Companion.EMPTY;
        if (rememberedSize == empty) {
            // The size starts at zero. Until the first measurement the sweep range is 0 to 0, so
            // no gradient is visible.
            rememberedSize = fw.a_2.q(new z4.l_2(0L), y2.m3_2.a);
            composer.B(rememberedSize);
        }
        y2.MutableState mutableState = (y2.MutableState) rememberedSize;
        composer.F();
        // Offset animates from minus the measured width to the width, so the gradient sweeps across.
        c2.n0_2.a_2 anim = c2.t0_2.a(c2.t0_2.c("", composer, 0), (float) (-1 * (((int) (((z4.l_2) mutableState.getValue()).a >> 32)) + 0)), (int) (((z4.l_2) mutableState.getValue()).a >> 32), c2.n_2.a(c2.n_2.c(2000, 0, null, 6)), "", composer, 28680, 0);
        // The gradient runs from the animated x at the top edge to x plus the width at the bottom
        // edge. For example, with a width of 300 and an offset of -300, it spans -300 to 0 and
        // sits fully off to the left.
        androidx.compose.ui.g_2 shimmerBackground = androidx.compose.foundation.c_2.a(modifier, new q3.r1_2(et.o_2.l(new q3.q0_2(q3.q0_2.h), new q3.q0_2(q3.q0_2.h), new q3.q0_2(q3.q0_2.c(0.5f, q3.q0_2.e)), new q3.q0_2(q3.q0_2.c(0.5f, q3.q0_2.e)), new q3.q0_2(q3.q0_2.h), new q3.q0_2(q3.q0_2.h)), bh.x_2.a(((Number) anim.u.getValue()).floatValue(), 0.0f), bh.x_2.a(((Number) anim.u.getValue()).floatValue() + ((int) (((z4.l_2) mutableState.getValue()).a >> 32)), (int) (((z4.l_2) mutableState.getValue()).a & 4294967295L)), 0));
        composer.e(-1330221182);
        Object rememberedListener = composer.f();
        if (rememberedListener == empty) {
            backgroundModifier = shimmerBackground;
            rememberedListener = new SizeChangeListener(mutableState);
            composer.B(rememberedListener);
        } else {
            backgroundModifier = shimmerBackground;
        }
        st.Function1 sizeListener = (st.Function1) rememberedListener;
        composer.F();
        // The size listener is remembered once. It writes into the same state that the animation
        // reads.
        androidx.compose.ui.g_2 sizedModifier = androidx.compose.ui.layout.c_2.a(backgroundModifier, sizeListener);
        composer.F();
        return sizedModifier;
    }
}
