package app.mileage.nav;

import b2.g1_2;
import b2.t_2;

import c2.n_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * 700 ms transition for the search screen, paired with ExitFadeSpec.
 */
public final class EnterFadeSpec implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        t_2 $this$composable = (t_2) obj;
        Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
        return g1_2.c(n_2.c(700, 0, null, 6), 0.0f, 2);
    }
}
