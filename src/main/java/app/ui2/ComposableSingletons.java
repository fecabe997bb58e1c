/*
 * Holds five composable lambda instances built once, when the class is initialised, each wrapping
 * the matching ComposableLambda singleton, so every caller shares the same objects across
 * recompositions.
 */
package app.ui2;

public final class ComposableSingletons {

    // Composable lambdas that render no content of their own.
    public static final androidx.compose.runtime.internal.ComposableLambda lambda1 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-2136092857, false, ComposableLambda1.INSTANCE);

    /**
     * Passing false makes the instance untracked, which fits a fixed block that reads no state;
     * each instance has its own key as the first argument.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda lambda2 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(706994871, false, ComposableLambda2.INSTANCE);

    public static final androidx.compose.runtime.internal.ComposableLambda lambda3 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(508482755, false, ComposableLambda3.INSTANCE);

    public static final androidx.compose.runtime.internal.ComposableLambda lambda4 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1268242259, false, ComposableLambda4.INSTANCE);

    public static final androidx.compose.runtime.internal.ComposableLambda lambda5 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-2141476659, false, ComposableLambda5.INSTANCE);
}
