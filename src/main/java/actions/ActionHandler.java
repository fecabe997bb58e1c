package actions;

/**
 * An action a deferred listener runs when its turn comes (listeners.DeferredAction's last kind casts
 * its target to this and calls handle()).
 */
public interface ActionHandler {
    void handle();
}
