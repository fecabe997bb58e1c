package app.ui2;

/**
 * Shared composable lambdas for the nav drawer and search icons.
 */
public final class DrawerIconSingletons {

    public static final androidx.compose.runtime.internal.ComposableLambda lambda1 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1954635640, false, NavDrawerIconContent.INSTANCE);

    /** The nav drawer icon, under the name the top bar reads it by. */
    public static final androidx.compose.runtime.internal.ComposableLambda navDrawerIcon = lambda1;

    public static final androidx.compose.runtime.internal.ComposableLambda lambda2 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-440521743, false, SearchIconContent.INSTANCE);
}
