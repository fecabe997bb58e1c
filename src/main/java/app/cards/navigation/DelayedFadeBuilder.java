package app.cards.navigation;

import b2.g1_2;
import b2.t_2;

import c2.n_2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

/**
 * Builds a 50-millisecond tween with a 0.0F value, much shorter than the 300 and 500 tweens
 * elsewhere.
 */
public final class DelayedFadeBuilder implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        t_2 $this$NavHost = (t_2) obj;
        Intrinsics.checkNotNullParameter($this$NavHost, "$this$NavHost");

        return g1_2.c(n_2.c(50, 0, null, 6), 0.0F, 2);
    }
}
