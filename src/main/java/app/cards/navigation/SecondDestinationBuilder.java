package app.cards.navigation;

import b2.t_2;
import b2.v_2;

import c2.n_2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

/**
 * Builds an exit-side transition on the NavHost scope using direction 1 and a 300-millisecond
 * tween.
 */
public final class SecondDestinationBuilder implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        t_2 $this$NavHost = (t_2) obj;
        Intrinsics.checkNotNullParameter($this$NavHost, "$this$NavHost");

        return $this$NavHost.e(1, n_2.c(300, 0, null, 6), v_2.s);
    }
}
