package app.mileage.nav;

import app.cards.navigation.IdentityIntegerMapper;

import b2.g1_2;
import b2.t_2;
import b2.v_2;

import c2.n_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Exit side paired with SlideEnterSpec. Kind 0 gives a 500 ms transition with direction value 3.
 */
public final class SlideExitSpec implements Function1 {
    public final int kind;

    public SlideExitSpec(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        t_2 $this$composable = (t_2) obj;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
                // Change this together with SlideEnterSpec so both screens keep the same duration.
                return $this$composable.e(3, n_2.c(500, 0, null, 6), v_2.s);
            default:
                Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
                return g1_2.g(new IdentityIntegerMapper()).b(g1_2.c(null, 0.0f, 3));
        }
    }
}
