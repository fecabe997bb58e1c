package app.cards.navigation;

import b2.t_2;
import b2.v_2;

import c2.n_2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

/**
 * Builds an exit-side transition using direction 3 and a 500-millisecond tween.
 */
public final class FourthDestinationBuilder implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        t_2 $this$composable = (t_2) obj;
        Intrinsics.checkNotNullParameter($this$composable, "$this$composable");

        // This calls e rather than a, so it pairs with the a-based builders.
        return $this$composable.e(3, n_2.c(500, 0, null, 6), v_2.s);
    }
}
