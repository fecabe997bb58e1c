/*
 * Same contract as ForegroundRequestSender with its parameters named differently; the helper sends
 * FOREGROUND_REQUEST together with the given int.
 */
package app.purchaserequest.listeners;

import app.click.BaseRequestCallback;

/**
 * Abstracts requests sent in foreground
 */
public interface ForegroundRequestSenderAlt extends BaseRequestCallback {

    void sendRequest(String callback, int code, Object status);

    final class ForegroundRequestDefaultsAlt {

        // Bit 0 of i drops the callback
        public static void sendRequest(ForegroundRequestSenderAlt instance,
                                             Object callback,
                                             int status,
                                             int i) {
            // Bit 0 of i decides the object: i = 4 passes the callback through, while i = 1 or 5
            // sends null.
            instance.sendRequest(
                    "FOREGROUND_REQUEST",
                    status,
                    (i & 1) != 0 ? null : callback
            );
        }

    }

}
