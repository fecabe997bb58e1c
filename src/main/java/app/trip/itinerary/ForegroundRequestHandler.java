package app.trip.itinerary;

import app.click.BaseRequestCallback;

/**
 * Callback that receives foreground requests tagged "FOREGROUND_REQUEST".
 */
public interface ForegroundRequestHandler extends BaseRequestCallback {
    void handleForegroundRequest(String requestType, int requestCode, Object payload);

    final class Defaults {
        // Bit 0 of the mask means the payload was left out and is sent as null.
        public static void handleResponse(ForegroundRequestHandler handler, Object payload, int requestCode, int mask) {
            // With a mask of 1 or 3 the payload is sent as null; with 0 or 2 the given payload is
            // sent.
            handler.handleForegroundRequest("FOREGROUND_REQUEST", requestCode, (mask & 1) != 0 ? null : payload);
        }
    }
}
