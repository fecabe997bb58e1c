/*
 * Picks a composable transition by kind from an AnimatedContentTransitionScope. Kind 0 builds it
 * with a fresh FourthDestinationBuilder, and any other kind uses a fresh ContentSlideBuilder.
 */
package app.mileage.nav;




import androidx.compose.animation.AnimatedContentTransitionScope;
import app.cards.navigation.ContentSlideBuilder;
import app.cards.navigation.FourthDestinationBuilder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SlideExitSpec implements Function1 {
    public final int kind;

    public SlideExitSpec(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        // Both branches use this one cast, so the argument must be a transition scope for either
        // kind; a new builder is made on every call.
        AnimatedContentTransitionScope $this$composable = (AnimatedContentTransitionScope) obj;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
                return new FourthDestinationBuilder().invoke($this$composable);
            default:
                Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
                return new ContentSlideBuilder().invoke($this$composable);
        }
    }
}
