package app.expense.listeners;

import app.click.BaseRequestCallback;

/**
 * Receiver of tagged requests; the presenter uses it to ask the view to show foreground progress.
 */
public interface ForegroundRequestHandler extends BaseRequestCallback {
    void handleRequest(String requestTag, int requestCode, Object data);

    final class ForegroundRequestHelper {
        /**
         * Sends a "FOREGROUND_REQUEST"; when bit 0 of {@code flags} is set, {@code data} is replaced with null.
         */
        public static void requestForeground(ForegroundRequestHandler handler, Object data, int requestCode,
                                              int flags) {
            // For example, flags 5 (binary 101) has bit 0 set, so data is cleared.
            if ((flags & 1) != 0) {
                data = null;
            }
            handler.handleRequest("FOREGROUND_REQUEST", requestCode, data);
        }
    }
}
