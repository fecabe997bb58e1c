package g3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/** ComposableLambdaKt.composableLambda under the shrunk name the Java files call it by in full (g3.d_2.c). */
public final class d_2 {
    private d_2() {
    }

    /** Typed as the slot it fills (a ComposableLambda is a Function2, Function3, ...). */
    @SuppressWarnings("unchecked")
    public static <T> T c(int key, Object block, Composer composer) {
        return (T) ComposableLambdaKt.composableLambda(composer, key, true, block);
    }

    /** The same call under its other shrunk name (g3.d_2.b). */
    public static <T> T b(int key, Object block, Composer composer) {
        return c(key, block, composer);
    }
}
