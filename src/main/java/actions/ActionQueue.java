package actions;

/** The type of an action handed on to run later; it runs through {@link QueuedAction#execute}. */
public final class ActionQueue {

    /** One queued action. */
    public interface QueuedAction {
        void execute();
    }
}
