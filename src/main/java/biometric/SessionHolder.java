package biometric;

/**
 * Holds a session that a delayed task deactivates (app.lock.SwitchTask's second kind).
 */
public final class SessionHolder {
    public Session session;

    public static final class Session {
        public boolean active;
    }
}
