package app.cards.navigation;

import b2.g1_2;
import b2.t_2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

/**
 * Combines a transition that uses an unchanged integer mapper with one that takes a 0.0F value.
 */
public final class FadeContentBuilder implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        t_2 $this$composable = (t_2) obj;
        Intrinsics.checkNotNullParameter($this$composable, "$this$composable");

        return g1_2.g(new IdentityIntegerMapper()).b(g1_2.c(null, 0.0F, 3));
    }
}
