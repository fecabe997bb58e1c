/*
 * Defines a request callback, and its DefaultImpls fills omitted arguments according to bit flags
 * in code.
 */
package listeners;

import app.click.BaseRequestCallback;

public interface RequestHandler extends BaseRequestCallback {
    <T> void request(T state, Integer request, boolean multi, String mode);

    final class DefaultImpls {
        public static void request(RequestHandler requestHandler, Object state, Integer key, boolean allKeys, String shouldRedirect, int code) {
            // Bit 1 clears state, bit 4 sets allKeys to false and bit 8 sets the mode to
            // FOREGROUND_REQUEST, while key is never replaced. For example, code 9 nulls state and
            // forces the foreground mode.
            if ((code & 1) != 0) {
                state = null;
            }
            if ((code & 4) != 0) {
                allKeys = false;
            }
            if ((code & 8) != 0) {
                shouldRedirect = "FOREGROUND_REQUEST";
            }
            requestHandler.request(state, key, allKeys, shouldRedirect);
        }
    }
}
