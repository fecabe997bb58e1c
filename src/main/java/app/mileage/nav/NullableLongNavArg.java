package app.mileage.nav;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Same setup as NullableNavArgConfig: a null default and nullable, so the online log id may be
 * missing.
 */
public final class NullableLongNavArg implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        androidx.navigation.c_2 navArgument = (androidx.navigation.c_2) obj;
        Intrinsics.checkNotNullParameter(navArgument, "$this$navArgument");
        navArgument.b();
        navArgument.a(null);
        navArgument.a.b = true;
        return Unit.INSTANCE;
    }
}
