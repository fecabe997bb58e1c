/*
 * Declares a callback that sends a request given a tag, an int and an optional object. Its helper
 * always uses the "FOREGROUND_REQUEST" tag and passes null in place of the object when bit 0 of
 * the mask is set.
 */
package app.purchaserequest.listeners;

import app.click.BaseRequestCallback;

public interface NetworkRequestHandler extends BaseRequestCallback {
    void sendRequest(String str, int i, Object obj);

    public final class NetworkRequestHandlerDefaults {
        // Bit 0 of the mask means the object argument was left out.
        public static void sendRequest$default(NetworkRequestHandler networkRequestHandler, Object obj, int i, int i2) {
            if ((i2 & 1) != 0) {
                obj = null;
            }
            networkRequestHandler.sendRequest("FOREGROUND_REQUEST", i, obj);
        }
    }
}
