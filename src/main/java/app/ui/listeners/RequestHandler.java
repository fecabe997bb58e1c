package app.ui.listeners;

import app.click.BaseRequestCallback;

public interface RequestHandler extends BaseRequestCallback {
    void handleRequest(String str, int requestId, Object obj);

    final class DefaultImpls {
        // Bit 0 of the mask leaves the data argument at its default of null
        public static void handleRequest$default(RequestHandler requestHandler, Object obj, int requestId, int mask) {
            requestHandler.handleRequest("FOREGROUND_REQUEST", requestId, (mask & 1) != 0 ? null : obj);
        }
    }
}
