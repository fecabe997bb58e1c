package app.mileage.nav;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Argument config with a null default and the nullable flag set, so the argument may be left out
 * of the route.
 */
public final class NullableNavArgConfig implements Function1 {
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
