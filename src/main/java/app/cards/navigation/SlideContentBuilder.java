package app.cards.navigation;

import b2.g1_2;
import b2.t_2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

/**
 * Same construction as ContentSlideBuilder; both give the same transition.
 */
public final class SlideContentBuilder implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        t_2 $this$composable = (t_2) obj;
        Intrinsics.checkNotNullParameter($this$composable, "$this$composable");

        return g1_2.h(new IdentityIntegerMapper()).b(g1_2.d(null, 3));
    }
}
