package app.mileage.nav;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import u2.fd_2;

/**
 * Kind 0 configures an argument; any other kind tests that a state is not Hidden.
 */
public final class MileageArgPredicate implements Function1 {
    public final int kind;

    public MileageArgPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                androidx.navigation.c_2 navArgument = (androidx.navigation.c_2) obj;
                Intrinsics.checkNotNullParameter(navArgument, "$this$navArgument");
                navArgument.b();
                // Unlike the other configs, the nullable flag is not set here, so this argument is
                // required.
                navArgument.a("");
                return Unit.INSTANCE;
            default:
                fd_2 it = (fd_2) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                // Only Hidden is refused; every other state passes.
                return it != fd_2.Hidden;
        }
    }
}
