/*
 * Callback with three outcomes: success, error, or a string message.
 */
package app.listeners3;

public interface StatusListener {

    void onSuccess();

    void onError();

    void onMessage(String p0);
}
