/*
 * Kind 0 configures a route argument as a nullable String that defaults to null. Any other kind
 * maps a LocationCoordinates to its place id as text.
 */
package app.mileage.nav;

import kotlin.Unit;
import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavType;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import model.expense.LocationCoordinates;

public final class PlaceIdArgMapper implements Function1 {
    /**
     * Only 0 selects the argument setup; every other value falls to the mapping branch.
     */
    public final int kind;

    public PlaceIdArgMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                NavArgumentBuilder navArgument = (NavArgumentBuilder) obj;
                Intrinsics.checkNotNullParameter(navArgument, "$this$navArgument");
                navArgument.setType(NavType.StringType);
                navArgument.setDefaultValue(null);
                navArgument.setNullable(true);
                return Unit.INSTANCE;
            default:
                LocationCoordinates it = (LocationCoordinates) obj;
                // Converts the place id with String.valueOf, so the result is text whatever type
                // getPlace_id returns.
                return String.valueOf(it.getPlace_id());
        }
    }
}
