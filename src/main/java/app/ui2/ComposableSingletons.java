package app.ui2;

/**
 * Holds five shared composable lambdas, each wrapping a singleton whose invoke only checks whether
 * it may skip and then draws nothing.
 */
public final class ComposableSingletons {

    // Composable lambdas that render no content of their own.
    public static final g3.a_2 lambda1 = new g3.a_2(ComposableLambda1.INSTANCE, -2136092857, false);

    public static final g3.a_2 lambda2 = new g3.a_2(ComposableLambda2.INSTANCE, 706994871, false);

    public static final g3.a_2 lambda3 = new g3.a_2(ComposableLambda3.INSTANCE, 508482755, false);

    public static final g3.a_2 lambda4 = new g3.a_2(ComposableLambda4.INSTANCE, 1268242259, false);

    public static final g3.a_2 lambda5 = new g3.a_2(ComposableLambda5.INSTANCE, -2141476659, false);
}
