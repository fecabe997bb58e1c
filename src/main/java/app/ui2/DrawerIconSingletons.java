package app.ui2;

/**
 * Shared composable lambdas for the nav drawer and search icons.
 */
public final class DrawerIconSingletons {

    public static final g3.a_2 lambda1 = new g3.a_2(NavDrawerIconContent.INSTANCE, 1954635640, false);

    public static final g3.a_2 lambda2 = new g3.a_2(SearchIconContent.INSTANCE, -440521743, false);
}
