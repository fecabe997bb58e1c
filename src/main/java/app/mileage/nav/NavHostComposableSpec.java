package app.mileage.nav;

import app.cards.navigation.IdentityIntegerMapper;

import b2.g1_2;
import b2.t_2;
import b2.u_2;

import c2.n_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Host-level transition of 300 ms with direction value 0; any other kind returns the g/c
 * combination.
 */
public final class NavHostComposableSpec implements Function1 {
    public final int kind;

    public NavHostComposableSpec(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        t_2 $this$NavHost = (t_2) obj;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter($this$NavHost, "$this$NavHost");
                return $this$NavHost.a(0, n_2.c(300, 0, null, 6), u_2.s);
            default:
                // The label passed for the null check names the composable receiver, though this
                // is the NavHost lambda.
                Intrinsics.checkNotNullParameter($this$NavHost, "$this$composable");
                return g1_2.g(new IdentityIntegerMapper()).b(g1_2.c(null, 0.0f, 3));
        }
    }
}
