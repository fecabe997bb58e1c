/*
 * Supplies NavHost-level transitions from an AnimatedContentTransitionScope. Kind 0 builds one
 * with a fresh InitialDestinationBuilder, and any other kind uses a fresh ContentSlideBuilder.
 */
package app.mileage.nav;




import androidx.compose.animation.AnimatedContentTransitionScope;
import app.cards.navigation.ContentSlideBuilder;
import app.cards.navigation.InitialDestinationBuilder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class NavHostComposableSpec implements Function1 {
    public final int kind;

    public NavHostComposableSpec(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        // The cast is shared by both branches, so the argument must be an
        // AnimatedContentTransitionScope whatever the kind.
        AnimatedContentTransitionScope $this$NavHost = (AnimatedContentTransitionScope) obj;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter($this$NavHost, "$this$NavHost");
                return new InitialDestinationBuilder().invoke($this$NavHost);
            default:
                // Only the parameter name in the null-check message differs from case 0.
                Intrinsics.checkNotNullParameter($this$NavHost, "$this$composable");
                return new ContentSlideBuilder().invoke($this$NavHost);
        }
    }
}
