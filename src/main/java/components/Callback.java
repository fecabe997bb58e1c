package components;

/**
 * A callback that takes nothing and gives nothing back (listeners.ViewLookupProvider runs one as a
 * Function0).
 */
public interface Callback {
    void run();
}
