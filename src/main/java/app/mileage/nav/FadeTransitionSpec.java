/*
 * One Function1 serving two navigation roles, chosen by kind. Kind 0 configures a route argument
 * as a nullable String that defaults to null and returns Unit. Any other kind produces a
 * composable transition from a fresh ContentSlideBuilder.
 */
package app.mileage.nav;



import kotlin.Unit;
import androidx.compose.animation.AnimatedContentTransitionScope;
import app.cards.navigation.ContentSlideBuilder;
import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavType;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FadeTransitionSpec implements Function1 {
    /**
     * Only 0 is tested; every other value, including negatives, takes the transition branch.
     */
    public final int kind;

    public FadeTransitionSpec(int kind) {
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
                // Marking the argument nullable lets the null default stand, so the route may omit
                // it.
                navArgument.setNullable(true);
                return Unit.INSTANCE;
            default:
                AnimatedContentTransitionScope $this$composable = (AnimatedContentTransitionScope) obj;
                Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
                return new ContentSlideBuilder().invoke($this$composable);
        }
    }
}
