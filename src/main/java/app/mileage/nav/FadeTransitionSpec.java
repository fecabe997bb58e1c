package app.mileage.nav;

import app.cards.navigation.IdentityIntegerMapper;

import b2.g1_2;
import b2.t_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 0 configures a nullable argument with a null default; any other kind builds the transition
 * returned by the default branch.
 */
public final class FadeTransitionSpec implements Function1 {
    public final int kind;

    public FadeTransitionSpec(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                androidx.navigation.c_2 navArgument = (androidx.navigation.c_2) obj;
                Intrinsics.checkNotNullParameter(navArgument, "$this$navArgument");
                navArgument.b();
                navArgument.a(null);
                navArgument.a.b = true;
                return Unit.INSTANCE;
            default:
                t_2 $this$composable = (t_2) obj;
                Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
                // Uses the same g/c pair as SlideExitSpec's default branch, so both produce the
                // same transition.
                return g1_2.g(new IdentityIntegerMapper()).b(g1_2.c(null, 0.0f, 3));
        }
    }
}
