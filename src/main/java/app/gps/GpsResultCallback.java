package app.gps;

import app.click.BaseRequestCallback;

/**
 * The result callback adds a request tag and an integer code; DashboardState sends 0 for
 * success and 1 to 5 for particular errors.
 */
public interface GpsResultCallback extends BaseRequestCallback {
    void onResult(String requestTag, int code, Object data);
}
