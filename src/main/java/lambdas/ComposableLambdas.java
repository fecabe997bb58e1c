package lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * The decompiled composables' name for the runtime's keyed lambda factory: the block is remembered
 * under the key in the composer's current group and tracked for recomposition.
 */
public final class ComposableLambdas {
    private ComposableLambdas() {
    }

    /**
     * Typed by the caller's target: Kotlin content parameters are Function2/Function3 returning Unit,
     * which Java does not see the runtime's ComposableLambda (returning Object) as.
     */
    @SuppressWarnings("unchecked")
    public static <T> T composableLambda(int key, Object block, Composer composer) {
        return (T) ComposableLambdaKt.composableLambda(composer, key, true, block);
    }
}
