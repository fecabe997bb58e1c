package app.mileage.nav;

import app.cards.navigation.IdentityIntegerMapper;

import b2.g1_2;
import b2.t_2;
import b2.u_2;

import c2.n_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 0 gives a 500 ms transition with direction value 2; any other kind gives the h/d
 * combination.
 */
public final class SlideEnterSpec implements Function1 {
    public final int kind;

    public SlideEnterSpec(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        t_2 $this$composable = (t_2) obj;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
                // Same 500 ms duration as SlideExitSpec kind 0, so entering and leaving stay in
                // step.
                return $this$composable.a(2, n_2.c(500, 0, null, 6), u_2.s);
            default:
                Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
                return g1_2.h(new IdentityIntegerMapper()).b(g1_2.d(null, 3));
        }
    }
}
