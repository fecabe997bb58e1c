/*
 * Kind 0 configures a route argument as a String with an empty default; any other kind acts as a
 * predicate on a bottom-sheet value.
 */
package app.mileage.nav;

import kotlin.Unit;
import androidx.compose.material3.SheetValue;
import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavType;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;


public final class MileageArgPredicate implements Function1 {
    public final int kind;

    public MileageArgPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                NavArgumentBuilder navArgument = (NavArgumentBuilder) obj;
                Intrinsics.checkNotNullParameter(navArgument, "$this$navArgument");
                navArgument.setType(NavType.StringType);
                // No setNullable call is made here, unlike the other argument setups in this
                // package.
                navArgument.setDefaultValue("");
                return Unit.INSTANCE;
            default:
                SheetValue it = (SheetValue) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                // Returns a boxed Boolean that is true for any sheet state other than Hidden.
                return it != SheetValue.Hidden;
        }
    }
}
