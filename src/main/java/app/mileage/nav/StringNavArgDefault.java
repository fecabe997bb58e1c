/*
 * Kind 0 configures a route argument as a nullable String whose default is the empty string. Any
 * other kind builds a composable transition from a fresh FadeContentBuilder.
 */
package app.mileage.nav;



import kotlin.Unit;
import androidx.compose.animation.AnimatedContentTransitionScope;
import app.cards.navigation.FadeContentBuilder;
import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavType;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class StringNavArgDefault implements Function1 {
    /**
     * Only 0 takes the argument branch; every other value builds the transition.
     */
    public final int kind;

    public StringNavArgDefault(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                NavArgumentBuilder navArgument = (NavArgumentBuilder) obj;
                Intrinsics.checkNotNullParameter(navArgument, "$this$navArgument");
                navArgument.setType(NavType.StringType);
                // An absent argument yields the empty default, while nullable still lets a caller
                // pass null explicitly.
                navArgument.setDefaultValue("");
                navArgument.setNullable(true);
                return Unit.INSTANCE;
            default:
                AnimatedContentTransitionScope $this$composable = (AnimatedContentTransitionScope) obj;
                Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
                return new FadeContentBuilder().invoke($this$composable);
        }
    }
}
