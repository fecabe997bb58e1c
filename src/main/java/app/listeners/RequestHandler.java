/*
 * Declares a request-submission callback; Defaults.submitDefault$default always submits under
 * "FOREGROUND_REQUEST" and replaces data with null when bit 1 of mask is set.
 */
package app.listeners;

public interface RequestHandler {

    final class Defaults {
        public static /* synthetic */ void submitDefault$default(RequestHandler requestHandler, String data, int requestCode, int mask) {
            if ((mask & 1) != 0) {
                data = null;
            }
            requestHandler.submitRequest("FOREGROUND_REQUEST", requestCode, data);
        }
    }

    void submitRequest(String requestType, int requestCode, Object data);
}
