package app.mileage.nav;

import app.cards.navigation.IdentityIntegerMapper;

import b2.g1_2;
import b2.t_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 0 sets an empty-string default on a nullable argument; otherwise it returns a transition.
 */
public final class StringNavArgDefault implements Function1 {
    public final int kind;

    public StringNavArgDefault(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                androidx.navigation.c_2 navArgument = (androidx.navigation.c_2) obj;
                Intrinsics.checkNotNullParameter(navArgument, "$this$navArgument");
                navArgument.b();
                // The default is "" rather than null, so a screen reading the argument gets an
                // empty string when none is passed.
                navArgument.a("");
                navArgument.a.b = true;
                return Unit.INSTANCE;
            default:
                t_2 $this$composable = (t_2) obj;
                Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
                return g1_2.h(new IdentityIntegerMapper()).b(g1_2.d(null, 3));
        }
    }
}
