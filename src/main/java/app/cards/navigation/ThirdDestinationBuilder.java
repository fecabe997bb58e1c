package app.cards.navigation;

import b2.t_2;
import b2.u_2;

import c2.n_2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

/**
 * Builds a transition on the destination scope using direction 2 and a 500-millisecond tween.
 */
public final class ThirdDestinationBuilder implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        t_2 $this$composable = (t_2) obj;
        Intrinsics.checkNotNullParameter($this$composable, "$this$composable");

        // The tween takes 500 as its duration and 0 as its delay.
        return $this$composable.a(2, n_2.c(500, 0, null, 6), u_2.s);
    }
}
