package app.permissions;

/**
 * Holds a single shared loading-indicator lambda.
 */
public final class LoadingIndicatorHolder {
    public static final g3.a_2 loadingIndicator;

    static {
        loadingIndicator = new g3.a_2(LoadingIndicatorContent.INSTANCE, -150502464, false);
    }
}
