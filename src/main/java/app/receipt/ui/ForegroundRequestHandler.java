package app.receipt.ui;

import app.click.BaseRequestCallback;

/**
 * The receipt screens as their presenter sees them: named request events with a request code and optional data,
 * and the screen's strings.
 */
public interface ForegroundRequestHandler extends BaseRequestCallback {
    void handleRequest(String event, int requestCode, Object data);

    String resolveString(int resId);

    /** A foreground request's state: {@code data} goes out under "FOREGROUND_REQUEST". */
    default void handleRequest(Object data, int requestCode) {
        handleRequest("FOREGROUND_REQUEST", requestCode, data);
    }

    final class DefaultImpls {
        /** Sends a foreground request; bit 0 of {@code mask} leaves {@code data} at its default of null. */
        public static void onForegroundRequest(ForegroundRequestHandler handler, Object data, int requestCode, int mask) {
            // E.g. mask 1 sends null even when data is given; mask 0 forwards data.
            handler.handleRequest("FOREGROUND_REQUEST", requestCode, (mask & 1) != 0 ? null : data);
        }
    }
}
