package app.cards.navigation;

import b2.t_2;
import b2.u_2;

import c2.n_2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

/**
 * Builds a transition on the NavHost scope using direction 0 and a 300-millisecond tween.
 */
public final class InitialDestinationBuilder implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        t_2 $this$NavHost = (t_2) obj;
        Intrinsics.checkNotNullParameter($this$NavHost, "$this$NavHost");

        // The tween takes 300 as its duration and 0 as its delay.
        return $this$NavHost.a(0, n_2.c(300, 0, null, 6), u_2.s);
    }
}
