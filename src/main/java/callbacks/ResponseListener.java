package callbacks;

/**
 * Hands out the app-update manager of the context the handler was built with.
 */
public interface ResponseListener {
    Object createAppUpdateManager();
}
