package app.receipt.ui;

import app.click.BaseRequestCallback;

/**
 * Callback receiving named request events with a request code and optional data.
 */
public interface ForegroundRequestHandler extends BaseRequestCallback {
    void onRequestEvent(String event, int requestCode, Object data);

    final class DefaultImpls {
        /** Sends a foreground request; bit 0 of {@code mask} leaves {@code data} at its default of null. */
        public static void onForegroundRequest(ForegroundRequestHandler handler, Object data, int requestCode, int mask) {
            // E.g. mask 1 sends null even when data is given; mask 0 forwards data.
            handler.onRequestEvent("FOREGROUND_REQUEST", requestCode, (mask & 1) != 0 ? null : data);
        }
    }
}
