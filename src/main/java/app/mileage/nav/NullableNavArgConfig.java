/*
 * Configures a navigation route argument as a String that may be absent. The default is null, and
 * nullable is set so that default is allowed; Unit is then returned.
 */
package app.mileage.nav;

import kotlin.Unit;
import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavType;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class NullableNavArgConfig implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        NavArgumentBuilder navArgument = (NavArgumentBuilder) obj;
        Intrinsics.checkNotNullParameter(navArgument, "$this$navArgument");
        navArgument.setType(NavType.StringType);
        navArgument.setDefaultValue(null);
        navArgument.setNullable(true);
        return Unit.INSTANCE;
    }
}
