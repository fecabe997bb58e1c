/*
 * Callback contract for sending a request with a status label, a request code and an optional
 * object. It includes a static helper that always uses the FOREGROUND_REQUEST label.
 */
package app.purchaserequest.listeners;

import app.click.BaseRequestCallback;

/**
 * Abstracts requests sent in foreground
 */
public interface ForegroundRequestSender extends BaseRequestCallback {

    void sendRequest(String status, int requestCode, Object callback);

    final class ForegroundRequestDefaults {

        // Bit 0 of code drops the callback
        public static void sendRequest(ForegroundRequestSender instance,
                                             Object callback,
                                             int requestCode,
                                             int code) {
            // Example: code 5 (binary 101) has bit 0 set, so null is sent in place of the
            // callback.
            instance.sendRequest(
                    "FOREGROUND_REQUEST",
                    requestCode,
                    (code & 1) != 0 ? null : callback
            );
        }

    }

}
