/*
 * Callback with no-argument hooks for success or failure of a session attempt.
 */
package session;

public interface SessionListener {
    void onSuccess();
    void onFailure();
}
