/*
 * Funnels foreground requests into one three-argument callback: the static Defaults helper and the
 * two-argument default method both fix the code to FOREGROUND_REQUEST and pass i and obj through.
 */
package app.dratania;

import app.click.BaseRequestCallback;

public interface ForegroundRequestCallback extends BaseRequestCallback {

    public final class Defaults {
        public static void requestForeground(ForegroundRequestCallback foregroundRequestCallback, Object obj, int i, int i2) {
            // Bit 0 of i2 drops obj, so an i2 of 1 or 3 sends null while 0 or 2 keeps the caller's
            // object.
            if ((i2 & 1) != 0) {
                obj = null;
            }
            foregroundRequestCallback.onForegroundRequest("FOREGROUND_REQUEST", i, obj);
        }
    }

    void onForegroundRequest(String callbackCode, int i, Object obj);

    /**
     * The foreground code with obj, the form Defaults.requestForeground passes on.
     */
    default void onForegroundRequest(Object obj, int i) {
        onForegroundRequest("FOREGROUND_REQUEST", i, obj);
    }
}
