/*
 * Callback that receives an action name, a request code and a payload; RequestHelper sends it the
 * FOREGROUND_REQUEST action.
 */
package ui.user.listeners;

import app.click.BaseRequestCallback;

public interface RequestHandler extends BaseRequestCallback {
    public static final class RequestHelper {
        // bit 0 of the mask means no object is passed
        public static void sendForegroundRequest(RequestHandler requestHandler, Object obj, int requestCode, int i) {
            // Example: a mask of 3 has bit 0 set, so obj becomes null; a mask of 2 keeps obj.
            if ((i & 1) != 0) {
                obj = null;
            }
            requestHandler.onRequest("FOREGROUND_REQUEST", requestCode, obj);
        }
    }

    void onRequest(String selectedAction, int requestCode, Object inputText);
}
