package listeners;

/**
 * What the activity component is taken as by an activity that has nothing injected: it declares
 * nothing.
 */
public interface ListenerInjector {
}
